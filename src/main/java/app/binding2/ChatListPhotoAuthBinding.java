/*
 * Gives typed access to one chat-list row whose root is a ConstraintLayout holding a text view and
 * an icon image view. bind looks up each required id under the root in turn and either returns a
 * binding holding both views or throws naming the first absent id. There is no inflate method
 * here, so a caller inflates the row elsewhere and hands its root to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ChatListPhotoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterChatListPhotoAuthContentTextView;

  @NonNull
  public final ImageView adapterChatListPhotoAuthIconImageView;

  @NonNull
  public final ConstraintLayout layout;

  private ChatListPhotoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterChatListPhotoAuthContentTextView,
      @NonNull ImageView adapterChatListPhotoAuthIconImageView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.adapterChatListPhotoAuthContentTextView = adapterChatListPhotoAuthContentTextView;
    this.adapterChatListPhotoAuthIconImageView = adapterChatListPhotoAuthIconImageView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListPhotoAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adapterChatListPhotoAuth_contentTextView;
      TextView adapterChatListPhotoAuthContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPhotoAuthContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatListPhotoAuth_iconImageView;
      ImageView adapterChatListPhotoAuthIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPhotoAuthIconImageView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type could throw ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ChatListPhotoAuthBinding((ConstraintLayout) rootView,
          adapterChatListPhotoAuthContentTextView, adapterChatListPhotoAuthIconImageView, layout);
    }
    // Reached only through a break; id still holds the last id tried, which is the missing one,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
