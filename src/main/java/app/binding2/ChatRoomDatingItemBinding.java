/*
 * Binds one chat-room row, inflated from the adapter_chat_room_item_dating layout under a
 * LinearLayout root, to typed references for its sixteen child views. The inflate method builds
 * the view tree and passes it to bind. Bind looks up each child by ID in a fixed order and stops
 * at the first one that is absent, reporting its resource name in a NullPointerException. The
 * private constructor runs only when all lookups succeed, so every public field of a returned
 * binding is non-null and points into the tree that getRoot returns.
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

import com.torvivex.justdating.R;

public final class ChatRoomDatingItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. Bind stores the passed-in view here
   * after casting it, so this is the same view the children were looked up under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout myContentLayout;

  @NonNull
  public final LinearLayout myMsgLayout;

  @NonNull
  public final TextView myMsgTextView;

  @NonNull
  public final ConstraintLayout yourContentLayout;

  @NonNull
  public final TextView yourMsgAgreeTextView;

  @NonNull
  public final TextView yourMsgDatingBriefTextView;

  @NonNull
  public final ConstraintLayout yourMsgDatingContentLayout;

  @NonNull
  public final TextView yourMsgDatingLocationTextView;

  @NonNull
  public final ConstraintLayout yourMsgDatingMainContentLayout;

  @NonNull
  public final TextView yourMsgDatingNicknameAgeTextView;

  @NonNull
  public final ImageView yourMsgDatingPhotoImageView;

  @NonNull
  public final TextView yourMsgDatingTitleTextView;

  @NonNull
  public final View yourMsgDividerView;

  @NonNull
  public final ConstraintLayout yourMsgLayout;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  @NonNull
  public final TextView yourTimeTextView;

  private ChatRoomDatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myContentLayout, @NonNull LinearLayout myMsgLayout,
      @NonNull TextView myMsgTextView, @NonNull ConstraintLayout yourContentLayout,
      @NonNull TextView yourMsgAgreeTextView, @NonNull TextView yourMsgDatingBriefTextView,
      @NonNull ConstraintLayout yourMsgDatingContentLayout,
      @NonNull TextView yourMsgDatingLocationTextView,
      @NonNull ConstraintLayout yourMsgDatingMainContentLayout,
      @NonNull TextView yourMsgDatingNicknameAgeTextView,
      @NonNull ImageView yourMsgDatingPhotoImageView, @NonNull TextView yourMsgDatingTitleTextView,
      @NonNull View yourMsgDividerView, @NonNull ConstraintLayout yourMsgLayout,
      @NonNull ImageView yourProfilePhotoImageView, @NonNull TextView yourTimeTextView) {
    this.rootView = rootView;
    this.myContentLayout = myContentLayout;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourContentLayout = yourContentLayout;
    this.yourMsgAgreeTextView = yourMsgAgreeTextView;
    this.yourMsgDatingBriefTextView = yourMsgDatingBriefTextView;
    this.yourMsgDatingContentLayout = yourMsgDatingContentLayout;
    this.yourMsgDatingLocationTextView = yourMsgDatingLocationTextView;
    this.yourMsgDatingMainContentLayout = yourMsgDatingMainContentLayout;
    this.yourMsgDatingNicknameAgeTextView = yourMsgDatingNicknameAgeTextView;
    this.yourMsgDatingPhotoImageView = yourMsgDatingPhotoImageView;
    this.yourMsgDatingTitleTextView = yourMsgDatingTitleTextView;
    this.yourMsgDividerView = yourMsgDividerView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
    this.yourTimeTextView = yourTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToRoot false, even when attaching. It still builds
   * the root's LayoutParams from parent but returns the row's own root instead of parent, which is
   * what bind needs. Attaching is then done by hand with addView, so attachToParent true requires
   * a non-null parent. There is no one-argument overload here, so every caller passes a parent or
   * null explicitly.
   */
  @NonNull
  public static ChatRoomDatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_room_item_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
   * labeled block lets a failed lookup jump past the constructor call while id still holds the ID
   * that failed. The error therefore names the first missing view in lookup order, and views after
   * it are not checked. The final cast needs rootView to be a LinearLayout; otherwise a
   * ClassCastException follows once all children have been found.
   */
  @NonNull
  public static ChatRoomDatingItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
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
      ConstraintLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgAgreeTextView;
      TextView yourMsgAgreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgAgreeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingBriefTextView;
      TextView yourMsgDatingBriefTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingBriefTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingContentLayout;
      ConstraintLayout yourMsgDatingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingLocationTextView;
      TextView yourMsgDatingLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingLocationTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingMainContentLayout;
      ConstraintLayout yourMsgDatingMainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingMainContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingNicknameAgeTextView;
      TextView yourMsgDatingNicknameAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingNicknameAgeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingPhotoImageView;
      ImageView yourMsgDatingPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDatingTitleTextView;
      TextView yourMsgDatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgDividerView;
      View yourMsgDividerView = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgDividerView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      ConstraintLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView yourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (yourProfilePhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourTimeTextView;
      TextView yourTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourTimeTextView == null) {
        break missingId;
      }

      return new ChatRoomDatingItemBinding((LinearLayout) rootView, myContentLayout, myMsgLayout,
          myMsgTextView, yourContentLayout, yourMsgAgreeTextView, yourMsgDatingBriefTextView,
          yourMsgDatingContentLayout, yourMsgDatingLocationTextView, yourMsgDatingMainContentLayout,
          yourMsgDatingNicknameAgeTextView, yourMsgDatingPhotoImageView, yourMsgDatingTitleTextView,
          yourMsgDividerView, yourMsgLayout, yourProfilePhotoImageView, yourTimeTextView);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, if the myMsgLayout
    // lookup failed, the name ends in id/adapterChatRoomItem_myMsgLayout. This needs the ID to
    // exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers need no try block. A layout that lacks any
    // required ID fails when the row is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
