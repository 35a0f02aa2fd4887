package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

/**
 * Emoji聊天
 */
public final class AdapterChatEmojiBinding implements ViewBinding {
  /**
   * An item binding with only bind(); a single required child is checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiTextView;

  private AdapterChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emojiTextView) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view must be a ConstraintLayout root that holds the emoji text view.
   */
  @NonNull
  public static AdapterChatEmojiBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.adapterChatEmoji_emojiTextView;
      TextView emojiTextView = ViewBindings.findChildViewById(view, id);
      if (emojiTextView == null) {
        break missingId;
      }

      // This cast runs only after the child was found, so a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      return new AdapterChatEmojiBinding((ConstraintLayout) view, emojiTextView);
    }
    // getResourceName can itself throw if the ID is not a resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
