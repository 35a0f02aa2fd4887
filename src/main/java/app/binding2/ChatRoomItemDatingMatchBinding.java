/*
 * Holds typed references to fourteen child views of an inflated layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind finds each required child by id and builds the holder only when all are
 * present; otherwise it throws with the name of the first absent id. The ConstraintLayout root
 * stays private and is handed out by getRoot, and every field is final, so a holder stays tied to
 * one view tree.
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

public final class ChatRoomItemDatingMatchBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the view it was given; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contentDescTextView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Typed as a ConstraintLayout, and bind looks it up with that type, so only ViewGroup and
   * ConstraintLayout members are available on it.
   */
  @NonNull
  public final ConstraintLayout datingMatchBackgroundImageView;

  @NonNull
  public final TextView datingMatchContentTextView;

  @NonNull
  public final TextView datingMatchTitleTextView;

  @NonNull
  public final TextView myStateTextView;

  @NonNull
  public final ImageView myUserPhotoImageView;

  @NonNull
  public final TextView rejectTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView targetUserPhotoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView yourStateTextView;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned
   * non-null; no field of a built holder is null.
   */
  private ChatRoomItemDatingMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTextView, @NonNull TextView cancelTextView,
      @NonNull TextView contentDescTextView, @NonNull TextView contentTextView,
      @NonNull ConstraintLayout datingMatchBackgroundImageView,
      @NonNull TextView datingMatchContentTextView, @NonNull TextView datingMatchTitleTextView,
      @NonNull TextView myStateTextView, @NonNull ImageView myUserPhotoImageView,
      @NonNull TextView rejectTextView, @NonNull TextView subtitleTextView,
      @NonNull ImageView targetUserPhotoImageView, @NonNull TextView titleTextView,
      @NonNull TextView yourStateTextView) {
    this.rootView = rootView;
    this.agreeTextView = agreeTextView;
    this.cancelTextView = cancelTextView;
    this.contentDescTextView = contentDescTextView;
    this.contentTextView = contentTextView;
    this.datingMatchBackgroundImageView = datingMatchBackgroundImageView;
    this.datingMatchContentTextView = datingMatchContentTextView;
    this.datingMatchTitleTextView = datingMatchTitleTextView;
    this.myStateTextView = myStateTextView;
    this.myUserPhotoImageView = myUserPhotoImageView;
    this.rejectTextView = rejectTextView;
    this.subtitleTextView = subtitleTextView;
    this.targetUserPhotoImageView = targetUserPhotoImageView;
    this.titleTextView = titleTextView;
    this.yourStateTextView = yourStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomItemDatingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // expects; parent still lets the inflater build layout params. Only the three-argument form
    // exists here.
    View root = inflater.inflate(R.layout.adapter_chat_room_item_dating_match, parent, false);
    // Attaching is done here by hand; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemDatingMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are absent: if
      // both cancelTextView and rejectTextView are missing, the message names the cancel id
      // because it is checked first and the remaining lookups never run.
      id = R.id.adapterChatRoomItemDatingMatch_agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_contentDescTextView;
      TextView contentDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentDescTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_datingMatchBackgroundImageView;
      ConstraintLayout datingMatchBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (datingMatchBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_datingMatchContentTextView;
      TextView datingMatchContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingMatchContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_datingMatchTitleTextView;
      TextView datingMatchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datingMatchTitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_myStateTextView;
      TextView myStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (myStateTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_myUserPhotoImageView;
      ImageView myUserPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (myUserPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_rejectTextView;
      TextView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_targetUserPhotoImageView;
      ImageView targetUserPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (targetUserPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatRoomItemDatingMatch_yourStateTextView;
      TextView yourStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourStateTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all fourteen children were found.
      return new ChatRoomItemDatingMatchBinding((ConstraintLayout) rootView, agreeTextView,
          cancelTextView, contentDescTextView, contentTextView, datingMatchBackgroundImageView,
          datingMatchContentTextView, datingMatchTitleTextView, myStateTextView, myUserPhotoImageView,
          rejectTextView, subtitleTextView, targetUserPhotoImageView, titleTextView, yourStateTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException whose message is the fixed prefix followed by that
    // name, not an exception from the lookup itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
