/*
 * Holds typed references to twenty child views of the activity_story_viewer layout, rooted at a
 * FrameLayout. They include a media3 PlayerView, two FrescoImageView instances and a
 * MultiProgressBar. Both inflate overloads end in bind, which resolves every child in a fixed
 * order and stops at the first one missing. Otherwise bind passes all twenty to the private
 * constructor in that same order. The fields are final, so each keeps the view found at bind time
 * even if the hierarchy is later changed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.progressbar.MultiProgressBar;

public final class ActivityStoryViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addStoryImageView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ImageView closeImageView;

  /**
   * A ConstraintLayout found by id under the root; it is a separate view from the FrameLayout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MultiProgressBar multiProgressBar;

  /**
   * Declared as RelativeLayout, so the view with this id must be of that type.
   */
  @NonNull
  public final RelativeLayout myStoryActionTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final FrescoImageView photoFrescoImageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView postTimeTextView;

  @NonNull
  public final ImageView reportImageView;

  @NonNull
  public final TextView storyContentMoreTextView;

  @NonNull
  public final TextView storyContentTextView;

  @NonNull
  public final ImageView storyLikeImageView;

  @NonNull
  public final FrescoImageView storyPhotoFrescoImageView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView viewerCountTextView;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means updating this
   * constructor, the assignments and the call in bind together.
   */
  private ActivityStoryViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addStoryImageView, @NonNull LinearLayout bottomLinearLayout,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView deleteImageView, @NonNull LinearLayout messageLinearLayout,
      @NonNull TextView messageTextView, @NonNull MultiProgressBar multiProgressBar,
      @NonNull RelativeLayout myStoryActionTextView, @NonNull TextView nicknameTextView,
      @NonNull FrescoImageView photoFrescoImageView, @NonNull PlayerView playerView,
      @NonNull TextView postTimeTextView, @NonNull ImageView reportImageView,
      @NonNull TextView storyContentMoreTextView, @NonNull TextView storyContentTextView,
      @NonNull ImageView storyLikeImageView, @NonNull FrescoImageView storyPhotoFrescoImageView,
      @NonNull LinearLayout topLinearLayout, @NonNull TextView viewerCountTextView) {
    this.rootView = rootView;
    this.addStoryImageView = addStoryImageView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.closeImageView = closeImageView;
    this.constraintLayout = constraintLayout;
    this.deleteImageView = deleteImageView;
    this.messageLinearLayout = messageLinearLayout;
    this.messageTextView = messageTextView;
    this.multiProgressBar = multiProgressBar;
    this.myStoryActionTextView = myStoryActionTextView;
    this.nicknameTextView = nicknameTextView;
    this.photoFrescoImageView = photoFrescoImageView;
    this.playerView = playerView;
    this.postTimeTextView = postTimeTextView;
    this.reportImageView = reportImageView;
    this.storyContentMoreTextView = storyContentMoreTextView;
    this.storyContentTextView = storyContentTextView;
    this.storyLikeImageView = storyLikeImageView;
    this.storyPhotoFrescoImageView = storyPhotoFrescoImageView;
    this.topLinearLayout = topLinearLayout;
    this.viewerCountTextView = viewerCountTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, the same object, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent adds it here, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_story_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryViewerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id at the view that was not found.
      // With twenty checks, the message names only the first failure even if several views are
      // missing.
      id = R.id.activityStoryViewer_addStoryImageView;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment. A view with this id but of another type throws ClassCastException, not the
      // NullPointerException below.
      ImageView addStoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (addStoryImageView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_messageLinearLayout;
      LinearLayout messageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearLayout == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_multiProgressBar;
      MultiProgressBar multiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressBar == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_myStoryActionTextView;
      RelativeLayout myStoryActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (myStoryActionTextView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // The two FrescoImageView lookups use different ids, photo and storyPhoto, and fill
      // different fields. Swapping the ids would bind each field to the other's view without any
      // error.
      id = R.id.activityStoryViewer_photoFrescoImageView;
      FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrescoImageView == null) {
        break missingId;
      }

      // The PlayerView is only looked up here; nothing in bind attaches a player to it.
      id = R.id.activityStoryViewer_playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_postTimeTextView;
      TextView postTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTimeTextView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_reportImageView;
      ImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // storyContentMoreTextView is checked before storyContentTextView, matching the field order.
      id = R.id.activityStoryViewer_storyContentMoreTextView;
      TextView storyContentMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyContentMoreTextView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_storyContentTextView;
      TextView storyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyContentTextView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_storyLikeImageView;
      ImageView storyLikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyLikeImageView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_storyPhotoFrescoImageView;
      FrescoImageView storyPhotoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityStoryViewer_topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty lookups found a view.
      id = R.id.activityStoryViewer_viewerCountTextView;
      TextView viewerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewerCountTextView == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. Several share a type, such
      // as the TextViews and ImageViews, so a swapped pair would compile and bind the wrong views.
      return new ActivityStoryViewerBinding((FrameLayout) rootView, addStoryImageView,
          bottomLinearLayout, closeImageView, constraintLayout, deleteImageView, messageLinearLayout,
          messageTextView, multiProgressBar, myStoryActionTextView, nicknameTextView,
          photoFrescoImageView, playerView, postTimeTextView, reportImageView,
          storyContentMoreTextView, storyContentTextView, storyLikeImageView,
          storyPhotoFrescoImageView, topLinearLayout, viewerCountTextView);
    }
    // Example: if the first eight views are found and myStoryActionTextView is not, id holds its
    // id. The exception text is then the fixed prefix joined with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
