/*
 * Binds an already inflated list item under a ConstraintLayout root: three TextViews (brief,
 * distance, nickname), a FlexboxLayout, a plain View, a FrescoImageView and an AppCompatImageView.
 * bind resolves the seven ids in alphabetical order and passes the views it finds to the private
 * constructor in that same order. Any id that is not found stops the lookups and raises a
 * NullPointerException naming it, so no instance exists with a null field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class AdapterNearItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView adapterNearItemBriefTextView;

  public final TextView adapterNearItemDistanceTextView;

  /**
   * The binding stores only the flexbox container; children added to it later are not tracked by
   * this class.
   */
  public final FlexboxLayout adapterNearItemFlexboxLayout;

  public final TextView adapterNearItemNicknameTextView;

  /**
   * Although the id and field end in ImageView, the type is View. The lookup therefore accepts any
   * widget under that id, and callers must cast to use image methods.
   */
  public final View adapterNearItemOnlineImageView;

  public final FrescoImageView adapterNearItemPhotoImageView;

  public final AppCompatImageView adapterNearItemVipImageView;

  /**
   * Several parameters share a type, three TextViews among them, and View accepts any view, so
   * reordering arguments in bind's call would still compile; keep the argument list aligned with
   * this parameter list.
   */
  private AdapterNearItemBinding(ConstraintLayout rootView,
      TextView adapterNearItemBriefTextView,
      TextView adapterNearItemDistanceTextView,
      FlexboxLayout adapterNearItemFlexboxLayout,
      TextView adapterNearItemNicknameTextView,
      View adapterNearItemOnlineImageView,
      FrescoImageView adapterNearItemPhotoImageView,
      AppCompatImageView adapterNearItemVipImageView) {
    this.rootView = rootView;
    this.adapterNearItemBriefTextView = adapterNearItemBriefTextView;
    this.adapterNearItemDistanceTextView = adapterNearItemDistanceTextView;
    this.adapterNearItemFlexboxLayout = adapterNearItemFlexboxLayout;
    this.adapterNearItemNicknameTextView = adapterNearItemNicknameTextView;
    this.adapterNearItemOnlineImageView = adapterNearItemOnlineImageView;
    this.adapterNearItemPhotoImageView = adapterNearItemPhotoImageView;
    this.adapterNearItemVipImageView = adapterNearItemVipImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterNearItemBinding bind(View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Example: with the FlexboxLayout absent, brief and distance resolve, id is set to
    // adapterNearItem_flexboxLayout and the null check breaks, so nickname, online, photo and vip
    // are never looked up.
    missingId: {
      id = R.id.adapterNearItem_briefTextView;
      TextView adapterNearItemBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemBriefTextView == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_distanceTextView;
      TextView adapterNearItemDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemDistanceTextView == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_flexboxLayout;
      FlexboxLayout adapterNearItemFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_nicknameTextView;
      TextView adapterNearItemNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemNicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_onlineImageView;
      // A View-typed lookup checks only that the id exists, not the widget class.
      View adapterNearItemOnlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemOnlineImageView == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_photoImageView;
      FrescoImageView adapterNearItemPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterNearItem_vipImageView;
      // AppCompatImageView is the declared type, so a plain ImageView under this id fails the
      // implicit cast with ClassCastException rather than reaching the null check.
      AppCompatImageView adapterNearItemVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterNearItemVipImageView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new AdapterNearItemBinding((ConstraintLayout) rootView,
          adapterNearItemBriefTextView, adapterNearItemDistanceTextView,
          adapterNearItemFlexboxLayout, adapterNearItemNicknameTextView,
          adapterNearItemOnlineImageView, adapterNearItemPhotoImageView, adapterNearItemVipImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message combines the fixed prefix with the package:type/entry name that was
    // looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
