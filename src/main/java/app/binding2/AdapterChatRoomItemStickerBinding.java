/*
 * Binds a chat row layout whose my and your sides each have a content layout, a message image
 * view, a message LinearLayout and a LottieAnimationView, with one profile photo on the your side.
 * inflate builds the row from the sticker layout and passes its root to bind, which looks up all
 * nine children in order. A missing child makes bind throw, naming the first ID that was not
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class AdapterChatRoomItemStickerBinding implements ViewBinding {
  /**
   * Row root; bind requires the inflated layout to start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myContentLayout;

  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ImageView myMsgImageView;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ImageView yourMsgImageView;

  @NonNull
  public final LinearLayout yourMsgLayout;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Private. bind is the only caller and supplies views that have all passed their null checks.
   */
  private AdapterChatRoomItemStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ImageView myMsgImageView, @NonNull LinearLayout myMsgLayout,
      @NonNull ConstraintLayout yourContentLayout, @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull ImageView yourMsgImageView, @NonNull LinearLayout yourMsgLayout,
      @NonNull ImageView yourProfilePhotoImageView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgImageView = myMsgImageView;
    this.myMsgLayout = myMsgLayout;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgImageView = yourMsgImageView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root; a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_sticker, parent, false);
    // Adding by hand requires a non-null parent; with null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemStickerBinding bind(@NonNull View rootView) {
    int id;
    // Starts the chain of lookups; any break leaves the block before the constructor is reached.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      // The role QA binding does not read this image view ID, and it reads myMsgTextView, which is
      // not read here. The two bindings therefore expect different children under the same ID
      // prefix.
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
      // Typed as LinearLayout here, while the role QA binding reads the same ID as a
      // ConstraintLayout, so each binding must be given a root from its own layout.
      LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // All nine views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new AdapterChatRoomItemStickerBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgImageView, myMsgLayout, yourContentLayout, yourLikeLottieView,
          yourMsgImageView, yourMsgLayout, yourProfilePhotoImageView);
    }
    // Builds the message from the resource name of the failed ID, for example
    // <package>:id/adapterChatRoomItem_myMsgImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
