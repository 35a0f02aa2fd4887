/*
 * Holds typed references to a layout whose root is a LinearLayout and that has seventeen required
 * descendant views. The views form two parallel sets: eight named with the my prefix, and nine
 * named with the your prefix, the extra one being yourProfilePhotoImageView. Only the
 * three-argument inflate is offered, so callers must always pass a parent choice and an attach
 * flag. bind resolves the views in constructor order and throws, naming the first absent id. A
 * binding is built only when all seventeen views are present.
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

public final class AdapterChatRoomItemFeedReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, while its counterpart yourContentLayout is a LinearLayout, so the
   * layout must match each declared type independently or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout myContentLayout;

  /**
   * Both Lottie views, this one and yourLikeLottieView, must be LottieAnimationView instances or
   * subclasses, or the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ImageView myMsgFeedReplyImageView;

  @NonNull
  public final ImageView myMsgFeedReplyLineImageView;

  @NonNull
  public final ImageView myMsgFeedReplyRatingImageView;

  @NonNull
  public final TextView myMsgFeedReplyTextView;

  @NonNull
  public final TextView myMsgFeedReplyTitleTextView;

  /**
   * myMsgLayout and yourMsgLayout are both ConstraintLayouts, looked up separately under distinct
   * ids.
   */
  @NonNull
  public final ConstraintLayout myMsgLayout;

  @NonNull
  public final LinearLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ImageView yourMsgFeedReplyImageView;

  @NonNull
  public final ImageView yourMsgFeedReplyLineImageView;

  @NonNull
  public final ImageView yourMsgFeedReplyRatingImageView;

  @NonNull
  public final TextView yourMsgFeedReplyTextView;

  @NonNull
  public final TextView yourMsgFeedReplyTitleTextView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  /**
   * The only view in the your set without a my counterpart; bind checks it last, so it is named
   * only when every earlier view is present.
   */
  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Only bind calls this constructor, with all seventeen views already found non-null.
   */
  private AdapterChatRoomItemFeedReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ImageView myMsgFeedReplyImageView, @NonNull ImageView myMsgFeedReplyLineImageView,
      @NonNull ImageView myMsgFeedReplyRatingImageView, @NonNull TextView myMsgFeedReplyTextView,
      @NonNull TextView myMsgFeedReplyTitleTextView, @NonNull ConstraintLayout myMsgLayout,
      @NonNull LinearLayout yourContentLayout, @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull ImageView yourMsgFeedReplyImageView,
      @NonNull ImageView yourMsgFeedReplyLineImageView,
      @NonNull ImageView yourMsgFeedReplyRatingImageView, @NonNull TextView yourMsgFeedReplyTextView,
      @NonNull TextView yourMsgFeedReplyTitleTextView, @NonNull ConstraintLayout yourMsgLayout,
      @NonNull ImageView yourProfilePhotoImageView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgFeedReplyImageView = myMsgFeedReplyImageView;
    this.myMsgFeedReplyLineImageView = myMsgFeedReplyLineImageView;
    this.myMsgFeedReplyRatingImageView = myMsgFeedReplyRatingImageView;
    this.myMsgFeedReplyTextView = myMsgFeedReplyTextView;
    this.myMsgFeedReplyTitleTextView = myMsgFeedReplyTitleTextView;
    this.myMsgLayout = myMsgLayout;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgFeedReplyImageView = yourMsgFeedReplyImageView;
    this.yourMsgFeedReplyLineImageView = yourMsgFeedReplyLineImageView;
    this.yourMsgFeedReplyRatingImageView = yourMsgFeedReplyRatingImageView;
    this.yourMsgFeedReplyTextView = yourMsgFeedReplyTextView;
    this.yourMsgFeedReplyTitleTextView = yourMsgFeedReplyTitleTextView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemFeedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only shapes the root's layout params, and any
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_feed_reply, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemFeedReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding the failing id, so control skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      // The generic result is cast to RelativeLayout on assignment; a view with this id of another
      // layout class throws ClassCastException rather than being reported missing.
      RelativeLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgFeedReplyImageView;
      ImageView myMsgFeedReplyImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgFeedReplyImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgFeedReplyLineImageView;
      ImageView myMsgFeedReplyLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgFeedReplyLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgFeedReplyRatingImageView;
      ImageView myMsgFeedReplyRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgFeedReplyRatingImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgFeedReplyTextView;
      TextView myMsgFeedReplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgFeedReplyTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgFeedReplyTitleTextView;
      TextView myMsgFeedReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgFeedReplyTitleTextView == null) {
        break missingId;
      }

      // Every id in this method shares the adapterChatRoomItem_ prefix; the my and your views
      // differ only in the part after it.
      id = R.id.adapterChatRoomItem_myMsgLayout;
      ConstraintLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      // Must be a LinearLayout, unlike myContentLayout above, which must be a RelativeLayout.
      LinearLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (yourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgFeedReplyImageView;
      ImageView yourMsgFeedReplyImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgFeedReplyImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgFeedReplyLineImageView;
      ImageView yourMsgFeedReplyLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgFeedReplyLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgFeedReplyRatingImageView;
      ImageView yourMsgFeedReplyRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgFeedReplyRatingImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgFeedReplyTextView;
      TextView yourMsgFeedReplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgFeedReplyTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgFeedReplyTitleTextView;
      TextView yourMsgFeedReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgFeedReplyTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      ConstraintLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      // Last lookup: when it succeeds, all seventeen references are non-null and the constructor
      // call below is reached.
      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new AdapterChatRoomItemFeedReplyBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgFeedReplyImageView, myMsgFeedReplyLineImageView,
          myMsgFeedReplyRatingImageView, myMsgFeedReplyTextView, myMsgFeedReplyTitleTextView,
          myMsgLayout, yourContentLayout, yourLikeLottieView, yourMsgFeedReplyImageView,
          yourMsgFeedReplyLineImageView, yourMsgFeedReplyRatingImageView, yourMsgFeedReplyTextView,
          yourMsgFeedReplyTitleTextView, yourMsgLayout, yourProfilePhotoImageView);
    }
    // For a missing myContentLayout, the message ends in id/adapterChatRoomItem_myContentLayout.
    // An id that the resources cannot resolve makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
