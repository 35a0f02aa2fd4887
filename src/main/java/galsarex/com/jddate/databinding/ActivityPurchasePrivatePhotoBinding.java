/*
 * Collects typed references to the views of the activity_purchase_private_photo layout. The
 * inflate overloads create the layout, attach it to a parent only on request, and then delegate to
 * bind. bind finds seven child views by id in a fixed order and reuses the root as an eighth
 * reference. If any lookup returns null, bind throws a NullPointerException naming that id, so
 * every field of a returned binding is set. The root has to be a FrameLayout, since it is cast for
 * both rootView and activityPurchasePrivatePhotoMainView.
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

import galsarex.com.jddate.R;

public final class ActivityPurchasePrivatePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityPurchasePrivatePhotoCancelTextView;

  @NonNull
  public final LinearLayout activityPurchasePrivatePhotoContentContainer;

  /**
   * Takes the root itself, not a child found by id, so it is always the same object as getRoot().
   */
  @NonNull
  public final FrameLayout activityPurchasePrivatePhotoMainView;

  @NonNull
  public final ImageView activityPurchasePrivatePhotoPhotoBackgroundImageView;

  @NonNull
  public final FrescoImageView activityPurchasePrivatePhotoPhotoFrescoImageView;

  @NonNull
  public final TextView activityPurchasePrivatePhotoPrivacyPolicyTextView;

  @NonNull
  public final TextView activityPurchasePrivatePhotoPrivatePhotoTextView;

  @NonNull
  public final TextView activityPurchasePrivatePhotoTitleTextView;

  /**
   * Callable only from bind, which passes values already checked against null.
   */
  private ActivityPurchasePrivatePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityPurchasePrivatePhotoCancelTextView,
      @NonNull LinearLayout activityPurchasePrivatePhotoContentContainer,
      @NonNull FrameLayout activityPurchasePrivatePhotoMainView,
      @NonNull ImageView activityPurchasePrivatePhotoPhotoBackgroundImageView,
      @NonNull FrescoImageView activityPurchasePrivatePhotoPhotoFrescoImageView,
      @NonNull TextView activityPurchasePrivatePhotoPrivacyPolicyTextView,
      @NonNull TextView activityPurchasePrivatePhotoPrivatePhotoTextView,
      @NonNull TextView activityPurchasePrivatePhotoTitleTextView) {
    this.rootView = rootView;
    this.activityPurchasePrivatePhotoCancelTextView = activityPurchasePrivatePhotoCancelTextView;
    this.activityPurchasePrivatePhotoContentContainer = activityPurchasePrivatePhotoContentContainer;
    this.activityPurchasePrivatePhotoMainView = activityPurchasePrivatePhotoMainView;
    this.activityPurchasePrivatePhotoPhotoBackgroundImageView = activityPurchasePrivatePhotoPhotoBackgroundImageView;
    this.activityPurchasePrivatePhotoPhotoFrescoImageView = activityPurchasePrivatePhotoPhotoFrescoImageView;
    this.activityPurchasePrivatePhotoPrivacyPolicyTextView = activityPurchasePrivatePhotoPrivacyPolicyTextView;
    this.activityPurchasePrivatePhotoPrivatePhotoTextView = activityPurchasePrivatePhotoPrivatePhotoTextView;
    this.activityPurchasePrivatePhotoTitleTextView = activityPurchasePrivatePhotoTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; passing true
    // would return parent instead. A non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_purchase_private_photo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePrivatePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing.
      id = R.id.activityPurchasePrivatePhoto_cancelTextView;
      TextView activityPurchasePrivatePhotoCancelTextView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoCancelTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_contentContainer;
      LinearLayout activityPurchasePrivatePhotoContentContainer = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoContentContainer == null) {
        break missingId;
      }

      // Not a lookup, so id still holds the contentContainer id. Only a root that is not a
      // FrameLayout can fail here, with ClassCastException.
      FrameLayout activityPurchasePrivatePhotoMainView = (FrameLayout) rootView;

      id = R.id.activityPurchasePrivatePhoto_photoBackgroundImageView;
      ImageView activityPurchasePrivatePhotoPhotoBackgroundImageView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoPhotoBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_photoFrescoImageView;
      FrescoImageView activityPurchasePrivatePhotoPhotoFrescoImageView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_privacyPolicyTextView;
      TextView activityPurchasePrivatePhotoPrivacyPolicyTextView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoPrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_privatePhotoTextView;
      TextView activityPurchasePrivatePhotoPrivatePhotoTextView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoPrivatePhotoTextView == null) {
        break missingId;
      }

      id = R.id.activityPurchasePrivatePhoto_titleTextView;
      TextView activityPurchasePrivatePhotoTitleTextView = rootView.findViewById(id);
      if (activityPurchasePrivatePhotoTitleTextView == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view. The root cast is repeated, giving rootView
      // and the main-view field the same object.
      return new ActivityPurchasePrivatePhotoBinding((FrameLayout) rootView,
          activityPurchasePrivatePhotoCancelTextView, activityPurchasePrivatePhotoContentContainer,
          activityPurchasePrivatePhotoMainView, activityPurchasePrivatePhotoPhotoBackgroundImageView,
          activityPurchasePrivatePhotoPhotoFrescoImageView, activityPurchasePrivatePhotoPrivacyPolicyTextView,
          activityPurchasePrivatePhotoPrivatePhotoTextView, activityPurchasePrivatePhotoTitleTextView);
    }
    // Turns the failing id into a readable name, for example
    // galsarex.com.jddate:id/activityPurchasePrivatePhoto_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops here rather than return a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
