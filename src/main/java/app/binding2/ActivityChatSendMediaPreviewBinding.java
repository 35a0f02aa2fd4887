/*
 * Binds the activity_chat_send_media_preview layout: an EditText, two TextViews, a PhotoView, a
 * media3 PlayerView and a Toolbar under a ConstraintLayout root. The inflate overloads build the
 * tree and hand it to bind, which resolves all six children in field order and either returns a
 * binding holding every one of them or throws, so no field is ever null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 聊天发送媒体预览
 */
public final class ActivityChatSendMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView optionsTextView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatSendMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView optionsTextView, @NonNull PhotoView photoView,
      @NonNull PlayerView playerView, @NonNull TextView sendTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.optionsTextView = optionsTextView;
    this.photoView = photoView;
    this.playerView = playerView;
    this.sendTextView = sendTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSendMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root stays detached and
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSendMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent; the
    // later addView attaches it, and calling with attachToParent true and a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_send_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSendMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, so only the first missing view is reported and views after it are not checked.
    missingId: {
      id = R.id.activityChatSendMediaPreview_editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.activityChatSendMediaPreview_optionsTextView;
      TextView optionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTextView == null) {
        break missingId;
      }

      id = R.id.activityChatSendMediaPreview_photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.activityChatSendMediaPreview_playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.activityChatSendMediaPreview_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activityChatSendMediaPreview_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityChatSendMediaPreviewBinding((ConstraintLayout) rootView, editText,
          optionsTextView, photoView, playerView, sendTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
