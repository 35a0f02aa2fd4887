/*
 * Gives typed access to the views of a media send-preview layout: a PhotoView for still images, a
 * Media3 PlayerView, a message EditText with its surrounding RelativeLayout, and a send text view.
 * inflate builds the tree and passes its root to bind. bind resolves all five ids in turn and
 * fails on the first absent one with a NullPointerException carrying that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPrivatePhotoSendPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText activitySendFeedPreviewMessageEditText;

  @NonNull
  public final RelativeLayout activitySendFeedPreviewMessageLayout;

  /**
   * bind requires both this PhotoView and the PlayerView below to exist in the layout, and nothing
   * here decides which one is visible.
   */
  @NonNull
  public final PhotoView activitySendFeedPreviewPhotoView;

  @NonNull
  public final PlayerView activitySendFeedPreviewPlayerView;

  @NonNull
  public final TextView activitySendFeedPreviewSendTextView;

  private ActivityPrivatePhotoSendPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activitySendFeedPreviewMessageEditText,
      @NonNull RelativeLayout activitySendFeedPreviewMessageLayout,
      @NonNull PhotoView activitySendFeedPreviewPhotoView,
      @NonNull PlayerView activitySendFeedPreviewPlayerView,
      @NonNull TextView activitySendFeedPreviewSendTextView) {
    this.rootView = rootView;
    this.activitySendFeedPreviewMessageEditText = activitySendFeedPreviewMessageEditText;
    this.activitySendFeedPreviewMessageLayout = activitySendFeedPreviewMessageLayout;
    this.activitySendFeedPreviewPhotoView = activitySendFeedPreviewPhotoView;
    this.activitySendFeedPreviewPlayerView = activitySendFeedPreviewPlayerView;
    this.activitySendFeedPreviewSendTextView = activitySendFeedPreviewSendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePhotoSendPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and the
    // addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePhotoSendPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because an attaching inflate returns the parent.
    // The root is added by hand afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_private_photo_send_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePhotoSendPreviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both the photo and player views
    // are absent, only the photoView id is reported.
    missingId: {
      id = R.id.activitySendFeedPreview_messageEditText;
      EditText activitySendFeedPreviewMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (activitySendFeedPreviewMessageEditText == null) {
        break missingId;
      }

      id = R.id.activitySendFeedPreview_messageLayout;
      RelativeLayout activitySendFeedPreviewMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySendFeedPreviewMessageLayout == null) {
        break missingId;
      }

      id = R.id.activitySendFeedPreview_photoView;
      PhotoView activitySendFeedPreviewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (activitySendFeedPreviewPhotoView == null) {
        break missingId;
      }

      id = R.id.activitySendFeedPreview_playerView;
      PlayerView activitySendFeedPreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activitySendFeedPreviewPlayerView == null) {
        break missingId;
      }

      id = R.id.activitySendFeedPreview_sendTextView;
      TextView activitySendFeedPreviewSendTextView = ViewBindings.findChildViewById(rootView, id);
      if (activitySendFeedPreviewSendTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a wrong
      // ViewGroup root type surfaces here as a ClassCastException rather than as a missing-view
      // error.
      return new ActivityPrivatePhotoSendPreviewBinding((ConstraintLayout) rootView,
          activitySendFeedPreviewMessageEditText, activitySendFeedPreviewMessageLayout,
          activitySendFeedPreviewPhotoView, activitySendFeedPreviewPlayerView,
          activitySendFeedPreviewSendTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
