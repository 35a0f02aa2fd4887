/*
 * Holds typed references to the six views of the camera activity layout, so callers avoid repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind finds each
 * view by ID, throws on the first one missing, and otherwise builds the instance. bind can also be
 * called directly on a view inflated elsewhere. All fields are set once in the private constructor
 * and never change, so a binding stays tied to the view tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LottieAnimationView shotLottieView;

  @NonNull
  public final ImageView switchCameraImageView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumImageView, @NonNull PreviewView previewView,
      @NonNull LottieAnimationView shotLottieView, @NonNull ImageView switchCameraImageView,
      @NonNull TextView tipTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.previewView = previewView;
    this.shotLottieView = shotLottieView;
    this.switchCameraImageView = switchCameraImageView;
    this.tipTextView = tipTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, which
    // is what bind needs; a non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Attachment is done by hand afterwards, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before searching, so breaking out leaves id on the view that was not
    // found; this order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.activityCamera_albumImageView;
      ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.activityCamera_previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.activityCamera_shotLottieView;
      LottieAnimationView shotLottieView = ViewBindings.findChildViewById(rootView, id);
      if (shotLottieView == null) {
        break missingId;
      }

      id = R.id.activityCamera_switchCameraImageView;
      ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImageView == null) {
        break missingId;
      }

      id = R.id.activityCamera_tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.activityCamera_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, albumImageView, previewView,
          shotLottieView, switchCameraImageView, tipTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only the toolbar is missing, the five earlier lookups pass and the message ends
    // with the toolbar's full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
