/*
 * Holds typed references to the seven child views of the adapter_chat_room_item_icebreak layout,
 * whose top-level view is a ConstraintLayout. inflate inflates that layout and hands the root to
 * bind; bind looks up the views in field order and either builds the binding or throws naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ChatRoomIceBreakItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iceBreakBgImageView;

  @NonNull
  public final TextView iceBreakTextView;

  @NonNull
  public final TextView iceBreakTitleTextView;

  @NonNull
  public final ImageView wineDropBgImageView;

  @NonNull
  public final TextView wineDropContentTextView;

  @NonNull
  public final ImageView wineDropDropDownImageView;

  @NonNull
  public final TextView wineDropTitleTextView;

  /**
   * Private, so bind is the only caller; ImageView and TextView parameters are interleaved, so the
   * argument order in bind must match exactly.
   */
  private ChatRoomIceBreakItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iceBreakBgImageView, @NonNull TextView iceBreakTextView,
      @NonNull TextView iceBreakTitleTextView, @NonNull ImageView wineDropBgImageView,
      @NonNull TextView wineDropContentTextView, @NonNull ImageView wineDropDropDownImageView,
      @NonNull TextView wineDropTitleTextView) {
    this.rootView = rootView;
    this.iceBreakBgImageView = iceBreakBgImageView;
    this.iceBreakTextView = iceBreakTextView;
    this.iceBreakTitleTextView = iceBreakTitleTextView;
    this.wineDropBgImageView = wineDropBgImageView;
    this.wineDropContentTextView = wineDropContentTextView;
    this.wineDropDropDownImageView = wineDropDropDownImageView;
    this.wineDropTitleTextView = wineDropTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers always pass parent and attachToParent; with
   * attachToParent true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ChatRoomIceBreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_room_item_icebreak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomIceBreakItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the error path with id still naming the failed view. For example,
    // if iceBreakTitleTextView is missing, the first two lookups have run, the last four are
    // skipped, and the message names R.id.adapterChatRoomItemIceBreak_iceBreakTitleTextView.
    missingId: {
      id = R.id.adapterChatRoomItemIceBreak_iceBreakBgImageView;
      ImageView iceBreakBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakBgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_iceBreakTextView;
      TextView iceBreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_iceBreakTitleTextView;
      TextView iceBreakTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_wineDropBgImageView;
      ImageView wineDropBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropBgImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_wineDropContentTextView;
      TextView wineDropContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_wineDropDropDownImageView;
      ImageView wineDropDropDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropDropDownImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemIceBreak_wineDropTitleTextView;
      TextView wineDropTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (wineDropTitleTextView == null) {
        break missingId;
      }

      // Cast happens only after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ChatRoomIceBreakItemBinding((ConstraintLayout) rootView, iceBreakBgImageView,
          iceBreakTextView, iceBreakTitleTextView, wineDropBgImageView, wineDropContentTextView,
          wineDropDropDownImageView, wineDropTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
