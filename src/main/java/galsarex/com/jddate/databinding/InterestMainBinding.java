/*
 * Inflates or wraps the interest_main layout and resolves twenty-three entries into public final
 * fields behind a RelativeLayout root, following the AndroidX ViewBinding contract. One entry,
 * search_bar, is stored not as a view but as a nested ZEdItemSearchbarBinding built from the found
 * view, so its parts are reached through that object. Both inflate overloads end in bind, which
 * checks each required id in a fixed order. It either returns a binding with all fields set or
 * throws, naming the first missing id.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class InterestMainBinding implements ViewBinding {
  /**
   * Private root typed as RelativeLayout; bind casts the supplied view to this type before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageButton btnNo;

  @NonNull
  public final Button btnSearch;

  /**
   * Held as a TextView rather than a Button, so click and text handling go through the TextView
   * API. A layout element of another type under btn_yes fails the typed lookup.
   */
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final RelativeLayout divButton;

  @NonNull
  public final RelativeLayout divMenu1;

  @NonNull
  public final RelativeLayout divMenu2;

  @NonNull
  public final RelativeLayout divMenu3;

  @NonNull
  public final RelativeLayout divPhoto;

  /**
   * Also a TextView despite its prefix, unlike the RelativeLayout fields that share that prefix.
   */
  @NonNull
  public final TextView divReload;

  @NonNull
  public final LinearLayout divSubmenu;

  @NonNull
  public final ImageView ivInterestBack;

  @NonNull
  public final ImageView ivInterestSetting;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout loadingMask;

  @NonNull
  public final RelativeLayout nodata;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding object instead of a view; the included search bar's parts are reached
   * through it.
   */
  @NonNull
  public final ZEdItemSearchbarBinding searchBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDatePopup;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvSubUnread;

  /**
   * Private; the only caller is bind, which has already checked each argument, including the
   * nested search bar binding.
   */
  private InterestMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull ImageButton btnNo, @NonNull Button btnSearch, @NonNull TextView btnYes,
      @NonNull RelativeLayout divButton, @NonNull RelativeLayout divMenu1,
      @NonNull RelativeLayout divMenu2, @NonNull RelativeLayout divMenu3,
      @NonNull RelativeLayout divPhoto, @NonNull TextView divReload,
      @NonNull LinearLayout divSubmenu, @NonNull ImageView ivInterestBack,
      @NonNull ImageView ivInterestSetting, @NonNull LinearLayout llMenu,
      @NonNull RelativeLayout loadingMask, @NonNull RelativeLayout nodata,
      @NonNull ProgressBar progressBar, @NonNull ZEdItemSearchbarBinding searchBar,
      @NonNull TextView textView, @NonNull TextView tvDatePopup, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvSubUnread) {
    this.rootView = rootView;
    this.body = body;
    this.btnNo = btnNo;
    this.btnSearch = btnSearch;
    this.btnYes = btnYes;
    this.divButton = divButton;
    this.divMenu1 = divMenu1;
    this.divMenu2 = divMenu2;
    this.divMenu3 = divMenu3;
    this.divPhoto = divPhoto;
    this.divReload = divReload;
    this.divSubmenu = divSubmenu;
    this.ivInterestBack = ivInterestBack;
    this.ivInterestSetting = ivInterestSetting;
    this.llMenu = llMenu;
    this.loadingMask = loadingMask;
    this.nodata = nodata;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.textView = textView;
    this.tvDatePopup = tvDatePopup;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvSubUnread = tvSubUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case: the parent only shapes layout parameters, and addView
    // attaches afterwards. That step requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.interest_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestMainBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-three lookups run in the listed order, and each stores its id before searching, so a
    // break leaves id on the first absent view. A layout missing both btn_search and nodata
    // reports btn_search, because it is checked third and nodata seventeenth.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_no;
      ImageButton btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.div_button;
      RelativeLayout divButton = rootView.findViewById(id);
      if (divButton == null) {
        break missingId;
      }

      id = R.id.div_menu1;
      RelativeLayout divMenu1 = rootView.findViewById(id);
      if (divMenu1 == null) {
        break missingId;
      }

      id = R.id.div_menu2;
      RelativeLayout divMenu2 = rootView.findViewById(id);
      if (divMenu2 == null) {
        break missingId;
      }

      id = R.id.div_menu3;
      RelativeLayout divMenu3 = rootView.findViewById(id);
      if (divMenu3 == null) {
        break missingId;
      }

      id = R.id.div_photo;
      RelativeLayout divPhoto = rootView.findViewById(id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.div_reload;
      TextView divReload = rootView.findViewById(id);
      if (divReload == null) {
        break missingId;
      }

      id = R.id.div_submenu;
      LinearLayout divSubmenu = rootView.findViewById(id);
      if (divSubmenu == null) {
        break missingId;
      }

      id = R.id.iv_interest_back;
      ImageView ivInterestBack = rootView.findViewById(id);
      if (ivInterestBack == null) {
        break missingId;
      }

      id = R.id.iv_interest_setting;
      ImageView ivInterestSetting = rootView.findViewById(id);
      if (ivInterestSetting == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      RelativeLayout loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.nodata;
      RelativeLayout nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Found as a plain View because it is only passed on to the nested binding, not stored
      // directly.
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. The search bar is therefore
      // bound even when a later check such as tv_menu1 fails, and that nested binding is then
      // discarded along with the rest.
      ZEdItemSearchbarBinding binding_searchBar = ZEdItemSearchbarBinding.bind(searchBar);

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_date_popup;
      TextView tvDatePopup = rootView.findViewById(id);
      if (tvDatePopup == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_unread;
      TextView tvSubUnread = rootView.findViewById(id);
      if (tvSubUnread == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, with the nested binding passed in place of the
      // raw search bar view. The cast throws ClassCastException if the supplied root is not a
      // RelativeLayout.
      return new InterestMainBinding((RelativeLayout) rootView, body, btnNo, btnSearch, btnYes,
          divButton, divMenu1, divMenu2, divMenu3, divPhoto, divReload, divSubmenu, ivInterestBack,
          ivInterestSetting, llMenu, loadingMask, nodata, progressBar, binding_searchBar, textView,
          tvDatePopup, tvMenu1, tvMenu2, tvSubUnread);
    }
    // Converts the integer id left by the failing check into its resource name, so a missing
    // loading_mask gives a message ending in "id/loading_mask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
