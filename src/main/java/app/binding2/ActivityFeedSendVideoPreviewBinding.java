/*
 * Finds the views of the activity_feed_send_video_preview layout by ID and holds them as typed
 * final fields behind the androidx ViewBinding interface. The inflate methods build the layout and
 * pass its root to bind. bind builds an instance only when every required child is found;
 * otherwise it throws, naming the first absent ID.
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

public final class ActivityFeedSendVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedSendVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull PlayerView playerView, @NonNull TextView sendTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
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
  public static ActivityFeedSendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout parameters, and the
    // addView below does the attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_feed_send_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSendVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null test, so a break leaves id holding the first missing
    // view's ID. For example, if playerView is missing, the search stops there and sendTextView
    // and toolbar are never looked up.
    missingId: {
      id = R.id.activitySendFeedVideoPreview_editText;
      // findChildViewById searches the children of rootView. A view with this ID but another type
      // fails with ClassCastException at this assignment rather than returning null.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.activitySendFeedVideoPreview_playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.activitySendFeedVideoPreview_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.activitySendFeedVideoPreview_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFeedSendVideoPreviewBinding((ConstraintLayout) rootView, editText,
          playerView, sendTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
