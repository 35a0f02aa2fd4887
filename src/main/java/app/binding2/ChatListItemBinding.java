/*
 * Binds one chat-list row: a selection checkbox, a photo with auth and decor overlays,
 * nickname-age, message, reply, time and unread texts, and status images for online, VIP,
 * favorite, new and event tag. Only bind is provided, so the row is inflated elsewhere and its
 * root passed in. bind resolves fourteen ids one by one and stops at the first null with a
 * NullPointerException naming it. It takes the item layout from the root rather than by id.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is required, because bind refuses to build the holder unless all fourteen
   * looked-up views exist, so the layout cannot drop any of them.
   */
  @NonNull
  public final MaterialCheckBox adapterChatListCheckBox;

  @NonNull
  public final ImageView adapterChatListFavoriteImageView;

  /**
   * This refers to the same view as the private root, because bind passes the root for this
   * argument.
   */
  @NonNull
  public final ConstraintLayout adapterChatListItemLayout;

  @NonNull
  public final TextView adapterChatListMsgTextView;

  @NonNull
  public final ImageView adapterChatListNewImageView;

  @NonNull
  public final TextView adapterChatListNicknameAgeTextView;

  @NonNull
  public final ImageView adapterChatListOnlineImageView;

  @NonNull
  public final ImageView adapterChatListPhotoAuthImageView;

  @NonNull
  public final ImageView adapterChatListPhotoDecorImageView;

  @NonNull
  public final ImageView adapterChatListPhotoImageView;

  @NonNull
  public final TextView adapterChatListReplyTextView;

  @NonNull
  public final ImageView adapterChatListTagEventImageView;

  @NonNull
  public final TextView adapterChatListTimeTextView;

  @NonNull
  public final TextView adapterChatListUnreadTextView;

  @NonNull
  public final ImageView adapterChatListVipImageView;

  /**
   * This constructor is private and reached only from bind. Eight ImageView parameters and five
   * TextView parameters share types, so the argument order in bind's call must match this list
   * exactly. A swap compiles without error but wires the wrong view into a field.
   */
  private ChatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox adapterChatListCheckBox,
      @NonNull ImageView adapterChatListFavoriteImageView,
      @NonNull ConstraintLayout adapterChatListItemLayout,
      @NonNull TextView adapterChatListMsgTextView, @NonNull ImageView adapterChatListNewImageView,
      @NonNull TextView adapterChatListNicknameAgeTextView,
      @NonNull ImageView adapterChatListOnlineImageView,
      @NonNull ImageView adapterChatListPhotoAuthImageView,
      @NonNull ImageView adapterChatListPhotoDecorImageView,
      @NonNull ImageView adapterChatListPhotoImageView,
      @NonNull TextView adapterChatListReplyTextView,
      @NonNull ImageView adapterChatListTagEventImageView,
      @NonNull TextView adapterChatListTimeTextView,
      @NonNull TextView adapterChatListUnreadTextView,
      @NonNull ImageView adapterChatListVipImageView) {
    this.rootView = rootView;
    this.adapterChatListCheckBox = adapterChatListCheckBox;
    this.adapterChatListFavoriteImageView = adapterChatListFavoriteImageView;
    this.adapterChatListItemLayout = adapterChatListItemLayout;
    this.adapterChatListMsgTextView = adapterChatListMsgTextView;
    this.adapterChatListNewImageView = adapterChatListNewImageView;
    this.adapterChatListNicknameAgeTextView = adapterChatListNicknameAgeTextView;
    this.adapterChatListOnlineImageView = adapterChatListOnlineImageView;
    this.adapterChatListPhotoAuthImageView = adapterChatListPhotoAuthImageView;
    this.adapterChatListPhotoDecorImageView = adapterChatListPhotoDecorImageView;
    this.adapterChatListPhotoImageView = adapterChatListPhotoImageView;
    this.adapterChatListReplyTextView = adapterChatListReplyTextView;
    this.adapterChatListTagEventImageView = adapterChatListTagEventImageView;
    this.adapterChatListTimeTextView = adapterChatListTimeTextView;
    this.adapterChatListUnreadTextView = adapterChatListUnreadTextView;
    this.adapterChatListVipImageView = adapterChatListVipImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding all fourteen ids below it. A root that is
   * not a ViewGroup makes the first lookup return null, so the checkbox id would be reported.
   */
  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, which is also the order in which missing
      // views are found, so moving a lookup changes which id is reported first.
      id = R.id.adapterChatList_checkBox;
      MaterialCheckBox adapterChatListCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListCheckBox == null) {
        break missingId;
      }

      id = R.id.adapterChatList_favoriteImageView;
      ImageView adapterChatListFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListFavoriteImageView == null) {
        break missingId;
      }

      // This is not a lookup: findChildViewById skips the root itself, so the item layout is taken
      // by casting the root. The cast sits between lookups, so a ViewGroup root of another type
      // passes the first two checks and then fails here with a ClassCastException.
      ConstraintLayout adapterChatListItemLayout = (ConstraintLayout) rootView;

      id = R.id.adapterChatList_msgTextView;
      TextView adapterChatListMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_newImageView;
      ImageView adapterChatListNewImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNewImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_nicknameAgeTextView;
      TextView adapterChatListNicknameAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListNicknameAgeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_onlineImageView;
      ImageView adapterChatListOnlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListOnlineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_photoAuthImageView;
      ImageView adapterChatListPhotoAuthImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPhotoAuthImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_photoDecorImageView;
      ImageView adapterChatListPhotoDecorImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPhotoDecorImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_photoImageView;
      ImageView adapterChatListPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_replyTextView;
      TextView adapterChatListReplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListReplyTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_tagEventImageView;
      ImageView adapterChatListTagEventImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListTagEventImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_timeTextView;
      TextView adapterChatListTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListTimeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatList_unreadTextView;
      TextView adapterChatListUnreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListUnreadTextView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means all fourteen views
      // were found.
      id = R.id.adapterChatList_vipImageView;
      ImageView adapterChatListVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListVipImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and adapterChatListItemLayout and the first
      // argument are the same root view cast twice.
      return new ChatListItemBinding((ConstraintLayout) rootView, adapterChatListCheckBox,
          adapterChatListFavoriteImageView, adapterChatListItemLayout, adapterChatListMsgTextView,
          adapterChatListNewImageView, adapterChatListNicknameAgeTextView,
          adapterChatListOnlineImageView, adapterChatListPhotoAuthImageView,
          adapterChatListPhotoDecorImageView, adapterChatListPhotoImageView,
          adapterChatListReplyTextView, adapterChatListTagEventImageView,
          adapterChatListTimeTextView, adapterChatListUnreadTextView, adapterChatListVipImageView);
    }
    // id names the lookup that broke out. If both the reply and time text views are absent, only
    // replyTextView is reported, since the time lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
