/*
 * Holds typed references to a chat room row that shows an image message. The local side has a
 * content layout, a like animation, a message image and a message layout. The other side has a
 * blur prompt text, a content layout, a like animation, a message image, a message layout and a
 * profile photo. inflate creates the tree without attaching it and defers to bind; bind may also
 * be called directly on an existing tree. bind resolves the ten children in declaration order and
 * throws a NullPointerException naming the first id that yields no view. Otherwise it returns a
 * holder with final fields and a LinearLayout root.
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

public final class ChatRoomItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemMyContentLayout;

  @NonNull
  public final LottieAnimationView adapterChatRoomItemMyLikeLottieView;

  /**
   * Image view for the local side's message. The limited row binding has a text view in this role
   * instead.
   */
  @NonNull
  public final ImageView adapterChatRoomItemMyMsgImageView;

  /**
   * This is a LinearLayout here but a ConstraintLayout under the same id in the limited row
   * binding, so each binding must match its own layout's XML.
   */
  @NonNull
  public final LinearLayout adapterChatRoomItemMyMsgLayout;

  /**
   * A text view on the other user's side; the local side has no counterpart.
   */
  @NonNull
  public final TextView adapterChatRoomItemYourBlurPromptTextView;

  @NonNull
  public final ConstraintLayout adapterChatRoomItemYourContentLayout;

  @NonNull
  public final LottieAnimationView adapterChatRoomItemYourLikeLottieView;

  /**
   * Image view for the other user's message, paired with the other side's message layout below.
   */
  @NonNull
  public final ImageView adapterChatRoomItemYourMsgImageView;

  /**
   * This is a RelativeLayout, unlike the LinearLayout used for the local side's message layout.
   */
  @NonNull
  public final RelativeLayout adapterChatRoomItemYourMsgLayout;

  @NonNull
  public final ImageView adapterChatRoomItemYourProfilePhotoImageView;

  private ChatRoomItemPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adapterChatRoomItemMyContentLayout,
      @NonNull LottieAnimationView adapterChatRoomItemMyLikeLottieView,
      @NonNull ImageView adapterChatRoomItemMyMsgImageView,
      @NonNull LinearLayout adapterChatRoomItemMyMsgLayout,
      @NonNull TextView adapterChatRoomItemYourBlurPromptTextView,
      @NonNull ConstraintLayout adapterChatRoomItemYourContentLayout,
      @NonNull LottieAnimationView adapterChatRoomItemYourLikeLottieView,
      @NonNull ImageView adapterChatRoomItemYourMsgImageView,
      @NonNull RelativeLayout adapterChatRoomItemYourMsgLayout,
      @NonNull ImageView adapterChatRoomItemYourProfilePhotoImageView) {
    this.rootView = rootView;
    this.adapterChatRoomItemMyContentLayout = adapterChatRoomItemMyContentLayout;
    this.adapterChatRoomItemMyLikeLottieView = adapterChatRoomItemMyLikeLottieView;
    this.adapterChatRoomItemMyMsgImageView = adapterChatRoomItemMyMsgImageView;
    this.adapterChatRoomItemMyMsgLayout = adapterChatRoomItemMyMsgLayout;
    this.adapterChatRoomItemYourBlurPromptTextView = adapterChatRoomItemYourBlurPromptTextView;
    this.adapterChatRoomItemYourContentLayout = adapterChatRoomItemYourContentLayout;
    this.adapterChatRoomItemYourLikeLottieView = adapterChatRoomItemYourLikeLottieView;
    this.adapterChatRoomItemYourMsgImageView = adapterChatRoomItemYourMsgImageView;
    this.adapterChatRoomItemYourMsgLayout = adapterChatRoomItemYourMsgLayout;
    this.adapterChatRoomItemYourProfilePhotoImageView = adapterChatRoomItemYourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated row and not the parent, because attachToRoot is false.
    // Attaching, when requested, happens through addView, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups follow declaration order, and the first null ends the block. For example, if
    // the local message image is missing, the two earlier lookups succeed, id holds the message
    // image id, and the seven later views are never searched.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      // The generic lookup infers ConstraintLayout from the variable, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      ConstraintLayout adapterChatRoomItemMyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView adapterChatRoomItemMyLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgImageView;
      ImageView adapterChatRoomItemMyMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      LinearLayout adapterChatRoomItemMyMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgLayout == null) {
        break missingId;
      }

      // The blur prompt is required like every other child, so a layout without it cannot be bound
      // even though the local side never uses it.
      id = R.id.adapterChatRoomItem_yourBlurPromptTextView;
      TextView adapterChatRoomItemYourBlurPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourBlurPromptTextView == null) {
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

      id = R.id.adapterChatRoomItem_yourMsgImageView;
      ImageView adapterChatRoomItemYourMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      RelativeLayout adapterChatRoomItemYourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView adapterChatRoomItemYourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourProfilePhotoImageView == null) {
        break missingId;
      }

      // All ten children are non-null here, and the LinearLayout cast of the root is the final
      // step that can throw.
      return new ChatRoomItemPhotoBinding((LinearLayout) rootView,
          adapterChatRoomItemMyContentLayout, adapterChatRoomItemMyLikeLottieView,
          adapterChatRoomItemMyMsgImageView, adapterChatRoomItemMyMsgLayout,
          adapterChatRoomItemYourBlurPromptTextView, adapterChatRoomItemYourContentLayout,
          adapterChatRoomItemYourLikeLottieView, adapterChatRoomItemYourMsgImageView,
          adapterChatRoomItemYourMsgLayout, adapterChatRoomItemYourProfilePhotoImageView);
    }
    // Reached only through a break, so id names the lookup that failed; getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
