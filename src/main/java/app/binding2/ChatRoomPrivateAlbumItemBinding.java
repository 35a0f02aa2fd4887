/*
 * Maps the views of the adapter_chat_room_item_private_album layout onto typed fields, so callers
 * reach them without doing their own lookups. inflate builds the view tree and passes its root to
 * bind. bind looks up ten child views by ID in a fixed order and stops at the first one that is
 * absent. Only bind calls the private constructor, so a returned object always holds ten non-null
 * children. The root view must be a LinearLayout, because bind casts it before constructing.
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

public final class ChatRoomPrivateAlbumItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * from View to LinearLayout.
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
  public final TextView yourAgreeTextView;

  @NonNull
  public final LinearLayout yourCheckLayout;

  @NonNull
  public final LinearLayout yourContentLayout;

  @NonNull
  public final TextView yourDeniedTextView;

  @NonNull
  public final LinearLayout yourMsgLayout;

  @NonNull
  public final TextView yourMsgTextView;

  @NonNull
  public final ImageView yourProfilePhotoImageView;

  private ChatRoomPrivateAlbumItemBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout myContentLayout, @NonNull LinearLayout myMsgLayout,
      @NonNull TextView myMsgTextView, @NonNull TextView yourAgreeTextView,
      @NonNull LinearLayout yourCheckLayout, @NonNull LinearLayout yourContentLayout,
      @NonNull TextView yourDeniedTextView, @NonNull LinearLayout yourMsgLayout,
      @NonNull TextView yourMsgTextView, @NonNull ImageView yourProfilePhotoImageView) {
    this.root = root;
    this.myContentLayout = myContentLayout;
    this.myMsgLayout = myMsgLayout;
    this.myMsgTextView = myMsgTextView;
    this.yourAgreeTextView = yourAgreeTextView;
    this.yourCheckLayout = yourCheckLayout;
    this.yourContentLayout = yourContentLayout;
    this.yourDeniedTextView = yourDeniedTextView;
    this.yourMsgLayout = yourMsgLayout;
    this.yourMsgTextView = yourMsgTextView;
    this.yourProfilePhotoImageView = yourProfilePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatRoomPrivateAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding the root to parent yet.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_private_album, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomPrivateAlbumItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below; reaching the
    // return inside means all ten views were found.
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

      id = R.id.adapterChatRoomItem_yourAgreeTextView;
      TextView yourAgreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourAgreeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourCheckLayout;
      LinearLayout yourCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourCheckLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourContentLayout;
      LinearLayout yourContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourDeniedTextView;
      TextView yourDeniedTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourDeniedTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItem_yourMsgLayout;
      LinearLayout yourMsgLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new ChatRoomPrivateAlbumItemBinding((LinearLayout) rootView, myContentLayout,
          myMsgLayout, myMsgTextView, yourAgreeTextView, yourCheckLayout, yourContentLayout,
          yourDeniedTextView, yourMsgLayout, yourMsgTextView, yourProfilePhotoImageView);
    }
    // Converts the numeric ID into its full resource name, so a missing yourMsgLayout yields a
    // message ending in adapterChatRoomItem_yourMsgLayout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
