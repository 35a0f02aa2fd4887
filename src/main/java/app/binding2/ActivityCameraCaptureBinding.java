/*
 * Wraps the camera capture layout, giving direct typed access to its preview, record button, icon,
 * tip text and four Guideline views. inflate creates the view tree and hands it to bind. bind runs
 * eight ID lookups in a fixed order and stops with a NullPointerException naming the first absent
 * view; otherwise it passes all found views to the private constructor. Fields are fixed at
 * construction, so each new inflation of the layout needs a new binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityCameraCaptureBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is typed ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views too, so they are looked up and required like the visible widgets, even
   * though bind does nothing else with them.
   */
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Guideline rightGuideLine;

  /**
   * Found under R.id.activityCameraCapture_shotRecodeButton, so the layout's ID, not this field's
   * name, is what must match.
   */
  @NonNull
  public final Button shotRecordButton;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final Guideline topGuideLine;

  private ActivityCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideLine, @NonNull ImageView iconImageView,
      @NonNull Guideline leftGuideLine, @NonNull PreviewView previewView,
      @NonNull Guideline rightGuideLine, @NonNull Button shotRecordButton,
      @NonNull TextView tipTextView, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.iconImageView = iconImageView;
    this.leftGuideLine = leftGuideLine;
    this.previewView = previewView;
    this.rightGuideLine = rightGuideLine;
    this.shotRecordButton = shotRecordButton;
    this.tipTextView = tipTextView;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params come only from
    // its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_capture, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each search, so on break it still holds the ID that failed; for
    // example, a missing top guideline is reported only after the first seven lookups succeed.
    missingId: {
      id = R.id.activityCameraCapture_bottomGuideLine;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_leftGuideLine;
      Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_rightGuideLine;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_shotRecodeButton;
      Button shotRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (shotRecordButton == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.activityCameraCapture_topGuideLine;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is another ViewGroup type.
      return new ActivityCameraCaptureBinding((ConstraintLayout) rootView, bottomGuideLine,
          iconImageView, leftGuideLine, previewView, rightGuideLine, shotRecordButton, tipTextView,
          topGuideLine);
    }
    // The full resource name, in package:id/entry form, makes the failure message identify the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
