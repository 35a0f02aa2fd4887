/*
 * Wraps the adapter_like_me_item layout, a FrameLayout root, and exposes twelve of its child views
 * as typed public fields. Only bind is offered, so the caller inflates the layout itself and
 * passes in the root. bind looks up the twelve children by id in a fixed order and stops at the
 * first absent one, throwing with its resource name. Otherwise it builds the instance through the
 * private constructor, and none of the references can change afterwards.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterLikeMeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, like adapterLikeMeItemBottomMaskView, so only View methods are available
   * on either without a cast.
   */
  @NonNull
  public final View adapterLikeMeItemBorderView;

  @NonNull
  public final View adapterLikeMeItemBottomMaskView;

  @NonNull
  public final FrameLayout adapterLikeMeItemBottomView;

  @NonNull
  public final ImageView adapterLikeMeItemDatingIconImageView;

  @NonNull
  public final TextView adapterLikeMeItemDescriptionTextView;

  /**
   * From here to vipImageView, the fields drop the adapterLikeMeItem prefix that their ids and
   * constructor parameters carry.
   */
  @NonNull
  public final LottieAnimationView matchLottieView;

  @NonNull
  public final ImageView matchView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final FrescoImageView photoImageView;

  @NonNull
  public final FrescoImageView tagImageView;

  @NonNull
  public final ImageView vipImageView;

  /**
   * Several neighbouring parameters share a type (matchView and nextView, photoImageView and
   * tagImageView), so a swapped argument still compiles; keep this order in step with the call in
   * bind.
   */
  private AdapterLikeMeItemBinding(@NonNull FrameLayout rootView,
      @NonNull View adapterLikeMeItemBorderView, @NonNull View adapterLikeMeItemBottomMaskView,
      @NonNull FrameLayout adapterLikeMeItemBottomView,
      @NonNull ImageView adapterLikeMeItemDatingIconImageView,
      @NonNull TextView adapterLikeMeItemDescriptionTextView,
      @NonNull LottieAnimationView adapterLikeMeItemMatchLottieView,
      @NonNull ImageView adapterLikeMeItemMatchView, @NonNull ImageView adapterLikeMeItemNextView,
      @NonNull TextView adapterLikeMeItemNicknameTextView,
      @NonNull FrescoImageView adapterLikeMeItemPhotoImageView,
      @NonNull FrescoImageView adapterLikeMeItemTagImageView,
      @NonNull ImageView adapterLikeMeItemVipImageView) {
    this.rootView = rootView;
    this.adapterLikeMeItemBorderView = adapterLikeMeItemBorderView;
    this.adapterLikeMeItemBottomMaskView = adapterLikeMeItemBottomMaskView;
    this.adapterLikeMeItemBottomView = adapterLikeMeItemBottomView;
    this.adapterLikeMeItemDatingIconImageView = adapterLikeMeItemDatingIconImageView;
    this.adapterLikeMeItemDescriptionTextView = adapterLikeMeItemDescriptionTextView;
    this.matchLottieView = adapterLikeMeItemMatchLottieView;
    this.matchView = adapterLikeMeItemMatchView;
    this.nextView = adapterLikeMeItemNextView;
    this.nicknameTextView = adapterLikeMeItemNicknameTextView;
    this.photoImageView = adapterLikeMeItemPhotoImageView;
    this.tagImageView = adapterLikeMeItemTagImageView;
    this.vipImageView = adapterLikeMeItemVipImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root inflated from adapter_like_me_item; the FrameLayout cast at the end fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  public static AdapterLikeMeItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block; with several views absent, only the first in
    // this order, starting at the border view, is reported.
    missingId: {
      id = R.id.adapterLikeMeItem_borderView;
      View adapterLikeMeItemBorderView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemBorderView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_bottomMaskView;
      View adapterLikeMeItemBottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemBottomMaskView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_bottomView;
      FrameLayout adapterLikeMeItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemBottomView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_datingIconImageView;
      ImageView adapterLikeMeItemDatingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemDatingIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_descriptionTextView;
      TextView adapterLikeMeItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_matchLottieView;
      // The assignment casts the lookup result to LottieAnimationView, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      LottieAnimationView adapterLikeMeItemMatchLottieView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemMatchLottieView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_matchView;
      ImageView adapterLikeMeItemMatchView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemMatchView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_nextView;
      ImageView adapterLikeMeItemNextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemNextView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_nicknameTextView;
      TextView adapterLikeMeItemNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemNicknameTextView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_photoImageView;
      // Both FrescoImageView lookups rely on the same cast, so a plain ImageView under either id
      // would fail here.
      FrescoImageView adapterLikeMeItemPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_tagImageView;
      FrescoImageView adapterLikeMeItemTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemTagImageView == null) {
        break missingId;
      }

      id = R.id.adapterLikeMeItem_vipImageView;
      ImageView adapterLikeMeItemVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterLikeMeItemVipImageView == null) {
        break missingId;
      }

      // All twelve lookups passed, so every argument is non-null, matching the @NonNull fields.
      return new AdapterLikeMeItemBinding((FrameLayout) rootView, adapterLikeMeItemBorderView,
          adapterLikeMeItemBottomMaskView, adapterLikeMeItemBottomView,
          adapterLikeMeItemDatingIconImageView, adapterLikeMeItemDescriptionTextView,
          adapterLikeMeItemMatchLottieView, adapterLikeMeItemMatchView, adapterLikeMeItemNextView,
          adapterLikeMeItemNicknameTextView, adapterLikeMeItemPhotoImageView, adapterLikeMeItemTagImageView,
          adapterLikeMeItemVipImageView);
    }
    // For example, a missing vip image gives "Missing required view with ID: " followed by the
    // full resource name of adapterLikeMeItem_vipImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
