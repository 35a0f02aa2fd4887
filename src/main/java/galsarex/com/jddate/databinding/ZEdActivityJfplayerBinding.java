/*
 * Binds the z_ed_activity_jfplayer layout, a RelativeLayout root holding a
 * VideoPlayerGLSurfaceView plus like, unlike, count, message and progress views. inflate creates
 * the tree and defers to bind. bind resolves eleven views by ID and either returns a fully
 * populated binding or throws, naming the first ID it could not find. The fields never change
 * after construction, so they stay tied to the tree that was bound.
 */
package galsarex.com.jddate.databinding;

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

import galsarex.com.jddate.R;

import org.wysaid.view.VideoPlayerGLSurfaceView;

/**
 * Created only through bind, which guarantees that no field is null.
 */
public final class ZEdActivityJfplayerBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed to match bind's cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divLike;

  @NonNull
  public final RelativeLayout divMessage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvUnlikeCount;

  /**
   * Typed as the library's VideoPlayerGLSurfaceView. bind fails if the view at this ID has another
   * class.
   */
  @NonNull
  public final VideoPlayerGLSurfaceView videoGLSurfaceView;

  private ZEdActivityJfplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divLike, @NonNull RelativeLayout divMessage, @NonNull ImageView ivLike,
      @NonNull ImageView ivPreview, @NonNull ImageView ivUnlike, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMessage, @NonNull TextView tvProgress, @NonNull TextView tvSub,
      @NonNull TextView tvUnlikeCount,
      @NonNull VideoPlayerGLSurfaceView videoGLSurfaceView) {
    this.rootView = rootView;
    this.divLike = divLike;
    this.divMessage = divMessage;
    this.ivLike = ivLike;
    this.ivPreview = ivPreview;
    this.ivUnlike = ivUnlike;
    this.tvLikeCount = tvLikeCount;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvSub = tvSub;
    this.tvUnlikeCount = tvUnlikeCount;
    this.videoGLSurfaceView = videoGLSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so inflate returns the layout root and bind sees the
    // right view. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.z_ed_activity_jfplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfplayerBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's ID, which is what the exception
    // reports.
    int id;
    // Any null result jumps past the return to the throw. For example, if iv_unlike is missing, id
    // equals R.id.iv_unlike and the lookups after it are not tried.
    missingId: {
      id = R.id.div_like;
      // findViewById also matches the root itself. An ID attached to a view of another class
      // throws ClassCastException on this assignment.
      LinearLayout divLike = rootView.findViewById(id);
      if (divLike == null) {
        break missingId;
      }

      id = R.id.div_message;
      RelativeLayout divMessage = rootView.findViewById(id);
      if (divMessage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = rootView.findViewById(id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_unlike_count;
      TextView tvUnlikeCount = rootView.findViewById(id);
      if (tvUnlikeCount == null) {
        break missingId;
      }

      id = R.id.videoGLSurfaceView;
      VideoPlayerGLSurfaceView videoGLSurfaceView = rootView.findViewById(id);
      if (videoGLSurfaceView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must be a RelativeLayout, or the
      // cast throws.
      return new ZEdActivityJfplayerBinding((RelativeLayout) rootView, divLike, divMessage, ivLike,
          ivPreview, ivUnlike, tvLikeCount, tvMessage, tvProgress, tvSub, tvUnlikeCount,
          videoGLSurfaceView);
    }
    // getResourceName resolves the ID to its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
