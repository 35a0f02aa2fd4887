/*
 * Binds one list item layout holding two parallel sets of views, with fields prefixed my and your.
 * Each set has a content layout, an animation view, a message image and a message container, and
 * the your set adds a prompt text and a profile photo. inflate builds the item from its layout and
 * optionally attaches it to the given parent. bind resolves all ten children by ID in order and
 * throws on the first one absent, so every view in both sets is required by the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class AdapterChatRoomItemGifBinding implements ViewBinding {
  /**
   * Set in bind by casting the root to LinearLayout; getRoot returns it with that type.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout myContentLayout;

  public final LottieAnimationView myLikeLottieView;

  public final ImageView myMsgImageView;

  public final LinearLayout myMsgLayout;

  public final TextView yourBlurPromptTextView;

  public final ConstraintLayout yourContentLayout;

  public final LottieAnimationView yourLikeLottieView;

  public final ImageView yourMsgImageView;

  public final RelativeLayout yourMsgLayout;

  public final ImageView yourProfilePhotoImageView;

  /**
   * Private so that the only route to an instance is bind, which guarantees every argument is
   * non-null.
   */
  private AdapterChatRoomItemGifBinding(LinearLayout rootView,
      ConstraintLayout myContentLayout, LottieAnimationView myLikeLottieView,
      ImageView myMsgImageView, LinearLayout myMsgLayout,
      TextView yourBlurPromptTextView, ConstraintLayout yourContentLayout,
      LottieAnimationView yourLikeLottieView, ImageView yourMsgImageView,
      RelativeLayout yourMsgLayout, ImageView yourProfilePhotoImageView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgImageView = myMsgImageView;
    this.myMsgLayout = myMsgLayout;
    this.yourBlurPromptTextView = yourBlurPromptTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgImageView = yourMsgImageView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so a caller states the parent and the attach flag
   * explicitly; parent may be null only when attachToParent is false.
   */
  public static AdapterChatRoomItemGifBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent, while leaving the decision to attach to the flag.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterChatRoomItemGifBinding bind(View rootView) {
    int id;
    // Each ID is assigned before its lookup, so breaking out of this block leaves id set to the
    // first view that could not be found; later lookups do not run.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      // The generic lookup is cast to the local's type, so a view under this ID that is not a
      // LottieAnimationView throws ClassCastException instead of being reported as missing.
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgImageView;
      ImageView myMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      LinearLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourBlurPromptTextView;
      TextView yourBlurPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourBlurPromptTextView == null) {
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

      id = R.id.adapterChatRoomItem_yourMsgImageView;
      ImageView yourMsgImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      RelativeLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root type
      // surfaces only when every child exists.
      return new AdapterChatRoomItemGifBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgImageView, myMsgLayout, yourBlurPromptTextView, yourContentLayout,
          yourLikeLottieView, yourMsgImageView, yourMsgLayout, yourProfilePhotoImageView);
    }
    // Turns the numeric ID left in id into its resource name, so the exception message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
