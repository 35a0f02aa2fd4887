/*
 * Gives typed access to the views of the activity_purchase_like_cd layout. inflate builds the
 * layout, attaches it to a parent only if asked, then passes the root to bind; callers that
 * already hold the root call bind themselves. bind looks up ten child views by id, in a fixed
 * order, and builds the binding only if every lookup returns a view. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found. The root view is used
 * twice: as the getRoot value and as activityPurchaseLikeCDMainView, so it must be a FrameLayout.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

import galsarex.com.jddate.R;

public final class ActivityPurchaseLikeCdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityPurchaseLikeCDCancelTextView;

  @NonNull
  public final TextView activityPurchaseLikeCDCdTimeTextView;

  @NonNull
  public final LinearLayout activityPurchaseLikeCDContentContainer;

  /**
   * Found by id as a child FrameLayout, so it is a different object from
   * activityPurchaseLikeCDMainView, which is the root.
   */
  @NonNull
  public final FrameLayout activityPurchaseLikeCDContentFrameLayout;

  @NonNull
  public final CustomRecyclerView activityPurchaseLikeCDCustomRecyclerView;

  /**
   * Holds the root passed to bind rather than a looked-up child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout activityPurchaseLikeCDMainView;

  @NonNull
  public final ImageView activityPurchaseLikeCDPhotoBackgroundImageView;

  @NonNull
  public final FrescoImageView activityPurchaseLikeCDPhotoFrescoImageView;

  @NonNull
  public final TextView activityPurchaseLikeCDPrivacyPolicyTextView;

  @NonNull
  public final TextView activityPurchaseLikeCDTitleTextView;

  @NonNull
  public final TextView activityPurchaseLikeCDVipTextView;

  /**
   * Only bind calls this, after every view has been resolved, which is what keeps the public
   * fields non-null.
   */
  private ActivityPurchaseLikeCdBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityPurchaseLikeCDCancelTextView,
      @NonNull TextView activityPurchaseLikeCDCdTimeTextView,
      @NonNull LinearLayout activityPurchaseLikeCDContentContainer,
      @NonNull FrameLayout activityPurchaseLikeCDContentFrameLayout,
      @NonNull CustomRecyclerView activityPurchaseLikeCDCustomRecyclerView,
      @NonNull FrameLayout activityPurchaseLikeCDMainView,
      @NonNull ImageView activityPurchaseLikeCDPhotoBackgroundImageView,
      @NonNull FrescoImageView activityPurchaseLikeCDPhotoFrescoImageView,
      @NonNull TextView activityPurchaseLikeCDPrivacyPolicyTextView,
      @NonNull TextView activityPurchaseLikeCDTitleTextView,
      @NonNull TextView activityPurchaseLikeCDVipTextView) {
    this.rootView = rootView;
    this.activityPurchaseLikeCDCancelTextView = activityPurchaseLikeCDCancelTextView;
    this.activityPurchaseLikeCDCdTimeTextView = activityPurchaseLikeCDCdTimeTextView;
    this.activityPurchaseLikeCDContentContainer = activityPurchaseLikeCDContentContainer;
    this.activityPurchaseLikeCDContentFrameLayout = activityPurchaseLikeCDContentFrameLayout;
    this.activityPurchaseLikeCDCustomRecyclerView = activityPurchaseLikeCDCustomRecyclerView;
    this.activityPurchaseLikeCDMainView = activityPurchaseLikeCDMainView;
    this.activityPurchaseLikeCDPhotoBackgroundImageView = activityPurchaseLikeCDPhotoBackgroundImageView;
    this.activityPurchaseLikeCDPhotoFrescoImageView = activityPurchaseLikeCDPhotoFrescoImageView;
    this.activityPurchaseLikeCDPrivacyPolicyTextView = activityPurchaseLikeCDPrivacyPolicyTextView;
    this.activityPurchaseLikeCDTitleTextView = activityPurchaseLikeCDTitleTextView;
    this.activityPurchaseLikeCDVipTextView = activityPurchaseLikeCDVipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseLikeCdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseLikeCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout root and not parent; bind needs
    // that root to search from and to cast. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_purchase_like_cd, parent, false);
    // Adding to parent is done after inflation. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this follows addView, a layout missing a view is already attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseLikeCdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in this order, so with both the cancel and vip views missing, the cancel id is
      // the one reported.
      id = R.id.activityPurchaseLikeCD_cancelTextView;
      TextView activityPurchaseLikeCDCancelTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCDCancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_cdTimeTextView;
      TextView activityPurchaseLikeCDCdTimeTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCDCdTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_contentContainer;
      LinearLayout activityPurchaseLikeCDContentContainer = rootView.findViewById(id);
      if (activityPurchaseLikeCDContentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_contentFrameLayout;
      FrameLayout activityPurchaseLikeCDContentFrameLayout = rootView.findViewById(id);
      if (activityPurchaseLikeCDContentFrameLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_customRecyclerView;
      CustomRecyclerView activityPurchaseLikeCDCustomRecyclerView = rootView.findViewById(id);
      if (activityPurchaseLikeCDCustomRecyclerView == null) {
        break missingId;
      }

      // No id is assigned before this cast, because it cannot fail as a lookup. A root of another
      // type throws ClassCastException here, not the missing-view exception.
      FrameLayout activityPurchaseLikeCDMainView = (FrameLayout) rootView;

      id = R.id.activityPurchaseLikeCD_photoBackgroundImageView;
      ImageView activityPurchaseLikeCDPhotoBackgroundImageView = rootView.findViewById(id);
      if (activityPurchaseLikeCDPhotoBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_photoFrescoImageView;
      FrescoImageView activityPurchaseLikeCDPhotoFrescoImageView = rootView.findViewById(id);
      if (activityPurchaseLikeCDPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_privacyPolicyTextView;
      TextView activityPurchaseLikeCDPrivacyPolicyTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCDPrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_titleTextView;
      TextView activityPurchaseLikeCDTitleTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCDTitleTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_vipTextView;
      TextView activityPurchaseLikeCDVipTextView = rootView.findViewById(id);
      if (activityPurchaseLikeCDVipTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to FrameLayout again for
      // rootView, so rootView and activityPurchaseLikeCDMainView end up as the same object.
      return new ActivityPurchaseLikeCdBinding((FrameLayout) rootView,
          activityPurchaseLikeCDCancelTextView, activityPurchaseLikeCDCdTimeTextView,
          activityPurchaseLikeCDContentContainer, activityPurchaseLikeCDContentFrameLayout,
          activityPurchaseLikeCDCustomRecyclerView, activityPurchaseLikeCDMainView,
          activityPurchaseLikeCDPhotoBackgroundImageView, activityPurchaseLikeCDPhotoFrescoImageView,
          activityPurchaseLikeCDPrivacyPolicyTextView, activityPurchaseLikeCDTitleTextView,
          activityPurchaseLikeCDVipTextView);
    }
    // getResourceName gives the package:type/entry form. For example,
    // galsarex.com.jddate:id/activityPurchaseLikeCD_vipTextView when only the vip view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the view's name instead of returning a binding that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
