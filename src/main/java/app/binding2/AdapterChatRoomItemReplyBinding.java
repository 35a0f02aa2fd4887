/*
 * Resolves sixteen child views of adapter_chat_room_item_reply once, eight for each side of the
 * chat, and keeps them in final fields next to the LinearLayout root. inflate has a single form
 * here. It inflates unattached, adds the root to parent on request and hands the root to bind.
 * bind looks the views up in field order, all my* before all your*. The first absent view ends the
 * search with a NullPointerException naming its id, so a caller gets either a fully populated
 * binding or none.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

/**
 * Binds one reply row of the chat room list (adapter_chat_room_item_reply): the quoted message and
 * the reply, in the local user's bubble (my*) and the other side's (your*).
 */
public final class AdapterChatRoomItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each my* field has a your* twin of the same class: both sides carry a content layout, a
   * message layout, a Lottie view, two image views and three text views.
   */
  @NonNull
  public final LinearLayout myContentLayout;
  /**
   * A LottieAnimationView from the Lottie library; bind's cast needs the layout to declare exactly
   * this class or a subclass.
   */
  @NonNull
  public final LottieAnimationView myLikeLottieView;
  @NonNull
  public final ImageView myMsgContentImageView;
  @NonNull
  public final LinearLayout myMsgLayout;
  @NonNull
  public final ImageView myMsgReplyContentImageView;
  @NonNull
  public final TextView myMsgReplyContentTextView;
  @NonNull
  public final TextView myMsgReplyTitleTextView;
  @NonNull
  public final TextView myMsgTextView;
  @NonNull
  public final LinearLayout yourContentLayout;
  @NonNull
  public final LottieAnimationView yourLikeLottieView;
  @NonNull
  public final ImageView yourMsgContentImageView;
  @NonNull
  public final LinearLayout yourMsgLayout;
  @NonNull
  public final ImageView yourMsgReplyContentImageView;
  @NonNull
  public final TextView yourMsgReplyContentTextView;
  @NonNull
  public final TextView yourMsgReplyTitleTextView;
  @NonNull
  public final TextView yourMsgTextView;
  /**
   * Seventeen positional arguments, several of the same type: swapping two TextViews or two
   * ImageViews still compiles and binds the wrong views, so the call in bind must keep this order.
   */
  private AdapterChatRoomItemReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myContentLayout,
      @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ImageView myMsgContentImageView,
      @NonNull LinearLayout myMsgLayout,
      @NonNull ImageView myMsgReplyContentImageView,
      @NonNull TextView myMsgReplyContentTextView,
      @NonNull TextView myMsgReplyTitleTextView,
      @NonNull TextView myMsgTextView,
      @NonNull LinearLayout yourContentLayout,
      @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull ImageView yourMsgContentImageView,
      @NonNull LinearLayout yourMsgLayout,
      @NonNull ImageView yourMsgReplyContentImageView,
      @NonNull TextView yourMsgReplyContentTextView,
      @NonNull TextView yourMsgReplyTitleTextView,
      @NonNull TextView yourMsgTextView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgContentImageView = myMsgContentImageView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgReplyContentImageView = myMsgReplyContentImageView;
    this.myMsgReplyContentTextView = myMsgReplyContentTextView;
    this.myMsgReplyTitleTextView = myMsgReplyTitleTextView;
    this.myMsgTextView = myMsgTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgContentImageView = yourMsgContentImageView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgReplyContentImageView = yourMsgReplyContentImageView;
    this.yourMsgReplyContentTextView = yourMsgReplyContentTextView;
    this.yourMsgReplyTitleTextView = yourMsgReplyTitleTextView;
    this.yourMsgTextView = yourMsgTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches to it, so the value
    // returned is the reply row's root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first lookup; if it fails, the content layout's id is reported even when later views
      // are missing too.
      id = R.id.adapterChatRoomItem_myContentLayout;
      LinearLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgContentImageView;
      ImageView myMsgContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgContentImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      LinearLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgReplyContentImageView;
      ImageView myMsgReplyContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgReplyContentImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgReplyContentTextView;
      TextView myMsgReplyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgReplyContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgReplyTitleTextView;
      TextView myMsgReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgReplyTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgTextView;
      TextView myMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgTextView == null) {
        break missingId;
      }

      // From here the other side's views are looked up in the same order as the local side's.
      id = R.id.adapterChatRoomItem_yourContentLayout;
      LinearLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (yourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgContentImageView;
      ImageView yourMsgContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgContentImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgReplyContentImageView;
      ImageView yourMsgReplyContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgReplyContentImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgReplyContentTextView;
      TextView yourMsgReplyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgReplyContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgReplyTitleTextView;
      TextView yourMsgReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgReplyTitleTextView == null) {
        break missingId;
      }

      // The last lookup: passing it means every one of the sixteen views was found.
      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a reply layout with another top-level class throws
      // ClassCastException here.
      return new AdapterChatRoomItemReplyBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgContentImageView, myMsgLayout, myMsgReplyContentImageView,
          myMsgReplyContentTextView, myMsgReplyTitleTextView, myMsgTextView, yourContentLayout,
          yourLikeLottieView, yourMsgContentImageView, yourMsgLayout, yourMsgReplyContentImageView,
          yourMsgReplyContentTextView, yourMsgReplyTitleTextView, yourMsgTextView);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
