/*
 * Binds the chat-list bar layout's views to typed fields under a ConstraintLayout root. The class
 * has no inflate method, so callers inflate the layout themselves and hand its root to bind. bind
 * finds five children by ID, reuses the root as a sixth field, and either builds the holder or
 * throws naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class AdapterChatListBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterChatListBarCircleIconImageView;

  @NonNull
  public final TextView adapterChatListBarContentTextView;

  @NonNull
  public final TextView adapterChatListBarCountTextView;

  /**
   * The same ConstraintLayout that getRoot returns, taken from the cast root rather than looked
   * up.
   */
  @NonNull
  public final ConstraintLayout adapterChatListBarLayout;

  @NonNull
  public final ImageView adapterChatListBarPhotoImageView;

  @NonNull
  public final AppCompatImageView adapterChatListBarRightViewTextView;

  /**
   * Argument order must match this list: two ImageView and two TextView parameters share types, so
   * a swap would compile but cross-wire the fields.
   */
  private AdapterChatListBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterChatListBarCircleIconImageView,
      @NonNull TextView adapterChatListBarContentTextView,
      @NonNull TextView adapterChatListBarCountTextView,
      @NonNull ConstraintLayout adapterChatListBarLayout,
      @NonNull ImageView adapterChatListBarPhotoImageView,
      @NonNull AppCompatImageView adapterChatListBarRightViewTextView) {
    this.rootView = rootView;
    this.adapterChatListBarCircleIconImageView = adapterChatListBarCircleIconImageView;
    this.adapterChatListBarContentTextView = adapterChatListBarContentTextView;
    this.adapterChatListBarCountTextView = adapterChatListBarCountTextView;
    this.adapterChatListBarLayout = adapterChatListBarLayout;
    this.adapterChatListBarPhotoImageView = adapterChatListBarPhotoImageView;
    this.adapterChatListBarRightViewTextView = adapterChatListBarRightViewTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only entry point, so the view passed in must already contain every required ID; a plain
   * View that is not a ConstraintLayout fails at the cast below.
   */
  @NonNull
  public static AdapterChatListBarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the shared error path, so id always names the view that
    // failed.
    missingId: {
      id = R.id.adapterChatListBar_circleIconImageView;
      ImageView adapterChatListBarCircleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListBarCircleIconImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListBar_contentTextView;
      TextView adapterChatListBarContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListBarContentTextView == null) {
        break missingId;
      }

      id = R.id.adapterChatListBar_countTextView;
      TextView adapterChatListBarCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListBarCountTextView == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks below the root; this happens
      // after three lookups, so missing-ID errors for those three win over a wrong root type.
      ConstraintLayout adapterChatListBarLayout = (ConstraintLayout) rootView;

      id = R.id.adapterChatListBar_photoImageView;
      ImageView adapterChatListBarPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListBarPhotoImageView == null) {
        break missingId;
      }

      id = R.id.adapterChatListBar_rightViewTextView;
      AppCompatImageView adapterChatListBarRightViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (adapterChatListBarRightViewTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object stored as
      // adapterChatListBarLayout.
      return new AdapterChatListBarBinding((ConstraintLayout) rootView,
          adapterChatListBarCircleIconImageView, adapterChatListBarContentTextView,
          adapterChatListBarCountTextView, adapterChatListBarLayout,
          adapterChatListBarPhotoImageView, adapterChatListBarRightViewTextView);
    }
    // For example, a root lacking only the count text view stops at that lookup, and the message
    // ends with ":id/adapterChatListBar_countTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
