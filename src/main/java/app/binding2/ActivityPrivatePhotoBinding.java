/*
 * Binds the private-photo layout's views to typed fields under a ConstraintLayout root: a toolbar,
 * four text views, two Guidelines, an image view and a media3 PlayerView. The inflate overloads
 * build the tree and pass it to bind. bind looks up nine children by ID in a fixed order, then
 * casts the root and returns the holder, or throws with the name of the first missing ID. No field
 * aliases the root, so it is reachable only through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityPrivatePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityFeedDetailBadTextView;

  /**
   * A Guideline is a ConstraintLayout positioning helper rather than visible content, yet bind
   * still requires it, so a layout without it fails like any other missing view.
   */
  @NonNull
  public final Guideline activityFeedDetailBottomGuideline;

  @NonNull
  public final TextView activityFeedDetailGoodTextView;

  @NonNull
  public final TextView activityFeedDetailMsgTextView;

  /**
   * bind only stores the reference to this view; it attaches no player to it.
   */
  @NonNull
  public final PlayerView activityFeedDetailPlayerView;

  @NonNull
  public final ImageView activityFeedDetailPreviewImageView;

  @NonNull
  public final Guideline activityFeedDetailTopGuideline;

  @NonNull
  public final TextView activityFeedDetailUnlockFeedTextView;

  @NonNull
  public final Toolbar activityPrivatePhotoToolbar;

  /**
   * Four TextView and two Guideline parameters share types, so the argument order in bind's final
   * call must match this list exactly or views land in the wrong fields without a compile error.
   */
  private ActivityPrivatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityFeedDetailBadTextView,
      @NonNull Guideline activityFeedDetailBottomGuideline,
      @NonNull TextView activityFeedDetailGoodTextView,
      @NonNull TextView activityFeedDetailMsgTextView,
      @NonNull PlayerView activityFeedDetailPlayerView,
      @NonNull ImageView activityFeedDetailPreviewImageView,
      @NonNull Guideline activityFeedDetailTopGuideline,
      @NonNull TextView activityFeedDetailUnlockFeedTextView,
      @NonNull Toolbar activityPrivatePhotoToolbar) {
    this.rootView = rootView;
    this.activityFeedDetailBadTextView = activityFeedDetailBadTextView;
    this.activityFeedDetailBottomGuideline = activityFeedDetailBottomGuideline;
    this.activityFeedDetailGoodTextView = activityFeedDetailGoodTextView;
    this.activityFeedDetailMsgTextView = activityFeedDetailMsgTextView;
    this.activityFeedDetailPlayerView = activityFeedDetailPlayerView;
    this.activityFeedDetailPreviewImageView = activityFeedDetailPreviewImageView;
    this.activityFeedDetailTopGuideline = activityFeedDetailTopGuideline;
    this.activityFeedDetailUnlockFeedTextView = activityFeedDetailUnlockFeedTextView;
    this.activityPrivatePhotoToolbar = activityPrivatePhotoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so a supplied parent only shapes the layout
   * parameters; the view joins parent only through addView when attachToParent is true.
   */
  @NonNull
  public static ActivityPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups use activityFeedDetail IDs and the last uses an activityPrivatePhoto ID. The
      // inflated layout must define all nine of these IDs for bind to succeed.
      id = R.id.activityFeedDetail_badTextView;
      TextView activityFeedDetailBadTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailBadTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_bottomGuideline;
      Guideline activityFeedDetailBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailBottomGuideline == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_goodTextView;
      TextView activityFeedDetailGoodTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailGoodTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_msgTextView;
      TextView activityFeedDetailMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailMsgTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_playerView;
      PlayerView activityFeedDetailPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailPlayerView == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_previewImageView;
      ImageView activityFeedDetailPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailPreviewImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_topGuideline;
      Guideline activityFeedDetailTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailTopGuideline == null) {
        break missingId;
      }

      id = R.id.activityFeedDetail_unlockFeedTextView;
      TextView activityFeedDetailUnlockFeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedDetailUnlockFeedTextView == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a missing toolbar is reported only after all eight
      // earlier views were found.
      id = R.id.activityPrivatePhoto_toolbar;
      Toolbar activityPrivatePhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityPrivatePhotoToolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces
      // here as ClassCastException, not at the start of bind.
      return new ActivityPrivatePhotoBinding((ConstraintLayout) rootView,
          activityFeedDetailBadTextView, activityFeedDetailBottomGuideline,
          activityFeedDetailGoodTextView, activityFeedDetailMsgTextView,
          activityFeedDetailPlayerView, activityFeedDetailPreviewImageView,
          activityFeedDetailTopGuideline, activityFeedDetailUnlockFeedTextView,
          activityPrivatePhotoToolbar);
    }
    // For example, with only the preview image missing, id still holds that ID, and the message
    // ends with ":id/activityFeedDetail_previewImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
