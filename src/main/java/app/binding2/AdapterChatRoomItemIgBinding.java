/*
 * Binds the adapter_chat_room_item_ig layout, whose LinearLayout root holds ten named children:
 * layouts, text views and a profile ImageView, split into my and your groups. Only the
 * three-argument inflate exists, so callers must give a parent and say whether to attach. It
 * inflates without attaching, optionally adds the root to parent, and hands the root to bind. bind
 * looks up the ten ids one by one and throws a NullPointerException naming the first id it can't
 * find, so a binding exists only when every view is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatRoomItemIgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, unlike the your content layout, which is a LinearLayout; the view under this
   * id must match, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout adapterChatRoomItemMyContentLayout;

  @NonNull
  public final LinearLayout adapterChatRoomItemMyMsgLayout;

  @NonNull
  public final TextView adapterChatRoomItemMyMsgTextView;

  @NonNull
  public final TextView adapterChatRoomItemYourAgreeTextView;

  @NonNull
  public final LinearLayout adapterChatRoomItemYourCheckLayout;

  @NonNull
  public final LinearLayout adapterChatRoomItemYourContentLayout;

  @NonNull
  public final TextView adapterChatRoomItemYourDeniedTextView;

  @NonNull
  public final LinearLayout adapterChatRoomItemYourMsgLayout;

  @NonNull
  public final TextView adapterChatRoomItemYourMsgTextView;

  @NonNull
  public final ImageView adapterChatRoomItemYourProfilePhotoImageView;

  /**
   * Private, so instances come only from bind, which supplies views it has already found under one
   * root.
   */
  private AdapterChatRoomItemIgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adapterChatRoomItemMyContentLayout,
      @NonNull LinearLayout adapterChatRoomItemMyMsgLayout,
      @NonNull TextView adapterChatRoomItemMyMsgTextView,
      @NonNull TextView adapterChatRoomItemYourAgreeTextView,
      @NonNull LinearLayout adapterChatRoomItemYourCheckLayout,
      @NonNull LinearLayout adapterChatRoomItemYourContentLayout,
      @NonNull TextView adapterChatRoomItemYourDeniedTextView,
      @NonNull LinearLayout adapterChatRoomItemYourMsgLayout,
      @NonNull TextView adapterChatRoomItemYourMsgTextView,
      @NonNull ImageView adapterChatRoomItemYourProfilePhotoImageView) {
    this.rootView = rootView;
    this.adapterChatRoomItemMyContentLayout = adapterChatRoomItemMyContentLayout;
    this.adapterChatRoomItemMyMsgLayout = adapterChatRoomItemMyMsgLayout;
    this.adapterChatRoomItemMyMsgTextView = adapterChatRoomItemMyMsgTextView;
    this.adapterChatRoomItemYourAgreeTextView = adapterChatRoomItemYourAgreeTextView;
    this.adapterChatRoomItemYourCheckLayout = adapterChatRoomItemYourCheckLayout;
    this.adapterChatRoomItemYourContentLayout = adapterChatRoomItemYourContentLayout;
    this.adapterChatRoomItemYourDeniedTextView = adapterChatRoomItemYourDeniedTextView;
    this.adapterChatRoomItemYourMsgLayout = adapterChatRoomItemYourMsgLayout;
    this.adapterChatRoomItemYourMsgTextView = adapterChatRoomItemYourMsgTextView;
    this.adapterChatRoomItemYourProfilePhotoImageView = adapterChatRoomItemYourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true calls parent.addView and so needs a non-null parent; false leaves
   * attaching to the caller.
   */
  @NonNull
  public static AdapterChatRoomItemIgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without adding the
    // root; the returned View is then the layout's root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_ig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRoomItemIgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // Any break jumps past the return to the error path, with id holding the id of the failed
    // lookup.
    missingId: {
      // Each R.id constant must exist for this class to compile; finding the view at runtime also
      // needs that id inside this layout's tree.
      id = R.id.adapterChatRoomItem_myContentLayout;
      RelativeLayout adapterChatRoomItemMyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgLayout;
      LinearLayout adapterChatRoomItemMyMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_myMsgTextView;
      TextView adapterChatRoomItemMyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemMyMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourAgreeTextView;
      TextView adapterChatRoomItemYourAgreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourAgreeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourCheckLayout;
      LinearLayout adapterChatRoomItemYourCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourCheckLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      LinearLayout adapterChatRoomItemYourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourDeniedTextView;
      TextView adapterChatRoomItemYourDeniedTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourDeniedTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      LinearLayout adapterChatRoomItemYourMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgTextView;
      TextView adapterChatRoomItemYourMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourMsgTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourProfilePhotoImageView;
      ImageView adapterChatRoomItemYourProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatRoomItemYourProfilePhotoImageView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it runs only after all ten lookups succeed.
      return new AdapterChatRoomItemIgBinding((LinearLayout) rootView,
          adapterChatRoomItemMyContentLayout, adapterChatRoomItemMyMsgLayout,
          adapterChatRoomItemMyMsgTextView, adapterChatRoomItemYourAgreeTextView,
          adapterChatRoomItemYourCheckLayout, adapterChatRoomItemYourContentLayout,
          adapterChatRoomItemYourDeniedTextView, adapterChatRoomItemYourMsgLayout,
          adapterChatRoomItemYourMsgTextView, adapterChatRoomItemYourProfilePhotoImageView);
    }
    // Example: if the first four lookups succeed and adapterChatRoomItem_yourCheckLayout is
    // missing, the break at the fifth check stops the search, the message carries that id's
    // resource name, and the later five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
