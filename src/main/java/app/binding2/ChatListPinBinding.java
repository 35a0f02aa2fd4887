/*
 * Binds one pinned chat-list row whose root is a ConstraintLayout: three text views, two image
 * views, and the root again as a layout field. bind looks up five child ids in a fixed order; the
 * first null stops it with a NullPointerException naming that id, otherwise all references go to
 * the private constructor. The binding keeps no other state and exposes only final fields and
 * getRoot.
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

public final class ChatListPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterChatListPinCountTextView;

  /**
   * Refers to the root view itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout adapterChatListPinLayout;

  @NonNull
  public final ImageView adapterChatListPinMarkImageView;

  @NonNull
  public final ImageView adapterChatListPinPhotoImageView;

  @NonNull
  public final TextView adapterChatListPinTitleTextView;

  @NonNull
  public final TextView adapterChatListPinUnreadTextView;

  private ChatListPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterChatListPinCountTextView,
      @NonNull ConstraintLayout adapterChatListPinLayout,
      @NonNull ImageView adapterChatListPinMarkImageView,
      @NonNull ImageView adapterChatListPinPhotoImageView,
      @NonNull TextView adapterChatListPinTitleTextView,
      @NonNull TextView adapterChatListPinUnreadTextView) {
    this.rootView = rootView;
    this.adapterChatListPinCountTextView = adapterChatListPinCountTextView;
    this.adapterChatListPinLayout = adapterChatListPinLayout;
    this.adapterChatListPinMarkImageView = adapterChatListPinMarkImageView;
    this.adapterChatListPinPhotoImageView = adapterChatListPinPhotoImageView;
    this.adapterChatListPinTitleTextView = adapterChatListPinTitleTextView;
    this.adapterChatListPinUnreadTextView = adapterChatListPinUnreadTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent; with both
      // count and title missing, the message names count.
      id = R.id.adapterChatListPin_countTextView;
      TextView adapterChatListPinCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPinCountTextView == null) {
        break missingId;
      }

      // Cast before the remaining lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here once countTextView is found, before mark, photo, title or unread
      // are checked.
      ConstraintLayout adapterChatListPinLayout = (ConstraintLayout) rootView;

      id = R.id.adapterChatListPin_markImageView;
      ImageView adapterChatListPinMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPinMarkImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListPin_photoImageView;
      ImageView adapterChatListPinPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPinPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListPin_titleTextView;
      TextView adapterChatListPinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPinTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatListPin_unreadTextView;
      TextView adapterChatListPinUnreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPinUnreadTextView == null) {
        break missingId;
      }

      // Arguments are matched by position, and three are TextViews and two ImageViews, so swapping
      // a same-typed pair would still compile but put the wrong view in a field.
      return new ChatListPinBinding((ConstraintLayout) rootView, adapterChatListPinCountTextView,
          adapterChatListPinLayout, adapterChatListPinMarkImageView,
          adapterChatListPinPhotoImageView, adapterChatListPinTitleTextView,
          adapterChatListPinUnreadTextView);
    }
    // id holds the value set just before the failed lookup, e.g.
    // R.id.adapterChatListPin_photoImageView if only the photo view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
