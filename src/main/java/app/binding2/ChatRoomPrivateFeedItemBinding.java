/*
 * Maps the views of the adapter_chat_room_item_private_feed layout onto typed fields. inflate
 * builds the view tree and hands the root to bind. bind looks up nine child views by ID, in
 * declaration order, and throws on the first one that is absent. It reuses the
 * adapterChatRoomItem_ ID names that the private album item binding also uses, but here
 * yourContentLayout is found as a ConstraintLayout and the row adds a Lottie view and a message
 * photo. The root must be a LinearLayout.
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

public final class ChatRoomPrivateFeedItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout myContentLayout;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final TextView myMsgTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  /**
   * A LottieAnimationView from the Lottie library, looked up like any other child; bind fails if
   * the layout does not hold one under this ID.
   */
  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final LinearLayout yourMsgLayout;

  @NonNull
  public final ImageView yourMsgPhotoImageView;

  @NonNull
  public final TextView yourMsgTextView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Reachable only through bind, so every field is set from a lookup that has already passed its
   * null check.
   */
  private ChatRoomPrivateFeedItemBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout myContentLayout, @NonNull LinearLayout myMsgLayout,
      @NonNull TextView myMsgTextView, @NonNull ConstraintLayout yourContentLayout,
      @NonNull LottieAnimationView yourLikeLottieView, @NonNull LinearLayout yourMsgLayout,
      @NonNull ImageView yourMsgPhotoImageView, @NonNull TextView yourMsgTextView,
      @NonNull ImageView yourProfilePhotoImageView) {
    this.root = root;
    this.myContentLayout = myContentLayout;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgPhotoImageView = yourMsgPhotoImageView;
    this.yourMsgTextView = yourMsgTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatRoomPrivateFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies layout params but the tree is not yet added
    // to it.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_private_feed, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomPrivateFeedItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below reports the view that was missing, not
    // an earlier one.
    int id;
    // A break from any check jumps past the return to the throwing code after this block. The
    // order of the checks decides which ID is reported when several views are absent: the first
    // one listed wins.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      RelativeLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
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

      id = R.id.adapterChatRoomItem_yourContentLayout;
      // Declared as ConstraintLayout. If the layout held a different view class under this ID, the
      // assignment would fail with ClassCastException rather than take the null path.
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

      id = R.id.adapterChatRoomItem_yourMsgPhotoImageView;
      ImageView yourMsgPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView yourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind accepts only roots of that class.
      return new ChatRoomPrivateFeedItemBinding((LinearLayout) rootView, myContentLayout,
          myMsgLayout, myMsgTextView, yourContentLayout, yourLikeLottieView, yourMsgLayout,
          yourMsgPhotoImageView, yourMsgTextView, yourProfilePhotoImageView);
    }
    // Resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
