/*
 * Holds typed references to the twelve child views of the adapter_chat_room_item_text layout,
 * rooted at a LinearLayout. Four of the views have names starting with my and eight with your. The
 * only inflate method takes a parent and a flag and ends in bind. bind finds each child in field
 * order and builds the object, whose fields are final, or throws a NullPointerException naming the
 * first child not found.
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

public final class AdapterChatRoomItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myContentLayout;

  /**
   * The two LottieAnimationView fields are separate views, one in each group. bind neither starts
   * nor configures either animation.
   */
  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final TextView myMsgTextView;

  @NonNull
  public final TextView yourCheckTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final LinearLayout yourMsgLayout;

  @NonNull
  public final TextView yourMsgTextView;

  @NonNull
  public final ImageView yourNoVipImageView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  @NonNull
  public final TextView yourWineDropFreeInfoTextView;

  /**
   * Parameters follow the same order as the lookups in bind and the assignments below, with the my
   * views before the your views.
   */
  private AdapterChatRoomItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull LinearLayout myMsgLayout, @NonNull TextView myMsgTextView,
      @NonNull TextView yourCheckTextView, @NonNull ConstraintLayout yourContentLayout,
      @NonNull LottieAnimationView yourLikeLottieView, @NonNull LinearLayout yourMsgLayout,
      @NonNull TextView yourMsgTextView, @NonNull ImageView yourNoVipImageView,
      @NonNull ImageView yourProfilePhotoImageView,
      @NonNull TextView yourWineDropFreeInfoTextView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourCheckTextView = yourCheckTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgTextView = yourMsgTextView;
    this.yourNoVipImageView = yourNoVipImageView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    this.yourWineDropFreeInfoTextView = yourWineDropFreeInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that was given to bind.
    return rootView;
  }

  /**
   * This is the only inflate method of this class. parent may be null only when attachToParent is
   * false, because addView is called on it otherwise.
   */
  @NonNull
  public static AdapterChatRoomItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters while leaving the add to the next
    // step.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and set id first, so a break leaves id at the absent view.
      id = R.id.adapterChatRoomItem_myContentLayout;
      // The generic result is cast to ConstraintLayout at this assignment. A view of another type
      // with this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      LinearLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgTextView;
      TextView myMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgTextView == null) {
        break missingId;
      }

      // This is the first of the your views; if any of the four my views is missing, bind stops
      // before this point.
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

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (yourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgTextView == null) {
        break missingId;
      }

      // yourNoVipImageView and yourProfilePhotoImageView share a type, so their ids must not be
      // swapped. Doing so would bind each field to the other's view without any error.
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

      // This is the last lookup; passing it means all twelve children were found.
      id = R.id.adapterChatRoomItem_yourWineDropFreeInfoTextView;
      TextView yourWineDropFreeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourWineDropFreeInfoTextView == null) {
        break missingId;
      }

      // Several arguments share a type, such as the TextViews and LinearLayouts. Their order must
      // match the constructor exactly, or views bind to the wrong fields with no error.
      return new AdapterChatRoomItemTextBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgLayout, myMsgTextView, yourCheckTextView, yourContentLayout,
          yourLikeLottieView, yourMsgLayout, yourMsgTextView, yourNoVipImageView,
          yourProfilePhotoImageView, yourWineDropFreeInfoTextView);
    }
    // Example: with all my views found and yourCheckTextView absent, id holds yourCheckTextView's
    // id. The message is then the fixed prefix plus its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
