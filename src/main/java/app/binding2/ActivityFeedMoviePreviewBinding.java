/*
 * Inflates or wraps the feed movie preview layout and holds typed references to its back image,
 * its media player view and its play overlay image. Callers either go through inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree that already exists. Both
 * paths end in one immutable holder whose getRoot returns the top FrameLayout. bind resolves the
 * three children in a fixed order and throws on the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityFeedMoviePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityFeedMoviePreviewBackImageView;

  @NonNull
  public final PlayerView activityFeedMoviePreviewPlayerView;

  @NonNull
  public final ImageView activityFeedMoviePreviewVideoPlayImageView;

  private ActivityFeedMoviePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityFeedMoviePreviewBackImageView,
      @NonNull PlayerView activityFeedMoviePreviewPlayerView,
      @NonNull ImageView activityFeedMoviePreviewVideoPlayImageView) {
    this.rootView = rootView;
    this.activityFeedMoviePreviewBackImageView = activityFeedMoviePreviewBackImageView;
    this.activityFeedMoviePreviewPlayerView = activityFeedMoviePreviewPlayerView;
    this.activityFeedMoviePreviewVideoPlayImageView = activityFeedMoviePreviewVideoPlayImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedMoviePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedMoviePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs. Attaching is done by hand below,
    // which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_movie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedMoviePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was missing. For example, if the back image is found but the player view is not, id holds
    // the player view id and the thrown message names that resource.
    missingId: {
      id = R.id.activityFeedMoviePreview_backImageView;
      ImageView activityFeedMoviePreviewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMoviePreviewBackImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedMoviePreview_playerView;
      PlayerView activityFeedMoviePreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMoviePreviewPlayerView == null) {
        break missingId;
      }

      id = R.id.activityFeedMoviePreview_videoPlayImageView;
      ImageView activityFeedMoviePreviewVideoPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMoviePreviewVideoPlayImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a FrameLayout.
      return new ActivityFeedMoviePreviewBinding((FrameLayout) rootView,
          activityFeedMoviePreviewBackImageView, activityFeedMoviePreviewPlayerView,
          activityFeedMoviePreviewVideoPlayImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
