/*
 * Gives typed access to the children of a layout whose root is a FrameLayout: five text views, a
 * LinearLayout, a FrameLayout, a CustomRecyclerView and two image views, one of them a
 * FrescoImageView. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind checks ten children by id in a fixed order and throws on the first one absent, naming its
 * id. rootFrame is not a looked-up child but the root itself, so rootFrame and getRoot return the
 * same object.
 */
package app.binding2;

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
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class PurchaseLikeCdBinding implements ViewBinding {
  /**
   * Same object as rootFrame; both come from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView cdTimeTextView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  /**
   * Assigned by casting the root, never by an id lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView photoBackgroundImageView;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView vipTextView;

  private PurchaseLikeCdBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTextView,
      @NonNull TextView cdTimeTextView, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout contentFrameLayout, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull FrameLayout rootFrame, @NonNull ImageView photoBackgroundImageView,
      @NonNull FrescoImageView photoFrescoImageView, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView titleTextView, @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.cdTimeTextView = cdTimeTextView;
    this.contentContainer = contentContainer;
    this.contentFrameLayout = contentFrameLayout;
    this.customRecyclerView = customRecyclerView;
    this.rootFrame = rootFrame;
    this.photoBackgroundImageView = photoBackgroundImageView;
    this.photoFrescoImageView = photoFrescoImageView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.titleTextView = titleTextView;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLikeCdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLikeCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching;
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_like_cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLikeCdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.activityPurchaseLikeCD_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_cdTimeTextView;
      TextView cdTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cdTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      // Reuses the root instead of looking anything up, so id is untouched. The cast sits after
      // five lookups: a root that is not a FrameLayout throws ClassCastException here, before
      // photoBackgroundImageView and the later children are checked, even if one of them is
      // missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.activityPurchaseLikeCD_photoBackgroundImageView;
      ImageView photoBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchaseLikeCD_vipTextView;
      TextView vipTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTextView == null) {
        break missingId;
      }

      // This cast repeats the one made for rootFrame on the same object, so it cannot fail once
      // that one succeeded.
      return new PurchaseLikeCdBinding((FrameLayout) rootView, cancelTextView, cdTimeTextView,
          contentContainer, contentFrameLayout, customRecyclerView, rootFrame,
          photoBackgroundImageView, photoFrescoImageView, privacyPolicyTextView, titleTextView,
          vipTextView);
    }
    // Example: if only photoFrescoImageView is absent, the six earlier lookups and the rootFrame
    // cast succeed, and id holds the photoFrescoImageView id, so the message names it;
    // privacyPolicyTextView, titleTextView and vipTextView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
