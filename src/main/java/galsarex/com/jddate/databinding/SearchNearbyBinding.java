/*
 * Binds every required view of the search_nearby layout to a final field, including a RadioGroup,
 * seven RadioButton fields and a two-thumb seek bar. Both inflate overloads inflate that layout
 * without attaching it, optionally add the result to the given parent, and hand the root to bind.
 * bind can also be called directly on a root inflated elsewhere. It resolves each id in turn under
 * the root and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * passes all views to the private constructor, and getRoot returns the same RelativeLayout the
 * lookups started from.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galsarex.ui.SeekBarWithTwoThumb;

import galsarex.com.jddate.R;

public final class SearchNearbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnOk;

  /**
   * This class holds no selection state; any checked option must be read from the views
   * themselves.
   */
  @NonNull
  public final RadioGroup divDistance;

  @NonNull
  public final LinearLayout divDistanceGroup;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  /**
   * The option fields are separate references; bind does not verify that they sit inside
   * divDistance, only that each id exists under the root.
   */
  @NonNull
  public final RadioButton opt1000km;

  @NonNull
  public final RadioButton opt100km;

  @NonNull
  public final RadioButton opt10km;

  @NonNull
  public final RadioButton opt1km;

  @NonNull
  public final RadioButton opt30km;

  @NonNull
  public final RadioButton opt5km;

  @NonNull
  public final RadioButton optNkm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat searchNearByAdvancedSearchSwitch;

  @NonNull
  public final TextView searchNearByAdvancedSearchVIPTextView;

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

  @NonNull
  public final SeekBarWithTwoThumb view;

  /**
   * Private and reached only from bind, so every field below was checked non-null before it was
   * assigned.
   */
  private SearchNearbyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout body,
      @NonNull Button btnHome, @NonNull Button btnOk, @NonNull RadioGroup divDistance,
      @NonNull LinearLayout divDistanceGroup, @NonNull FrameLayout frameLayout2,
      @NonNull RelativeLayout head, @NonNull ImageView ivBoy, @NonNull ImageView ivGirl,
      @NonNull RadioButton opt1000km, @NonNull RadioButton opt100km, @NonNull RadioButton opt10km,
      @NonNull RadioButton opt1km, @NonNull RadioButton opt30km, @NonNull RadioButton opt5km,
      @NonNull RadioButton optNkm, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat searchNearByAdvancedSearchSwitch,
      @NonNull TextView searchNearByAdvancedSearchVIPTextView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgeSubtitle, @NonNull TextView tvAgeValue,
      @NonNull TextView tvSexSubtitle, @NonNull TextView tvWindowTitle,
      @NonNull SeekBarWithTwoThumb view) {
    this.rootView = rootView;
    this.body = body;
    this.btnHome = btnHome;
    this.btnOk = btnOk;
    this.divDistance = divDistance;
    this.divDistanceGroup = divDistanceGroup;
    this.frameLayout2 = frameLayout2;
    this.head = head;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.opt1000km = opt1000km;
    this.opt100km = opt100km;
    this.opt10km = opt10km;
    this.opt1km = opt1km;
    this.opt30km = opt30km;
    this.opt5km = opt5km;
    this.optNkm = optNkm;
    this.scrollView = scrollView;
    this.searchNearByAdvancedSearchSwitch = searchNearByAdvancedSearchSwitch;
    this.searchNearByAdvancedSearchVIPTextView = searchNearByAdvancedSearchVIPTextView;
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
  public static SearchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root's layout parameters come from no
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding to parent happens in one place below, under the
    // caller's flag.
    View root = inflater.inflate(R.layout.search_nearby, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNearbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for all failures: each null lookup breaks out with
    // id set to the id just tried. Order matters for the message: if opt_1km and opt_5km are both
    // absent, opt_1km is reported because it is checked first, and the caller learns of opt_5km
    // only after fixing it.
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

      id = R.id.div_distance;
      RadioGroup divDistance = rootView.findViewById(id);
      if (divDistance == null) {
        break missingId;
      }

      id = R.id.div_distance_group;
      LinearLayout divDistanceGroup = rootView.findViewById(id);
      if (divDistanceGroup == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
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

      // The radio options are checked in the order opt_1000km, opt_100km, opt_10km, opt_1km,
      // opt_30km, opt_5km, opt_nkm, which follows the id names rather than the distances, so a
      // missing option is reported in that order.
      id = R.id.opt_1000km;
      RadioButton opt1000km = rootView.findViewById(id);
      if (opt1000km == null) {
        break missingId;
      }

      id = R.id.opt_100km;
      RadioButton opt100km = rootView.findViewById(id);
      if (opt100km == null) {
        break missingId;
      }

      id = R.id.opt_10km;
      RadioButton opt10km = rootView.findViewById(id);
      if (opt10km == null) {
        break missingId;
      }

      id = R.id.opt_1km;
      RadioButton opt1km = rootView.findViewById(id);
      if (opt1km == null) {
        break missingId;
      }

      id = R.id.opt_30km;
      RadioButton opt30km = rootView.findViewById(id);
      if (opt30km == null) {
        break missingId;
      }

      id = R.id.opt_5km;
      RadioButton opt5km = rootView.findViewById(id);
      if (opt5km == null) {
        break missingId;
      }

      id = R.id.opt_nkm;
      RadioButton optNkm = rootView.findViewById(id);
      if (optNkm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchNearBy_advancedSearchSwitch;
      SwitchCompat searchNearByAdvancedSearchSwitch = rootView.findViewById(id);
      if (searchNearByAdvancedSearchSwitch == null) {
        break missingId;
      }

      id = R.id.searchNearBy_advancedSearchVIPTextView;
      TextView searchNearByAdvancedSearchVIPTextView = rootView.findViewById(id);
      if (searchNearByAdvancedSearchVIPTextView == null) {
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
      // Assigning to the declared type casts the found view, so an id present on a different
      // widget class throws ClassCastException instead of the missing-view error.
      SeekBarWithTwoThumb view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all lookups pass; the root cast then fails with ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new SearchNearbyBinding((RelativeLayout) rootView, body, btnHome, btnOk, divDistance,
          divDistanceGroup, frameLayout2, head, ivBoy, ivGirl, opt1000km, opt100km, opt10km, opt1km,
          opt30km, opt5km, optNkm, scrollView, searchNearByAdvancedSearchSwitch,
          searchNearByAdvancedSearchVIPTextView, toolbar, tvAgeSubtitle, tvAgeValue, tvSexSubtitle,
          tvWindowTitle, view);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form; for
    // example, a missing div_distance_group yields a message ending in id/div_distance_group.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops bind at once on an inconsistent layout, instead of the problem surfacing
    // later as a null field in code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
