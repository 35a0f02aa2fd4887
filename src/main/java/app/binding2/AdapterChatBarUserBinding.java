/*
 * Binds one list item built from a FrameLayout root with eleven named children: TextViews,
 * ImageViews, FrescoImageViews, a LinearLayout and a LottieAnimationView. Only bind is offered, so
 * the caller inflates the item layout itself and passes its root in; bind resolves all eleven ids
 * under that root in field order and returns a binding only when every one is found. A missing
 * view ends the lookups and raises a NullPointerException naming it, so an item cannot be partly
 * bound.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

/**
 * 聊天项
 */
public final class AdapterChatBarUserBinding implements ViewBinding {
  /**
   * The item root; it is the view passed to bind, cast to FrameLayout, so it is the same object
   * the caller supplied.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final LottieAnimationView introduceLottieAnimationView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final FrescoImageView tagIconFrescoImageView;

  @NonNull
  public final LinearLayout tagLinearLayout;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final ImageView titleIconImageView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView voiceImageView;

  @NonNull
  public final TextView wineDropRatioTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterChatBarUserBinding(@NonNull FrameLayout rootView, @NonNull TextView ageTextView,
      @NonNull LottieAnimationView introduceLottieAnimationView,
      @NonNull TextView nicknameTextView, @NonNull FrescoImageView photoFrescoImageView,
      @NonNull FrescoImageView tagIconFrescoImageView, @NonNull LinearLayout tagLinearLayout,
      @NonNull TextView tagTextView, @NonNull ImageView titleIconImageView,
      @NonNull ImageView videoImageView, @NonNull ImageView voiceImageView,
      @NonNull TextView wineDropRatioTextView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.introduceLottieAnimationView = introduceLottieAnimationView;
    this.nicknameTextView = nicknameTextView;
    this.photoFrescoImageView = photoFrescoImageView;
    this.tagIconFrescoImageView = tagIconFrescoImageView;
    this.tagLinearLayout = tagLinearLayout;
    this.tagTextView = tagTextView;
    this.titleIconImageView = titleIconImageView;
    this.videoImageView = videoImageView;
    this.voiceImageView = voiceImageView;
    this.wineDropRatioTextView = wineDropRatioTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * view must be the root inflated from the matching item layout; its descendants are searched,
   * and a root that is not a FrameLayout fails the cast at the end with ClassCastException even
   * when every child is found.
   */
  @NonNull
  public static AdapterChatBarUserBinding bind(@NonNull View view) {
    int id;
    // The labeled block is a single exit for every failed lookup; id keeps the last id tried, so
    // the thrown message names exactly the first missing view.
    missingId: {
      id = R.id.adapterChatBarUser_ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(view, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_introduceLottieAnimationView;
      LottieAnimationView introduceLottieAnimationView = ViewBindings.findChildViewById(view, id);
      if (introduceLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(view, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // Both FrescoImageView fields share one view class, so only their ids tell them apart;
      // swapping those ids in the layout would bind each to the other's field without any error.
      id = R.id.adapterChatBarUser_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(view, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_tagIconFrescoImageView;
      FrescoImageView tagIconFrescoImageView = ViewBindings.findChildViewById(view, id);
      if (tagIconFrescoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_tagLinearLayout;
      LinearLayout tagLinearLayout = ViewBindings.findChildViewById(view, id);
      if (tagLinearLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(view, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_titleIconImageView;
      ImageView titleIconImageView = ViewBindings.findChildViewById(view, id);
      if (titleIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(view, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_voiceImageView;
      ImageView voiceImageView = ViewBindings.findChildViewById(view, id);
      if (voiceImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatBarUser_wineDropRatioTextView;
      TextView wineDropRatioTextView = ViewBindings.findChildViewById(view, id);
      if (wineDropRatioTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new AdapterChatBarUserBinding((FrameLayout) view, ageTextView,
          introduceLottieAnimationView, nicknameTextView, photoFrescoImageView,
          tagIconFrescoImageView, tagLinearLayout, tagTextView, titleIconImageView, videoImageView,
          voiceImageView, wineDropRatioTextView);
    }
    // The message carries the full resource name, so a crash log shows which id the layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
