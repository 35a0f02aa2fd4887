/*
 * Wraps an already inflated feature item whose root must be a FrameLayout and exposes its eight
 * child views. These are a bottom mask, a dating icon, a description, a new marker, a nickname,
 * two FrescoImageView images and a vip image. Only bind is offered, so the caller inflates the
 * layout itself and passes the root. bind checks each id in turn and stops at the first absent one
 * with a NullPointerException that names it, so every public field is non-null once a binding
 * exists.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View adapterFeatureItemBottomMaskView;

  @NonNull
  public final ImageView adapterFeatureItemDatingIconImageView;

  @NonNull
  public final TextView adapterFeatureItemDescriptionTextView;

  @NonNull
  public final ImageView adapterFeatureItemNewImageView;

  /**
   * Four fields drop the adapterFeatureItem prefix that their constructor parameters and ids
   * carry. When tracing which view a field holds, search by the id name, such as
   * adapterFeatureItem_nicknameTextView.
   */
  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final FrescoImageView tagImageView;

  @NonNull
  public final ImageView vipImageView;

  /**
   * Arguments must come in the parameter order, which matches the order bind looks views up. Since
   * several share a type, swapping two ImageView or FrescoImageView arguments would compile and
   * silently bind the wrong view.
   */
  private FeatureItemBinding(@NonNull FrameLayout rootView,
      @NonNull View adapterFeatureItemBottomMaskView,
      @NonNull ImageView adapterFeatureItemDatingIconImageView,
      @NonNull TextView adapterFeatureItemDescriptionTextView,
      @NonNull ImageView adapterFeatureItemNewImageView,
      @NonNull TextView adapterFeatureItemNicknameTextView,
      @NonNull FrescoImageView adapterFeatureItemPhotoImageView,
      @NonNull FrescoImageView adapterFeatureItemTagImageView,
      @NonNull ImageView adapterFeatureItemVipImageView) {
    this.rootView = rootView;
    this.adapterFeatureItemBottomMaskView = adapterFeatureItemBottomMaskView;
    this.adapterFeatureItemDatingIconImageView = adapterFeatureItemDatingIconImageView;
    this.adapterFeatureItemDescriptionTextView = adapterFeatureItemDescriptionTextView;
    this.adapterFeatureItemNewImageView = adapterFeatureItemNewImageView;
    this.nicknameTextView = adapterFeatureItemNicknameTextView;
    this.photoImageView = adapterFeatureItemPhotoImageView;
    this.tagImageView = adapterFeatureItemTagImageView;
    this.vipImageView = adapterFeatureItemVipImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapterFeatureItem_bottomMaskView;
      // Typed as plain View, so any view class under this id is accepted. The other lookups are
      // assigned to specific types, and a class mismatch there surfaces as a ClassCastException
      // rather than the missing-id error.
      View adapterFeatureItemBottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemBottomMaskView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_datingIconImageView;
      ImageView adapterFeatureItemDatingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemDatingIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_descriptionTextView;
      TextView adapterFeatureItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_newImageView;
      ImageView adapterFeatureItemNewImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemNewImageView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_nicknameTextView;
      TextView adapterFeatureItemNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemNicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_photoImageView;
      // The layout must declare FrescoImageView, or a subclass, under this id for the assignment
      // to succeed.
      FrescoImageView adapterFeatureItemPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_tagImageView;
      FrescoImageView adapterFeatureItemTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemTagImageView == null) {
        break missingId;
      }

      id = R.id.adapterFeatureItem_vipImageView;
      ImageView adapterFeatureItemVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeatureItemVipImageView == null) {
        break missingId;
      }

      return new FeatureItemBinding((FrameLayout) rootView, adapterFeatureItemBottomMaskView,
          adapterFeatureItemDatingIconImageView, adapterFeatureItemDescriptionTextView,
          adapterFeatureItemNewImageView, adapterFeatureItemNicknameTextView,
          adapterFeatureItemPhotoImageView, adapterFeatureItemTagImageView,
          adapterFeatureItemVipImageView);
    }
    // Reached only through a break. The message carries the full resource name of the first absent
    // id, for example one ending in id/adapterFeatureItem_tagImageView when only the tag image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
