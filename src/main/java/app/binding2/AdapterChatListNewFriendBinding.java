/*
 * Wraps one new-friend chat-list row: photo and circle icon images, a content text, and an
 * unread-count badge made of an image, a text and their ConstraintLayout. It also holds a notify
 * image and a right-side image. Only bind is offered, so the caller inflates the row and passes
 * its root in. bind resolves the ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find; the item layout is not looked up at all but taken from the root
 * itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatListNewFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adapterChatListNewFriendCircleIconImageView;

  @NonNull
  public final TextView adapterChatListNewFriendContentTextView;

  @NonNull
  public final ImageView adapterChatListNewFriendCountImageView;

  @NonNull
  public final ConstraintLayout adapterChatListNewFriendCountLayout;

  @NonNull
  public final TextView adapterChatListNewFriendCountTextView;

  /**
   * This is the same object as the private root, since bind stores the root view in both, so
   * changes made through either reference affect the whole row.
   */
  @NonNull
  public final ConstraintLayout adapterChatListNewFriendItemLayout;

  @NonNull
  public final ImageView adapterChatListNewFriendNewNotifyImageView;

  @NonNull
  public final AppCompatImageView adapterChatListNewFriendPhotoImageView;

  @NonNull
  public final AppCompatImageView adapterChatListNewFriendRightViewTextView;

  /**
   * Only bind calls this constructor. Three AppCompatImageView and two TextView parameters share
   * types, so swapping two arguments in the call would still compile and silently bind the wrong
   * views.
   */
  private AdapterChatListNewFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adapterChatListNewFriendCircleIconImageView,
      @NonNull TextView adapterChatListNewFriendContentTextView,
      @NonNull ImageView adapterChatListNewFriendCountImageView,
      @NonNull ConstraintLayout adapterChatListNewFriendCountLayout,
      @NonNull TextView adapterChatListNewFriendCountTextView,
      @NonNull ConstraintLayout adapterChatListNewFriendItemLayout,
      @NonNull ImageView adapterChatListNewFriendNewNotifyImageView,
      @NonNull AppCompatImageView adapterChatListNewFriendPhotoImageView,
      @NonNull AppCompatImageView adapterChatListNewFriendRightViewTextView) {
    this.rootView = rootView;
    this.adapterChatListNewFriendCircleIconImageView = adapterChatListNewFriendCircleIconImageView;
    this.adapterChatListNewFriendContentTextView = adapterChatListNewFriendContentTextView;
    this.adapterChatListNewFriendCountImageView = adapterChatListNewFriendCountImageView;
    this.adapterChatListNewFriendCountLayout = adapterChatListNewFriendCountLayout;
    this.adapterChatListNewFriendCountTextView = adapterChatListNewFriendCountTextView;
    this.adapterChatListNewFriendItemLayout = adapterChatListNewFriendItemLayout;
    this.adapterChatListNewFriendNewNotifyImageView = adapterChatListNewFriendNewNotifyImageView;
    this.adapterChatListNewFriendPhotoImageView = adapterChatListNewFriendPhotoImageView;
    this.adapterChatListNewFriendRightViewTextView = adapterChatListNewFriendRightViewTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all eight looked-up ids. A missing
   * id ends in the exception below, and a wrong root type ends in a ClassCastException.
   */
  @NonNull
  public static AdapterChatListNewFriendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adapterChatListNewFriend_circleIconImageView;
      AppCompatImageView adapterChatListNewFriendCircleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendCircleIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_contentTextView;
      TextView adapterChatListNewFriendContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_countImageView;
      ImageView adapterChatListNewFriendCountImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendCountImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_countLayout;
      ConstraintLayout adapterChatListNewFriendCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendCountLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_countTextView;
      TextView adapterChatListNewFriendCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendCountTextView == null) {
        break missingId;
      }

      // The root is taken directly instead of by id because findChildViewById searches only the
      // views below the root. This cast runs before the last three lookups, so a root of another
      // ViewGroup type fails here before those ids are checked.
      ConstraintLayout adapterChatListNewFriendItemLayout = (ConstraintLayout) rootView;

      id = R.id.adapterChatListNewFriend_newNotifyImageView;
      ImageView adapterChatListNewFriendNewNotifyImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendNewNotifyImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_photoImageView;
      AppCompatImageView adapterChatListNewFriendPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListNewFriend_rightViewTextView;
      AppCompatImageView adapterChatListNewFriendRightViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewFriendRightViewTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the item layout, which is why both
      // fields end up holding the same view.
      return new AdapterChatListNewFriendBinding((ConstraintLayout) rootView,
          adapterChatListNewFriendCircleIconImageView, adapterChatListNewFriendContentTextView,
          adapterChatListNewFriendCountImageView, adapterChatListNewFriendCountLayout,
          adapterChatListNewFriendCountTextView, adapterChatListNewFriendItemLayout,
          adapterChatListNewFriendNewNotifyImageView, adapterChatListNewFriendPhotoImageView,
          adapterChatListNewFriendRightViewTextView);
    }
    // id still holds the lookup that broke out. For example, if only photoImageView is absent, the
    // six earlier lookups and the cast have passed, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
