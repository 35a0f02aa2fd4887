/*
 * Holds typed references to the 21 child views of the adapter_chat_room_item_gift layout, so
 * callers reach them without repeated lookups. Instances come only from bind, which runs either on
 * a view inflated elsewhere or through inflate. bind looks up each child by id in field order and
 * either returns a fully filled binding or throws naming the first id it could not find, so no
 * field is ever null. A binding keeps no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

/**
 * Every public field is final and set once, so a view swapped into the hierarchy later is not seen
 * by an existing binding.
 */
public final class ChatRoomGiftItemBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind casts the given root to LinearLayout, so that
   * must be the layout's top-level type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The my-prefixed fields run through myMsgTextView and the your-prefixed ones follow; bind
   * requires every one of them, so the one layout must contain both groups.
   */
  @NonNull
  public final ConstraintLayout myContentLayout;

  @NonNull
  public final ImageView myGiftImageView;

  @NonNull
  public final ImageView myGiftStatusImageView;

  @NonNull
  public final TextView myGiftTextView;

  @NonNull
  public final ImageView myGiftTreasureImageView;

  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ConstraintLayout myMsgLayout;

  @NonNull
  public final TextView myMsgTextView;

  @NonNull
  public final TextView yourCheckTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final ImageView yourGiftImageView;

  @NonNull
  public final ImageView yourGiftStatusImageView;

  @NonNull
  public final TextView yourGiftTextView;

  @NonNull
  public final ImageView yourGiftTreasureImageView;

  @NonNull
  public final TextView yourGiftWineDropTextView;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  @NonNull
  public final TextView yourMsgTextView;

  @NonNull
  public final ImageView yourNoVipImageView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  @NonNull
  public final TextView yourWineDropFreeInfoTextView;

  /**
   * Private, so bind is the only source of instances. Neighbouring parameters often share a type
   * (ImageView, TextView), so a swapped pair here or in bind's call would still compile and
   * quietly bind the wrong views.
   */
  private ChatRoomGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myContentLayout, @NonNull ImageView myGiftImageView,
      @NonNull ImageView myGiftStatusImageView, @NonNull TextView myGiftTextView,
      @NonNull ImageView myGiftTreasureImageView, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ConstraintLayout myMsgLayout, @NonNull TextView myMsgTextView,
      @NonNull TextView yourCheckTextView, @NonNull ConstraintLayout yourContentLayout,
      @NonNull ImageView yourGiftImageView, @NonNull ImageView yourGiftStatusImageView,
      @NonNull TextView yourGiftTextView, @NonNull ImageView yourGiftTreasureImageView,
      @NonNull TextView yourGiftWineDropTextView, @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull ConstraintLayout yourMsgLayout, @NonNull TextView yourMsgTextView,
      @NonNull ImageView yourNoVipImageView, @NonNull ImageView yourProfilePhotoImageView,
      @NonNull TextView yourWineDropFreeInfoTextView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myGiftImageView = myGiftImageView;
    this.myGiftStatusImageView = myGiftStatusImageView;
    this.myGiftTextView = myGiftTextView;
    this.myGiftTreasureImageView = myGiftTreasureImageView;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourCheckTextView = yourCheckTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourGiftImageView = yourGiftImageView;
    this.yourGiftStatusImageView = yourGiftStatusImageView;
    this.yourGiftTextView = yourGiftTextView;
    this.yourGiftTreasureImageView = yourGiftTreasureImageView;
    this.yourGiftWineDropTextView = yourGiftWineDropTextView;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgTextView = yourMsgTextView;
    this.yourNoVipImageView = yourNoVipImageView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    this.yourWineDropFreeInfoTextView = yourWineDropFreeInfoTextView;
  }

  /**
   * Returns the same view bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters suited to it;
   * attachment is done by the explicit addView. With attachToParent true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ChatRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_room_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the children of rootView and never matches
   * rootView itself, so every required id must be on a descendant.
   */
  @NonNull
  public static ChatRoomGiftItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; a failed lookup breaks out with id still set to it, and
    // the error path reports that id.
    int id;
    // Labelled block giving every failed lookup one exit; only a pass where all 21 lookups succeed
    // reaches the return. If, for example, the third view, myGiftStatusImageView, is absent, id
    // keeps R.id.adapterChatRoomItem_myGiftStatusImageView, the other 18 lookups never run, and
    // only that id is named even if later views are missing too.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myGiftImageView;
      ImageView myGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (myGiftImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myGiftStatusImageView;
      ImageView myGiftStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (myGiftStatusImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myGiftTextView;
      TextView myGiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (myGiftTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myGiftTreasureImageView;
      ImageView myGiftTreasureImageView = ViewBindings.findChildViewById(rootView, id);
      if (myGiftTreasureImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      ConstraintLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgTextView;
      TextView myMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourCheckTextView;
      TextView yourCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourCheckTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      ConstraintLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourGiftImageView;
      ImageView yourGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourGiftImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourGiftStatusImageView;
      ImageView yourGiftStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourGiftStatusImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourGiftTextView;
      TextView yourGiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourGiftTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourGiftTreasureImageView;
      ImageView yourGiftTreasureImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourGiftTreasureImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourGiftWineDropTextView;
      TextView yourGiftWineDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourGiftWineDropTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (yourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      ConstraintLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourNoVipImageView;
      ImageView yourNoVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourNoVipImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourWineDropFreeInfoTextView;
      TextView yourWineDropFreeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourWineDropFreeInfoTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout; it runs after
      // all lookups, so a missing id is reported before a wrong root type.
      return new ChatRoomGiftItemBinding((LinearLayout) rootView, myContentLayout, myGiftImageView,
          myGiftStatusImageView, myGiftTextView, myGiftTreasureImageView, myLikeLottieView,
          myMsgLayout, myMsgTextView, yourCheckTextView, yourContentLayout, yourGiftImageView,
          yourGiftStatusImageView, yourGiftTextView, yourGiftTreasureImageView,
          yourGiftWineDropTextView, yourLikeLottieView, yourMsgLayout, yourMsgTextView,
          yourNoVipImageView, yourProfilePhotoImageView, yourWineDropFreeInfoTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
