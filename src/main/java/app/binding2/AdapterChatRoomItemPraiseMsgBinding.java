/*
 * Wraps the views of one chat room praise message item, whose root is a LinearLayout. The views
 * come in two parallel sets, one prefixed my and one prefixed your. Each set has a content layout,
 * a Lottie animation view, a message layout, two image views and two text views, and the your set
 * also has a profile photo image. inflate requires a parent argument and passes the root to bind,
 * which resolves all fifteen children in a fixed order and throws at the first missing one.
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

public final class AdapterChatRoomItemPraiseMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, while its counterpart yourContentLayout is a LinearLayout, so code that
   * treats both sets alike can only rely on their common ViewGroup type.
   */
  @NonNull
  public final RelativeLayout myContentLayout;

  /**
   * LottieAnimationView comes from the Lottie library. A view of another class under this id fails
   * bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ConstraintLayout myMsgLayout;

  @NonNull
  public final ImageView myMsgPraiseMsgImageView;

  @NonNull
  public final ImageView myMsgPraiseMsgLineImageView;

  @NonNull
  public final TextView myMsgPraiseMsgTextView;

  @NonNull
  public final TextView myMsgPraiseMsgTitleTextView;

  @NonNull
  public final LinearLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  @NonNull
  public final ImageView yourMsgPraiseMsgImageView;

  @NonNull
  public final ImageView yourMsgPraiseMsgLineImageView;

  @NonNull
  public final TextView yourMsgPraiseMsgTextView;

  @NonNull
  public final TextView yourMsgPraiseMsgTitleTextView;

  /**
   * The only view in the your set with no counterpart in the my set.
   */
  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Private, and reached only from bind once all fifteen views were found.
   */
  private AdapterChatRoomItemPraiseMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ConstraintLayout myMsgLayout, @NonNull ImageView myMsgPraiseMsgImageView,
      @NonNull ImageView myMsgPraiseMsgLineImageView, @NonNull TextView myMsgPraiseMsgTextView,
      @NonNull TextView myMsgPraiseMsgTitleTextView, @NonNull LinearLayout yourContentLayout,
      @NonNull LottieAnimationView yourLikeLottieView, @NonNull ConstraintLayout yourMsgLayout,
      @NonNull ImageView yourMsgPraiseMsgImageView,
      @NonNull ImageView yourMsgPraiseMsgLineImageView, @NonNull TextView yourMsgPraiseMsgTextView,
      @NonNull TextView yourMsgPraiseMsgTitleTextView,
      @NonNull ImageView yourProfilePhotoImageView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgPraiseMsgImageView = myMsgPraiseMsgImageView;
    this.myMsgPraiseMsgLineImageView = myMsgPraiseMsgLineImageView;
    this.myMsgPraiseMsgTextView = myMsgPraiseMsgTextView;
    this.myMsgPraiseMsgTitleTextView = myMsgPraiseMsgTitleTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgPraiseMsgImageView = yourMsgPraiseMsgImageView;
    this.yourMsgPraiseMsgLineImageView = yourMsgPraiseMsgLineImageView;
    this.yourMsgPraiseMsgTextView = yourMsgPraiseMsgTextView;
    this.yourMsgPraiseMsgTitleTextView = yourMsgPraiseMsgTitleTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static AdapterChatRoomItemPraiseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so parent only supplies its layout params.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_praise_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemPraiseMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id on the view that could not be
    // found.
    missingId: {
      // The my set is looked up first, then the your set, so when views from both are absent the
      // message names one from the my set.
      id = R.id.adapterChatRoomItem_myContentLayout;
      RelativeLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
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

      id = R.id.adapterChatRoomItem_myMsgPraiseMsgImageView;
      ImageView myMsgPraiseMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgPraiseMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgPraiseMsgLineImageView;
      ImageView myMsgPraiseMsgLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgPraiseMsgLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgPraiseMsgTextView;
      TextView myMsgPraiseMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgPraiseMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgPraiseMsgTitleTextView;
      TextView myMsgPraiseMsgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgPraiseMsgTitleTextView == null) {
        break missingId;
      }

      // Typed as LinearLayout here, unlike myContentLayout, so the view with this id must be a
      // LinearLayout or a subclass.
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

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      ConstraintLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgPraiseMsgImageView;
      ImageView yourMsgPraiseMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgPraiseMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgPraiseMsgLineImageView;
      ImageView yourMsgPraiseMsgLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgPraiseMsgLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgPraiseMsgTextView;
      TextView yourMsgPraiseMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgPraiseMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgPraiseMsgTitleTextView;
      TextView yourMsgPraiseMsgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgPraiseMsgTitleTextView == null) {
        break missingId;
      }

      // Final lookup. Getting past it means all fifteen fields are non-null.
      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterChatRoomItemPraiseMsgBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgLayout, myMsgPraiseMsgImageView, myMsgPraiseMsgLineImageView,
          myMsgPraiseMsgTextView, myMsgPraiseMsgTitleTextView, yourContentLayout,
          yourLikeLottieView, yourMsgLayout, yourMsgPraiseMsgImageView,
          yourMsgPraiseMsgLineImageView, yourMsgPraiseMsgTextView, yourMsgPraiseMsgTitleTextView,
          yourProfilePhotoImageView);
    }
    // For example, if every my view is found but yourLikeLottieView is not, id holds
    // adapterChatRoomItem_yourLikeLottieView, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
