/*
 * Binds the adapter_new_friend_item layout: a FrameLayout root and ten descendant views, among
 * them a CardView, a ConstraintLayout, three text views, three image views and two FrameLayouts.
 * Callers get an instance only through bind, either directly or via inflate. bind resolves every
 * descendant by ID in a fixed order and builds the binding only when all ten are found, so every
 * public field is non-null once an instance exists. The first lookup that fails stops the search
 * and becomes a NullPointerException naming that view's resource ID.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class AdapterNewFriendItemBinding implements ViewBinding {
  /**
   * The outermost view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adapterNewFriendItemAgeLocationTextView;

  @NonNull
  public final FrameLayout adapterNewFriendItemBannerFrameLayout;

  @NonNull
  public final TextView adapterNewFriendItemBannerTextView;

  @NonNull
  public final CardView adapterNewFriendItemCardView;

  @NonNull
  public final ConstraintLayout adapterNewFriendItemDataLayout;

  @NonNull
  public final TextView adapterNewFriendItemNicknameTextView;

  @NonNull
  public final ImageView adapterNewFriendItemNoVipAuthImageView;

  @NonNull
  public final FrameLayout adapterNewFriendItemNoVipInfoLayout;

  @NonNull
  public final ImageView adapterNewFriendItemNoVipPhotoImageView;

  @NonNull
  public final ImageView adapterNewFriendItemPhotoImageView;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null.
   */
  private AdapterNewFriendItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adapterNewFriendItemAgeLocationTextView,
      @NonNull FrameLayout adapterNewFriendItemBannerFrameLayout,
      @NonNull TextView adapterNewFriendItemBannerTextView,
      @NonNull CardView adapterNewFriendItemCardView,
      @NonNull ConstraintLayout adapterNewFriendItemDataLayout,
      @NonNull TextView adapterNewFriendItemNicknameTextView,
      @NonNull ImageView adapterNewFriendItemNoVipAuthImageView,
      @NonNull FrameLayout adapterNewFriendItemNoVipInfoLayout,
      @NonNull ImageView adapterNewFriendItemNoVipPhotoImageView,
      @NonNull ImageView adapterNewFriendItemPhotoImageView) {
    this.rootView = rootView;
    this.adapterNewFriendItemAgeLocationTextView = adapterNewFriendItemAgeLocationTextView;
    this.adapterNewFriendItemBannerFrameLayout = adapterNewFriendItemBannerFrameLayout;
    this.adapterNewFriendItemBannerTextView = adapterNewFriendItemBannerTextView;
    this.adapterNewFriendItemCardView = adapterNewFriendItemCardView;
    this.adapterNewFriendItemDataLayout = adapterNewFriendItemDataLayout;
    this.adapterNewFriendItemNicknameTextView = adapterNewFriendItemNicknameTextView;
    this.adapterNewFriendItemNoVipAuthImageView = adapterNewFriendItemNoVipAuthImageView;
    this.adapterNewFriendItemNoVipInfoLayout = adapterNewFriendItemNoVipInfoLayout;
    this.adapterNewFriendItemNoVipPhotoImageView = adapterNewFriendItemNoVipPhotoImageView;
    this.adapterNewFriendItemPhotoImageView = adapterNewFriendItemPhotoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is neither attached nor given a
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given. The parent supplies layout
    // parameters, and attaching is left to the addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_new_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewFriendItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block knows which view
    // was missing.
    int id;
    // Each lookup follows the same pattern: assign id, search the root's subtree, and break out on
    // null. The order matches the field order, so a layout missing both the card view and the
    // photo image view reports only the card view.
    missingId: {
      id = R.id.adapterNewFriendItem_ageLocationTextView;
      TextView adapterNewFriendItemAgeLocationTextView = rootView.findViewById(id);
      if (adapterNewFriendItemAgeLocationTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_bannerFrameLayout;
      FrameLayout adapterNewFriendItemBannerFrameLayout = rootView.findViewById(id);
      if (adapterNewFriendItemBannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_bannerTextView;
      TextView adapterNewFriendItemBannerTextView = rootView.findViewById(id);
      if (adapterNewFriendItemBannerTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_cardView;
      CardView adapterNewFriendItemCardView = rootView.findViewById(id);
      if (adapterNewFriendItemCardView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_dataLayout;
      ConstraintLayout adapterNewFriendItemDataLayout = rootView.findViewById(id);
      if (adapterNewFriendItemDataLayout == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_nicknameTextView;
      TextView adapterNewFriendItemNicknameTextView = rootView.findViewById(id);
      if (adapterNewFriendItemNicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_noVipAuthImageView;
      ImageView adapterNewFriendItemNoVipAuthImageView = rootView.findViewById(id);
      if (adapterNewFriendItemNoVipAuthImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_noVipInfoLayout;
      FrameLayout adapterNewFriendItemNoVipInfoLayout = rootView.findViewById(id);
      if (adapterNewFriendItemNoVipInfoLayout == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_noVipPhotoImageView;
      ImageView adapterNewFriendItemNoVipPhotoImageView = rootView.findViewById(id);
      if (adapterNewFriendItemNoVipPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterNewFriendItem_photoImageView;
      ImageView adapterNewFriendItemPhotoImageView = rootView.findViewById(id);
      if (adapterNewFriendItemPhotoImageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new AdapterNewFriendItemBinding((FrameLayout) rootView,
          adapterNewFriendItemAgeLocationTextView, adapterNewFriendItemBannerFrameLayout,
          adapterNewFriendItemBannerTextView, adapterNewFriendItemCardView,
          adapterNewFriendItemDataLayout, adapterNewFriendItemNicknameTextView,
          adapterNewFriendItemNoVipAuthImageView, adapterNewFriendItemNoVipInfoLayout,
          adapterNewFriendItemNoVipPhotoImageView, adapterNewFriendItemPhotoImageView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If the banner text
    // view is missing, id here is adapterNewFriendItem_bannerTextView and the message ends with
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
