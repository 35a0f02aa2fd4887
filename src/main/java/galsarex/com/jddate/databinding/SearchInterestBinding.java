/*
 * Holds typed references to the views of the search_interest layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads inflate that layout and pass the new
 * root to bind, and bind can also take a root inflated elsewhere. bind looks up each required id
 * under the root and stops at the first one it cannot find, throwing with that id's resource name.
 * When every id is found, it builds the instance through the private constructor, and getRoot
 * hands the same root back as a RelativeLayout.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.SeekBarWithTwoThumb;

import galsarex.com.jddate.R;

public final class SearchInterestBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; its declared type is RelativeLayout because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, set once by the constructor and never null, since bind throws
   * before construction if its view is absent.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView city;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final TextView locCity;

  @NonNull
  public final Spinner locNation;

  @NonNull
  public final TextView nation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat searchInterestAdvancedSearchSwitch;

  @NonNull
  public final TextView searchInterestAdvancedSearchVIPTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgeSubtitle;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvSexSubtitle;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Typed as the two-thumb seek bar from com.galsarex.ui and found under the id named view, the
   * last id bind checks.
   */
  @NonNull
  public final SeekBarWithTwoThumb view;

  private SearchInterestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout body,
      @NonNull Button btnHome, @NonNull Button btnOk, @NonNull TextView city,
      @NonNull RelativeLayout head, @NonNull ImageView ivBoy, @NonNull ImageView ivGirl,
      @NonNull TextView locCity, @NonNull Spinner locNation, @NonNull TextView nation,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat searchInterestAdvancedSearchSwitch,
      @NonNull TextView searchInterestAdvancedSearchVIPTextView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgeSubtitle, @NonNull TextView tvAgeValue,
      @NonNull TextView tvSexSubtitle, @NonNull TextView tvWindowTitle,
      @NonNull SeekBarWithTwoThumb view) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.city = city;
    this.head = head;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.locCity = locCity;
    this.locNation = locNation;
    this.nation = nation;
    this.scrollView = scrollView;
    this.searchInterestAdvancedSearchSwitch = searchInterestAdvancedSearchSwitch;
    this.searchInterestAdvancedSearchVIPTextView = searchInterestAdvancedSearchVIPTextView;
    this.toolbar = toolbar;
    this.tvAgeSubtitle = tvAgeSubtitle;
    this.tvAgeValue = tvAgeValue;
    this.tvSexSubtitle = tvSexSubtitle;
    this.tvWindowTitle = tvWindowTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and no attach, so the caller must place getRoot()
    // into a hierarchy or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout parameters for the
    // root without adding it; attaching is done below instead.
    View root = inflater.inflate(R.layout.search_interest, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with attachToParent true and a null parent ends in a
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInterestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id that was not found, so the lines
    // after it know what to report; the return inside is reached only when every lookup succeeds.
    // Checks run in a fixed order, so only the first absent id is reported: with both city and
    // head absent, the message names city.
    missingId: {
      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = rootView.findViewById(id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = rootView.findViewById(id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.loc_city;
      TextView locCity = rootView.findViewById(id);
      if (locCity == null) {
        break missingId;
      }

      id = R.id.loc_nation;
      Spinner locNation = rootView.findViewById(id);
      if (locNation == null) {
        break missingId;
      }

      id = R.id.nation;
      TextView nation = rootView.findViewById(id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchInterest_advancedSearchSwitch;
      SwitchCompat searchInterestAdvancedSearchSwitch = rootView.findViewById(id);
      if (searchInterestAdvancedSearchSwitch == null) {
        break missingId;
      }

      id = R.id.searchInterest_advancedSearchVIPTextView;
      TextView searchInterestAdvancedSearchVIPTextView = rootView.findViewById(id);
      if (searchInterestAdvancedSearchVIPTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_age_subtitle;
      TextView tvAgeSubtitle = rootView.findViewById(id);
      if (tvAgeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = rootView.findViewById(id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_sex_subtitle;
      TextView tvSexSubtitle = rootView.findViewById(id);
      if (tvSexSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = rootView.findViewById(id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // The assignment casts the found view to the declared type, so an id used on a different
      // widget class fails with a ClassCastException rather than the missing-view error.
      SeekBarWithTwoThumb view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException, and only
      // after every child lookup has already passed.
      return new SearchInterestBinding((RelativeLayout) rootView, body, btnHome, btnOk, city, head,
          ivBoy, ivGirl, locCity, locNation, nation, scrollView, searchInterestAdvancedSearchSwitch,
          searchInterestAdvancedSearchVIPTextView, toolbar, tvAgeSubtitle, tvAgeValue, tvSexSubtitle,
          tvWindowTitle, view);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // btn_ok is reported with a name ending in id/btn_ok rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
