/*
 * Binds a chat tip dialog layout with a ConstraintLayout root that holds a top image, title,
 * subtitle and content text, and cancel and done text views. Either inflate overload creates the
 * tree and forwards it to bind. bind resolves six ids in alphabetical field order and returns a
 * holder only when all of them exist. The first missing id ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class DialogChatAiTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView doneTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  private DialogChatAiTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView contentTextView,
      @NonNull TextView doneTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.contentTextView = contentTextView;
    this.doneTextView = doneTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAiTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatAiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Manual attaching below keeps the inflated
    // root as what bind receives.
    View root = inflater.inflate(R.layout.dialog_chat_ai_tip, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatAiTipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Order decides what is reported. With contentTextView and topImageView both absent,
    // contentTextView is named, because it is looked up second and topImageView last.
    missingId: {
      id = R.id.dialogChatAiTip_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatAiTip_contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatAiTip_doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatAiTip_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatAiTip_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatAiTip_topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other type
      // once all six children are found.
      return new DialogChatAiTipBinding((ConstraintLayout) rootView, cancelTextView, contentTextView,
          doneTextView, subtitleTextView, titleTextView, topImageView);
    }
    // id holds the last id tried, which is the missing one, and it is resolved to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
