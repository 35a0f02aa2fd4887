/*
 * Binds the adapter_chat_room_item_profile_comment layout. Its LinearLayout root holds two
 * parallel groups of views, one with names starting "my" and one with "your", plus
 * yourProfilePhotoImageView, which only the second group has. The three-argument inflate builds
 * the layout and calls bind, and bind can also wrap a tree that is already inflated. bind looks up
 * all nineteen views in order and returns a binding only if each one exists, so every instance
 * holds both groups. One missing ID raises a NullPointerException that names it.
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

public final class AdapterChatRoomItemProfileCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, while its counterpart yourContentLayout is a LinearLayout. Code that handles
   * both groups can treat the two content layouts alike only as ViewGroup.
   */
  @NonNull
  public final RelativeLayout myContentLayout;

  /**
   * A LottieAnimationView from the Lottie library; yourLikeLottieView is the matching view in the
   * other group.
   */
  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final ConstraintLayout myMsgLayout;

  @NonNull
  public final ImageView myMsgProfileCommentMsgAudioPlayImageView;

  @NonNull
  public final TextView myMsgProfileCommentMsgInfoTextView;

  /**
   * A ConstraintLayout with its own ID, separate from myMsgLayout. bind requires both, so removing
   * either from the layout makes every bind fail.
   */
  @NonNull
  public final ConstraintLayout myMsgProfileCommentMsgInfoView;

  @NonNull
  public final ImageView myMsgProfileCommentMsgLineImageView;

  @NonNull
  public final TextView myMsgProfileCommentMsgTextView;

  @NonNull
  public final TextView myMsgProfileCommentMsgTitleTextView;

  @NonNull
  public final LinearLayout yourContentLayout;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  @NonNull
  public final ImageView yourMsgProfileCommentMsgAudioPlayImageView;

  @NonNull
  public final TextView yourMsgProfileCommentMsgInfoTextView;

  @NonNull
  public final ConstraintLayout yourMsgProfileCommentMsgInfoView;

  @NonNull
  public final ImageView yourMsgProfileCommentMsgLineImageView;

  @NonNull
  public final TextView yourMsgProfileCommentMsgTextView;

  @NonNull
  public final TextView yourMsgProfileCommentMsgTitleTextView;

  /**
   * Has no counterpart in the "my" group; it is the last view looked up in bind.
   */
  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Private and called only from bind, with the nineteen views in parameter order. Many parameters
   * share a type, such as six TextViews and five ImageViews, so the compiler cannot catch two
   * arguments passed in swapped order.
   */
  private AdapterChatRoomItemProfileCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull ConstraintLayout myMsgLayout,
      @NonNull ImageView myMsgProfileCommentMsgAudioPlayImageView,
      @NonNull TextView myMsgProfileCommentMsgInfoTextView,
      @NonNull ConstraintLayout myMsgProfileCommentMsgInfoView,
      @NonNull ImageView myMsgProfileCommentMsgLineImageView,
      @NonNull TextView myMsgProfileCommentMsgTextView,
      @NonNull TextView myMsgProfileCommentMsgTitleTextView,
      @NonNull LinearLayout yourContentLayout, @NonNull LottieAnimationView yourLikeLottieView,
      @NonNull ConstraintLayout yourMsgLayout,
      @NonNull ImageView yourMsgProfileCommentMsgAudioPlayImageView,
      @NonNull TextView yourMsgProfileCommentMsgInfoTextView,
      @NonNull ConstraintLayout yourMsgProfileCommentMsgInfoView,
      @NonNull ImageView yourMsgProfileCommentMsgLineImageView,
      @NonNull TextView yourMsgProfileCommentMsgTextView,
      @NonNull TextView yourMsgProfileCommentMsgTitleTextView,
      @NonNull ImageView yourProfilePhotoImageView) {
    // Each parameter goes to the field of the same name. Because the fields are final, this is the
    // only place they are set.
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgProfileCommentMsgAudioPlayImageView = myMsgProfileCommentMsgAudioPlayImageView;
    this.myMsgProfileCommentMsgInfoTextView = myMsgProfileCommentMsgInfoTextView;
    this.myMsgProfileCommentMsgInfoView = myMsgProfileCommentMsgInfoView;
    this.myMsgProfileCommentMsgLineImageView = myMsgProfileCommentMsgLineImageView;
    this.myMsgProfileCommentMsgTextView = myMsgProfileCommentMsgTextView;
    this.myMsgProfileCommentMsgTitleTextView = myMsgProfileCommentMsgTitleTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgProfileCommentMsgAudioPlayImageView = yourMsgProfileCommentMsgAudioPlayImageView;
    this.yourMsgProfileCommentMsgInfoTextView = yourMsgProfileCommentMsgInfoTextView;
    this.yourMsgProfileCommentMsgInfoView = yourMsgProfileCommentMsgInfoView;
    this.yourMsgProfileCommentMsgLineImageView = yourMsgProfileCommentMsgLineImageView;
    this.yourMsgProfileCommentMsgTextView = yourMsgProfileCommentMsgTextView;
    this.yourMsgProfileCommentMsgTitleTextView = yourMsgProfileCommentMsgTitleTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout through the covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemProfileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only to size the root's layout
    // parameters. Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_profile_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemProfileCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before the null test, so after a break id identifies the first absent
    // view. A missing yourMsgLayout, the twelfth lookup, leaves id set to it and skips the
    // remaining seven.
    missingId: {
      id = R.id.adapterChatRoomItem_myContentLayout;
      // findChildViewById looks through the children of rootView, not rootView itself. The result
      // is cast to the local's type, so a matching ID on a view of another class throws
      // ClassCastException instead of breaking.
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

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgAudioPlayImageView;
      ImageView myMsgProfileCommentMsgAudioPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgAudioPlayImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgInfoTextView;
      TextView myMsgProfileCommentMsgInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgInfoTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgInfoView;
      ConstraintLayout myMsgProfileCommentMsgInfoView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgInfoView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgLineImageView;
      ImageView myMsgProfileCommentMsgLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgTextView;
      TextView myMsgProfileCommentMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgProfileCommentMsgTitleTextView;
      TextView myMsgProfileCommentMsgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myMsgProfileCommentMsgTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      // A LinearLayout here, unlike the RelativeLayout of myContentLayout. If the layout changes
      // either container's class, the matching local type and field must change with it.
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

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgAudioPlayImageView;
      ImageView yourMsgProfileCommentMsgAudioPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgAudioPlayImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgInfoTextView;
      TextView yourMsgProfileCommentMsgInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgInfoTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgInfoView;
      ConstraintLayout yourMsgProfileCommentMsgInfoView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgInfoView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgLineImageView;
      ImageView yourMsgProfileCommentMsgLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgLineImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgTextView;
      TextView yourMsgProfileCommentMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgProfileCommentMsgTitleTextView;
      TextView yourMsgProfileCommentMsgTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgProfileCommentMsgTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      // All nineteen views have been found by this point. The LinearLayout cast fails with
      // ClassCastException if the inflated root has another type, and that check comes only after
      // every lookup.
      return new AdapterChatRoomItemProfileCommentBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgLayout, myMsgProfileCommentMsgAudioPlayImageView,
          myMsgProfileCommentMsgInfoTextView, myMsgProfileCommentMsgInfoView,
          myMsgProfileCommentMsgLineImageView, myMsgProfileCommentMsgTextView,
          myMsgProfileCommentMsgTitleTextView, yourContentLayout, yourLikeLottieView, yourMsgLayout,
          yourMsgProfileCommentMsgAudioPlayImageView, yourMsgProfileCommentMsgInfoTextView,
          yourMsgProfileCommentMsgInfoView, yourMsgProfileCommentMsgLineImageView,
          yourMsgProfileCommentMsgTextView, yourMsgProfileCommentMsgTitleTextView,
          yourProfilePhotoImageView);
    }
    // getResourceName gives the ID's full package:type/name, which the message reports. This line
    // runs only when the labeled block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
