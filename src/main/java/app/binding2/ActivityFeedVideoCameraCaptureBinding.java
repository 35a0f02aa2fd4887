/*
 * Holds typed references to the views of the video capture screen layout so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind, which resolves all
 * eight child views and throws if any is absent. The constructor is private, so every instance
 * comes from bind and every field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;

public final class ActivityFeedVideoCameraCaptureBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final RelativeLayout controlView;

  @NonNull
  public final RelativeLayout controllerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView switchCameraImageView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedVideoCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull RelativeLayout controlView,
      @NonNull RelativeLayout controllerView, @NonNull LottieAnimationView lottieView,
      @NonNull PreviewView previewView, @NonNull ImageView switchCameraImageView,
      @NonNull TextView tipTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.controlView = controlView;
    this.controllerView = controllerView;
    this.lottieView = lottieView;
    this.previewView = previewView;
    this.switchCameraImageView = switchCameraImageView;
    this.tipTextView = tipTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no container layout params; the
   * caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityFeedVideoCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedVideoCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is forced off here and done below, so root
    // stays the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_feed_video_camera_capture, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedVideoCameraCaptureBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID of the lookup that failed, and the error message uses
    // it.
    int id;
    // Lookups run in a fixed order and the first null one breaks out, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.activityFeedVideoCameraCapture_albumImageView;
      // The result is cast to the declared type on assignment. A view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_controlView;
      RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_controller;
      RelativeLayout controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_switchCameraImageView;
      ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.activityFeedVideoCameraCapture_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityFeedVideoCameraCaptureBinding((ConstraintLayout) rootView, albumImageView,
          controlView, controllerView, lottieView, previewView, switchCameraImageView, tipTextView,
          toolbar);
    }
    // Turns the numeric ID into its full resource name, for example
    // <package>:id/activityFeedVideoCameraCapture_toolbar when the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
