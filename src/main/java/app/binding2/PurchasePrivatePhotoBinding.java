/*
 * Holds typed references to the children of a FrameLayout-rooted layout: a LinearLayout container,
 * a FrescoImageView and four text views, plus rootFrame, which is the root itself. inflate builds
 * the tree unattached, optionally adds it to a parent, and passes it to bind. bind checks six
 * children by id in a fixed order, then either returns the filled holder or throws
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class PurchasePrivatePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Always the same object as rootView and the result of getRoot; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView privatePhotoTextView;

  @NonNull
  public final TextView titleTextView;

  private PurchasePrivatePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelTextView, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout rootFrame, @NonNull FrescoImageView photoFrescoImageView,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView privatePhotoTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.contentContainer = contentContainer;
    this.rootFrame = rootFrame;
    this.photoFrescoImageView = photoFrescoImageView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privatePhotoTextView = privatePhotoTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the result has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching waits for the check below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_purchase_private_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePrivatePhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.activityPurchasePrivatePhoto_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Here the cast comes after two lookups: a root that is not a FrameLayout throws
      // ClassCastException at this point, even when a later child is missing, and id still holds
      // the content container id.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.activityPurchasePrivatePhoto_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_privatePhotoTextView;
      TextView privatePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotoTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already stored as rootFrame.
      return new PurchasePrivatePhotoBinding((FrameLayout) rootView, cancelTextView,
          contentContainer, rootFrame, photoFrescoImageView, privacyPolicyTextView,
          privatePhotoTextView, titleTextView);
    }
    // Example: with only privatePhotoTextView absent, the four earlier lookups pass and id holds
    // the privatePhotoTextView id, so the message names it and titleTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
