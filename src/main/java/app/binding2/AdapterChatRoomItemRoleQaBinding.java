/*
 * Binds a chat row layout with two sides, fields prefixed my and your. Each side has a content
 * layout, a message layout, message text and a LottieAnimationView, and the your side adds two
 * photo image views, title and subtitle text, and left and right button views. inflate always
 * takes a parent argument and forwards the inflated root to bind. bind resolves the fourteen
 * children in declaration order and throws on the first one missing, so a returned binding has
 * every field set.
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

public final class AdapterChatRoomItemRoleQaBinding implements ViewBinding {
  /**
   * Root of the row, a LinearLayout; both the my and your content layouts are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myContentLayout;

  @NonNull
  public final LottieAnimationView myLikeLottieView;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final TextView myMsgTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final TextView yourLeftButtonTextView;

  @NonNull
  public final LottieAnimationView yourLikeLottieView;

  @NonNull
  public final ImageView yourMainPhotoImageView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  @NonNull
  public final TextView yourMsgTextView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  /**
   * Declared as an ImageView. bind assigns the view under its ID to this type, so the layout must
   * place an ImageView there.
   */
  @NonNull
  public final ImageView yourRightButtonTextView;

  @NonNull
  public final TextView yourSubTitleTextView;

  @NonNull
  public final TextView yourTitleTextView;

  /**
   * Receives the fourteen views in the same order as the fields; only bind calls it.
   */
  private AdapterChatRoomItemRoleQaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myContentLayout, @NonNull LottieAnimationView myLikeLottieView,
      @NonNull LinearLayout myMsgLayout, @NonNull TextView myMsgTextView,
      @NonNull ConstraintLayout yourContentLayout, @NonNull TextView yourLeftButtonTextView,
      @NonNull LottieAnimationView yourLikeLottieView, @NonNull ImageView yourMainPhotoImageView,
      @NonNull ConstraintLayout yourMsgLayout, @NonNull TextView yourMsgTextView,
      @NonNull ImageView yourProfilePhotoImageView, @NonNull ImageView yourRightButtonTextView,
      @NonNull TextView yourSubTitleTextView, @NonNull TextView yourTitleTextView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myLikeLottieView = myLikeLottieView;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourLeftButtonTextView = yourLeftButtonTextView;
    this.yourLikeLottieView = yourLikeLottieView;
    this.yourMainPhotoImageView = yourMainPhotoImageView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgTextView = yourMsgTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    this.yourRightButtonTextView = yourRightButtonTextView;
    this.yourSubTitleTextView = yourSubTitleTextView;
    this.yourTitleTextView = yourTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRoomItemRoleQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the row root. The inflater never attaches, so root is
    // the row itself and not the parent.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_role_qa, parent, false);
    // When true, parent must be non-null; when false, the caller adds getRoot() to its container
    // later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemRoleQaBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this block, and breaking out of it is the only way to reach the
    // error path below.
    missingId: {
      // IDs carry the adapterChatRoomItem_ prefix that the sticker row binding also uses, so each
      // lookup depends on which layout root is passed in.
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
      ConstraintLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLeftButtonTextView;
      TextView yourLeftButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourLeftButtonTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourLikeLottieView;
      LottieAnimationView yourLikeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (yourLikeLottieView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMainPhotoImageView;
      ImageView yourMainPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMainPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      // This ID is read as a ConstraintLayout here but as a LinearLayout in the sticker binding. A
      // LinearLayout under this ID throws ClassCastException at this assignment rather than
      // reaching the null check.
      ConstraintLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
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

      id = R.id.adapterChatRoomItem_yourRightButtonTextView;
      ImageView yourRightButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourRightButtonTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourSubTitleTextView;
      TextView yourSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourTitleTextView;
      TextView yourTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourTitleTextView == null) {
        break missingId;
      }

      // Only reached when every lookup above returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new AdapterChatRoomItemRoleQaBinding((LinearLayout) rootView, myContentLayout,
          myLikeLottieView, myMsgLayout, myMsgTextView, yourContentLayout, yourLeftButtonTextView,
          yourLikeLottieView, yourMainPhotoImageView, yourMsgLayout, yourMsgTextView,
          yourProfilePhotoImageView, yourRightButtonTextView, yourSubTitleTextView,
          yourTitleTextView);
    }
    // id still holds the failing lookup and is turned into its full resource name; for example, it
    // is adapterChatRoomItem_yourTitleTextView if only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
