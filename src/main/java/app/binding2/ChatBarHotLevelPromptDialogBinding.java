/*
 * Binds the activity_chat_bar_hot_level_prompt_dialog layout, giving typed access to its scroll
 * container and two text views. It follows the same flow as the other bindings: inflate builds the
 * layout and hands the root to bind, which looks up each required child by id and throws, naming
 * the first one that is missing. The root is exposed twice, through getRoot and through the public
 * rootLayout field, and both hold the same FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ChatBarHotLevelPromptDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView hotLevelChatBarTextView;

  // The same view as rootView, exposed publicly.
  @NonNull
  public final FrameLayout rootLayout;

  private ChatBarHotLevelPromptDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentView, @NonNull TextView descriptionTextView,
      @NonNull TextView hotLevelChatBarTextView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.hotLevelChatBarTextView = hotLevelChatBarTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root, such as a dialog's content. With no parent, the root's layout
   * params are not generated from any container, and no attach step runs.
   */
  @NonNull
  public static ChatBarHotLevelPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBarHotLevelPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_bar_hot_level_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBarHotLevelPromptDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activityChatBarHotLevelPromptDialog_contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Looked up only after contentView has been found, so a layout missing both views reports
      // only the scroll view.
      id = R.id.activityChatBarHotLevelPromptDialog_descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.activityChatBarHotLevelPromptDialog_hotLevelChatBarTextView;
      TextView hotLevelChatBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotLevelChatBarTextView == null) {
        break missingId;
      }

      // A single cast serves both root parameters, so rootView and rootLayout are the identical
      // object. A root that is not a FrameLayout fails here, but only after all three ids were
      // found.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new ChatBarHotLevelPromptDialogBinding(rootLayout, contentView,
          descriptionTextView, hotLevelChatBarTextView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
