/*
 * Binds a second chat tip dialog layout. It has the same fields as DialogChatAiTipBinding except
 * contentTextView: a ConstraintLayout root with a top image, title, subtitle, and cancel and done
 * text views. inflate builds the tree and hands it to bind, which checks five ids in order and
 * either returns the holder or throws naming the first absent id.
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

public final class DialogChatFreeToVipTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView doneTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  private DialogChatFreeToVipTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView doneTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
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
  public static DialogChatFreeToVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatFreeToVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflated layout itself, not the parent, is bound.
    View root = inflater.inflate(R.layout.dialog_chat_free_to_vip_tip, parent, false);
    if (attachToParent) {
      // Dereferences the parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatFreeToVipTipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // cancelTextView is checked first, so it is the id reported whenever it is absent, whatever
    // else is missing.
    missingId: {
      id = R.id.dialogChatFreeToVipTip_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatFreeToVipTip_doneTextView;
      TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatFreeToVipTip_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatFreeToVipTip_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dialogChatFreeToVipTip_topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups succeed.
      return new DialogChatFreeToVipTipBinding((ConstraintLayout) rootView, cancelTextView,
          doneTextView, subtitleTextView, titleTextView, topImageView);
    }
    // Resolves the failed id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
