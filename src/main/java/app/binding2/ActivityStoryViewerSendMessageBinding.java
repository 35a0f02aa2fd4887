/*
 * Binds the story viewer send-message layout: an emoji list, a text field, a row layout and a send
 * text view, each found by id. The FrameLayout root is exposed twice, as getRoot() and as
 * messageRootLayout. bind checks the four child ids in order and throws on the first one absent,
 * and inflate inflates the layout and hands its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityStoryViewerSendMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView bottomEmojiRecyclerView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final FrameLayout messageRootLayout;

  @NonNull
  public final EditText messageEditView;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final TextView sendTextView;

  private ActivityStoryViewerSendMessageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView bottomEmojiRecyclerView,
      @NonNull FrameLayout messageRootLayout, @NonNull EditText messageEditView,
      @NonNull LinearLayout messageLinearLayout, @NonNull TextView sendTextView) {
    this.rootView = rootView;
    this.bottomEmojiRecyclerView = bottomEmojiRecyclerView;
    this.messageRootLayout = messageRootLayout;
    this.messageEditView = messageEditView;
    this.messageLinearLayout = messageLinearLayout;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryViewerSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryViewerSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always uses activity_story_viewer_send_message, so bind's id checks match that
    // layout. Calling bind directly on some other root throws if any of the four ids is absent
    // from it.
    View root = inflater.inflate(R.layout.activity_story_viewer_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryViewerSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: emoji list, edit view, linear layout, send view. When several
    // views are absent, only the first is reported.
    missingId: {
      // The layout id ends in bottomEmojiCustomRecyclerView while the field is
      // bottomEmojiRecyclerView. Searching the layout for the field name will not find it, and
      // renaming either side must keep this line in step.
      id = R.id.activityStoryViewerSendMessage_bottomEmojiCustomRecyclerView;
      CustomRecyclerView bottomEmojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmojiRecyclerView == null) {
        break missingId;
      }

      // The root view itself doubles as the message container.
      FrameLayout messageRootLayout = (FrameLayout) rootView;

      id = R.id.activityStoryViewerSendMessage_messageEditView;
      EditText messageEditView = ViewBindings.findChildViewById(rootView, id);
      if (messageEditView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewerSendMessage_messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityStoryViewerSendMessage_sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      // The earlier cast of the same root already succeeded, so this one cannot fail, and the
      // constructor receives the root twice.
      return new ActivityStoryViewerSendMessageBinding((FrameLayout) rootView,
          bottomEmojiRecyclerView, messageRootLayout, messageEditView, messageLinearLayout,
          sendTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
