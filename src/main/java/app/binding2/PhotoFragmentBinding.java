/*
 * Maps the views of the fragment_photo layout onto typed fields for a screen that shows an image
 * and a media3 PlayerView side by side. inflate builds the tree under an optional parent and hands
 * the root to bind. bind resolves eleven children by ID, in alphabetical field order, and throws
 * NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout,
 * and the private constructor runs only once every lookup has succeeded.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class PhotoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout because bind casts rootView to that class.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as plain View, so any view class placed under this ID in the layout is accepted.
   */
  @NonNull
  public final View leftTouchView;

  @NonNull
  public final ImageView photoCommentDisplayQuoteImageView;

  @NonNull
  public final TextView photoCommentDisplayTextView;

  @NonNull
  public final ConstraintLayout photoCommentDisplayView;

  @NonNull
  public final ImageView photoCommentImageView;

  @NonNull
  public final ImageView photoImageView;

  /**
   * A media3 PlayerView. It is bound here like any other child; what the player shows is set by
   * the code that uses this binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView requestInfoTextView;

  @NonNull
  public final TextView requestPrivateTextView;

  /**
   * Also a plain View, like leftTouchView, so its ID lookup places no constraint on its class.
   */
  @NonNull
  public final View rightTouchView;

  @NonNull
  public final ImageView unlockImageView;

  /**
   * Private, so the only path to an instance is bind, after all eleven lookups have returned
   * non-null views.
   */
  private PhotoFragmentBinding(@NonNull ConstraintLayout root, @NonNull View leftTouchView,
      @NonNull ImageView photoCommentDisplayQuoteImageView,
      @NonNull TextView photoCommentDisplayTextView,
      @NonNull ConstraintLayout photoCommentDisplayView,
      @NonNull ImageView photoCommentImageView, @NonNull ImageView photoImageView,
      @NonNull PlayerView playerView, @NonNull TextView requestInfoTextView,
      @NonNull TextView requestPrivateTextView, @NonNull View rightTouchView,
      @NonNull ImageView unlockImageView) {
    this.root = root;
    this.leftTouchView = leftTouchView;
    this.photoCommentDisplayQuoteImageView = photoCommentDisplayQuoteImageView;
    this.photoCommentDisplayTextView = photoCommentDisplayTextView;
    this.photoCommentDisplayView = photoCommentDisplayView;
    this.photoCommentImageView = photoCommentImageView;
    this.photoImageView = photoImageView;
    this.playerView = playerView;
    this.requestInfoTextView = requestInfoTextView;
    this.requestPrivateTextView = requestPrivateTextView;
    this.rightTouchView = rightTouchView;
    this.unlockImageView = unlockImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the decision to attach stays with the check below.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error message names the view that was absent.
    int id;
    // Any null lookup breaks here to the throwing code. Eleven checks run before the constructor,
    // and a layout missing several views reports only the first in this order.
    missingId: {
      id = R.id.fragmentPhoto_leftTouchView;
      View leftTouchView = ViewBindings.findChildViewById(rootView, id);
      if (leftTouchView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_photoCommentDisplayQuoteImageView;
      ImageView photoCommentDisplayQuoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentDisplayQuoteImageView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_photoCommentDisplayTextView;
      TextView photoCommentDisplayTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentDisplayTextView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_photoCommentDisplayView;
      ConstraintLayout photoCommentDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentDisplayView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_photoCommentImageView;
      ImageView photoCommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoCommentImageView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_playerView;
      // The generic lookup infers PlayerView from the declared type. A view of another class under
      // this ID would throw ClassCastException instead of taking the null path.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_requestInfoTextView;
      TextView requestInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestInfoTextView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_requestPrivateTextView;
      TextView requestPrivateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestPrivateTextView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_rightTouchView;
      View rightTouchView = ViewBindings.findChildViewById(rootView, id);
      if (rightTouchView == null) {
        break missingId;
      }

      id = R.id.fragmentPhoto_unlockImageView;
      ImageView unlockImageView = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the given view is not a ConstraintLayout.
      return new PhotoFragmentBinding((ConstraintLayout) rootView, leftTouchView,
          photoCommentDisplayQuoteImageView, photoCommentDisplayTextView, photoCommentDisplayView,
          photoCommentImageView, photoImageView, playerView, requestInfoTextView,
          requestPrivateTextView, rightTouchView, unlockImageView);
    }
    // Turns the ID into its resource name, such as the one ending in
    // fragmentPhoto_unlockImageView, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
