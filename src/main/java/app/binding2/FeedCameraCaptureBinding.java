/*
 * Holds typed references to the eight child views of the activity_feed_camera_capture layout,
 * including a CameraX PreviewView and a CustomProgressView. Either inflate overload inflates the
 * layout and passes its root to bind; bind looks up each view in field order and either returns a
 * complete binding or throws naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.progressview.CustomProgressView;

public final class FeedCameraCaptureBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the supplied root to ConstraintLayout, so the layout's
   * top-level view must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final RelativeLayout controlView;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CustomProgressView ringProgressView;

  @NonNull
  public final Button shotRecodeButton;

  @NonNull
  public final ImageView switchCameraImageView;

  @NonNull
  public final TextView tipTextView;

  /**
   * controlView and controller are both RelativeLayout, so swapping them in bind's constructor
   * call would compile and bind each to the other's view.
   */
  private FeedCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull RelativeLayout controlView,
      @NonNull RelativeLayout controller, @NonNull PreviewView previewView,
      @NonNull CustomProgressView ringProgressView, @NonNull Button shotRecodeButton,
      @NonNull ImageView switchCameraImageView, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.controlView = controlView;
    this.controller = controller;
    this.previewView = previewView;
    this.ringProgressView = ringProgressView;
    this.shotRecodeButton = shotRecodeButton;
    this.switchCameraImageView = switchCameraImageView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no parent and the inflater
   * creates no layout parameters for it from a parent.
   */
  @NonNull
  public static FeedCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FeedCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCameraCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If, for example, controller is
    // absent, albumImageView and controlView are found first, id stays
    // R.id.activityFeedCameraCapture_controller, the remaining five lookups are skipped, and the
    // message names that id.
    missingId: {
      id = R.id.activityFeedCameraCapture_albumImageView;
      ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_controlView;
      RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_ringProgressView;
      CustomProgressView ringProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ringProgressView == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_shotRecodeButton;
      Button shotRecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (shotRecodeButton == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_switchCameraImageView;
      ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedCameraCapture_tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FeedCameraCaptureBinding((ConstraintLayout) rootView, albumImageView, controlView,
          controller, previewView, ringProgressView, shotRecodeButton, switchCameraImageView,
          tipTextView);
    }
    // getResourceName turns the numeric id left by the failing lookup into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
