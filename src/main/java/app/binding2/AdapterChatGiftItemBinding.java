/*
 * Binds the chat gift item layout, a ConstraintLayout root with an ImageView, a lock FrameLayout
 * and name and point TextViews, to final fields. Only the three-argument inflate exists, so
 * callers always state a parent and an attach flag. bind checks the four children in turn, reuses
 * the root as itemLayout, and throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final FrameLayout giftLockLayout;

  @NonNull
  public final TextView giftNameTextView;

  @NonNull
  public final TextView giftPointTextView;

  /**
   * Same object as the root returned by getRoot. bind fills it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Called only from bind, with views that have been checked for null.
   */
  private AdapterChatGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImageView, @NonNull FrameLayout giftLockLayout,
      @NonNull TextView giftNameTextView, @NonNull TextView giftPointTextView,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.giftLockLayout = giftLockLayout;
    this.giftNameTextView = giftNameTextView;
    this.giftPointTextView = giftPointTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent layout params but is not attached, so bind sees the item's own root. If
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_chat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatGiftItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // If the point TextView is missing, the first three lookups succeed, id holds the point view
    // id at the break, and the message names it.
    missingId: {
      id = R.id.adapterChatGiftItem_giftImageView;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatGiftItem_giftLockLayout;
      FrameLayout giftLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLockLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatGiftItem_giftNameTextView;
      TextView giftNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatGiftItem_giftPointTextView;
      TextView giftPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftPointTextView == null) {
        break missingId;
      }

      // No lookup here. A root that is not a ConstraintLayout fails at this cast with
      // ClassCastException, after all four children were found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new AdapterChatGiftItemBinding((ConstraintLayout) rootView, giftImageView,
          giftLockLayout, giftNameTextView, giftPointTextView, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
