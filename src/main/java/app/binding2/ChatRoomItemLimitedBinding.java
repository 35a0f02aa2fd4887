/*
 * Holds typed references to a chat room row layout with two halves. The local user's side has a
 * content layout, a like animation, a message layout and a message text. The other user's side has
 * the same four plus a profile photo. Rows are created through inflate, which inflates without
 * attaching and then calls bind, or by calling bind on a view that already exists. bind looks up
 * all nine children in a fixed order and stops at the first missing one with a
 * NullPointerException naming its resource. On success it returns a holder whose fields are final.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class ChatRoomItemLimitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemMyContentLayout;

  /**
   * A Lottie animation view; each side of the row has its own.
   */
  @NonNull
  public final LottieAnimationView adapterChatRoomItemMyLikeLottieView;

  /**
   * This is a ConstraintLayout in this layout, while the same id is bound as a LinearLayout by the
   * photo row binding. The declared type must therefore match this specific layout's XML, not the
   * id alone.
   */
  @NonNull
  public final ConstraintLayout adapterChatRoomItemMyMsgLayout;

  @NonNull
  public final TextView adapterChatRoomItemMyMsgTextView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemYourContentLayout;

  @NonNull
  public final LottieAnimationView adapterChatRoomItemYourLikeLottieView;

  /**
   * This is a RelativeLayout, while the local side's message layout is a ConstraintLayout, so the
   * two sides are not typed alike.
   */
  @NonNull
  public final RelativeLayout adapterChatRoomItemYourMsgLayout;

  @NonNull
  public final TextView adapterChatRoomItemYourMsgTextView;

  @NonNull
  public final ImageView adapterChatRoomItemYourProfilePhotoImageView;

  private ChatRoomItemLimitedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adapterChatRoomItemMyContentLayout,
      @NonNull LottieAnimationView adapterChatRoomItemMyLikeLottieView,
      @NonNull ConstraintLayout adapterChatRoomItemMyMsgLayout,
      @NonNull TextView adapterChatRoomItemMyMsgTextView,
      @NonNull ConstraintLayout adapterChatRoomItemYourContentLayout,
      @NonNull LottieAnimationView adapterChatRoomItemYourLikeLottieView,
      @NonNull RelativeLayout adapterChatRoomItemYourMsgLayout,
      @NonNull TextView adapterChatRoomItemYourMsgTextView,
      @NonNull ImageView adapterChatRoomItemYourProfilePhotoImageView) {
    this.rootView = rootView;
    this.adapterChatRoomItemMyContentLayout = adapterChatRoomItemMyContentLayout;
    this.adapterChatRoomItemMyLikeLottieView = adapterChatRoomItemMyLikeLottieView;
    this.adapterChatRoomItemMyMsgLayout = adapterChatRoomItemMyMsgLayout;
    this.adapterChatRoomItemMyMsgTextView = adapterChatRoomItemMyMsgTextView;
    this.adapterChatRoomItemYourContentLayout = adapterChatRoomItemYourContentLayout;
    this.adapterChatRoomItemYourLikeLottieView = adapterChatRoomItemYourLikeLottieView;
    this.adapterChatRoomItemYourMsgLayout = adapterChatRoomItemYourMsgLayout;
    this.adapterChatRoomItemYourMsgTextView = adapterChatRoomItemYourMsgTextView;
    this.adapterChatRoomItemYourProfilePhotoImageView = adapterChatRoomItemYourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomItemLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own root. When attachToParent is
    // true the row is added to parent afterwards, which then must not be null. There is no
    // single-argument overload, so callers always pass a parent argument, possibly null.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemLimitedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through the local side first (content, like, layout, text), then the other side
    // in the same order, then the profile photo. If only the profile photo is absent, eight views
    // are found first and the break leaves id at the profile photo id, which the message then
    // names.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      // The target type is inferred from the variable, so a view found under this id with another
      // class throws ClassCastException here instead of breaking out.
      ConstraintLayout adapterChatRoomItemMyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView adapterChatRoomItemMyLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      ConstraintLayout adapterChatRoomItemMyMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgTextView;
      TextView adapterChatRoomItemMyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      ConstraintLayout adapterChatRoomItemYourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView adapterChatRoomItemYourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      RelativeLayout adapterChatRoomItemYourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView adapterChatRoomItemYourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView adapterChatRoomItemYourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourProfilePhotoImageView == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the root cast is the last step that can
      // fail.
      return new ChatRoomItemLimitedBinding((LinearLayout) rootView,
          adapterChatRoomItemMyContentLayout, adapterChatRoomItemMyLikeLottieView,
          adapterChatRoomItemMyMsgLayout, adapterChatRoomItemMyMsgTextView,
          adapterChatRoomItemYourContentLayout, adapterChatRoomItemYourLikeLottieView,
          adapterChatRoomItemYourMsgLayout, adapterChatRoomItemYourMsgTextView,
          adapterChatRoomItemYourProfilePhotoImageView);
    }
    // The label and this local variable share the name missingId, which is legal because labels
    // and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
