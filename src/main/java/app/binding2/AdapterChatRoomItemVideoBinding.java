/*
 * Binds a chat room list item layout with a LinearLayout root and twelve required child views:
 * five whose names start with my and seven whose names start with your. bind looks them up one by
 * one in declaration order and returns a binding only when all twelve exist, so a single inflated
 * layout must contain both sets at once. Only the three-argument inflate is offered, so callers
 * must always state the parent and whether to attach.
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

public final class AdapterChatRoomItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myContentLayout;

  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ConstraintLayout myMsgLayout;

  @NonNull
  public final TextView myMsgVideoDurationTextView;

  @NonNull
  public final ImageView myMsgVideoImageView;

  @NonNull
  public final TextView yourBlurPromptTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  /**
   * Unlike myMsgLayout, this is a RelativeLayout. If the layout's element type changes, this field
   * type must change with it, or bind fails with ClassCastException at the matching lookup.
   */
  @NonNull
  public final RelativeLayout yourMsgLayout;

  @NonNull
  public final ImageView yourMsgVideoImageView;

  @NonNull
  public final TextView yourMsgVideoPlayTextView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * The constructor is private, so every instance comes from bind and has passed all twelve null
   * checks.
   */
  private AdapterChatRoomItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ConstraintLayout myMsgLayout, @NonNull TextView myMsgVideoDurationTextView,
      @NonNull ImageView myMsgVideoImageView, @NonNull TextView yourBlurPromptTextView,
      @NonNull ConstraintLayout yourContentLayout, @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull RelativeLayout yourMsgLayout, @NonNull ImageView yourMsgVideoImageView,
      @NonNull TextView yourMsgVideoPlayTextView, @NonNull ImageView yourProfilePhotoImageView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgVideoDurationTextView = myMsgVideoDurationTextView;
    this.myMsgVideoImageView = myMsgVideoImageView;
    this.yourBlurPromptTextView = yourBlurPromptTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgVideoImageView = yourMsgVideoImageView;
    this.yourMsgVideoPlayTextView = yourMsgVideoPlayTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the binding, not the view, so the caller reads the inflated item through
    // getRoot(). The parent only supplies layout parameters; any attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order the fields are declared. The first null stops the
    // search, so later ids are never checked and the error names only one missing view.
    missingId: {
      // R ids are shared across the whole app, so the same id names can appear in other layouts.
      // This lookup searches only the subtree under this root.
      id = R.id.adapterChatRoomItem_myContentLayout;
      ConstraintLayout myContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myLikeLottieView;
      // A view found under this id is stored as is; bind does not start, load or configure any
      // animation on it.
      LottieAnimationView myLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      ConstraintLayout myMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgVideoDurationTextView;
      TextView myMsgVideoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgVideoDurationTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgVideoImageView;
      ImageView myMsgVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgVideoImageView == null) {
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

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      RelativeLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgVideoImageView;
      ImageView yourMsgVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgVideoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgVideoPlayTextView;
      TextView yourMsgVideoPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgVideoPlayTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. It runs only after all
      // twelve lookups have succeeded.
      return new AdapterChatRoomItemVideoBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgLayout, myMsgVideoDurationTextView, myMsgVideoImageView,
          yourBlurPromptTextView, yourContentLayout, yourLikeLottieView, yourMsgLayout,
          yourMsgVideoImageView, yourMsgVideoPlayTextView, yourProfilePhotoImageView);
    }
    // The reported name comes from the id held when the break fired. For example, if only
    // yourProfilePhotoImageView is missing, eleven lookups succeed and the message names
    // adapterChatRoomItem_yourProfilePhotoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
