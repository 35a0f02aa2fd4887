/*
 * Binds the z_ed_activity_jfrecorder layout, whose root is a FrameLayout. It holds a
 * CameraRecordGLSurfaceView and a VideoPlayerGLSurfaceView alongside record, reset, next, filter
 * and camera controls, a message field and a progress bar. The inflate overloads produce the tree
 * and pass its root to bind. bind fetches twelve views by ID in declared order. It returns a
 * binding only if all twelve exist; otherwise it throws with the first missing ID's name.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

import org.wysaid.view.CameraRecordGLSurfaceView;
import org.wysaid.view.VideoPlayerGLSurfaceView;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class ZEdActivityJfrecorderBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the RelativeLayout roots of the other layouts, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRecorder;

  @NonNull
  public final RelativeLayout divMessage;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Both GL surface views are required. A layout lacking either one fails in bind before any
   * binding exists.
   */
  @NonNull
  public final CameraRecordGLSurfaceView myGLSurfaceView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecorderHelp;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final VideoPlayerGLSurfaceView videoGLSurfaceView;

  private ZEdActivityJfrecorderBinding(@NonNull FrameLayout rootView, @NonNull Button btnRecorder,
      @NonNull RelativeLayout divMessage, @NonNull EditText edtMessage, @NonNull ImageView ivCam,
      @NonNull ImageView ivFilter, @NonNull ImageView ivPreview,
      @NonNull CameraRecordGLSurfaceView myGLSurfaceView, @NonNull ProgressBar progress,
      @NonNull TextView tvNext, @NonNull TextView tvRecorderHelp, @NonNull TextView tvReset,
      @NonNull VideoPlayerGLSurfaceView videoGLSurfaceView) {
    this.rootView = rootView;
    this.btnRecorder = btnRecorder;
    this.divMessage = divMessage;
    this.edtMessage = edtMessage;
    this.ivCam = ivCam;
    this.ivFilter = ivFilter;
    this.ivPreview = ivPreview;
    this.myGLSurfaceView = myGLSurfaceView;
    this.progress = progress;
    this.tvNext = tvNext;
    this.tvRecorderHelp = tvRecorderHelp;
    this.tvReset = tvReset;
    this.videoGLSurfaceView = videoGLSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdActivityJfrecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdActivityJfrecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back, not the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.z_ed_activity_jfrecorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdActivityJfrecorderBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves it pointing at the view that was not found.
    int id;
    // The lookups run in field order. If both edt_message and tv_reset are missing, the break at
    // edt_message means only that one is reported.
    missingId: {
      id = R.id.btn_recorder;
      // findViewById searches the whole subtree, root included. A view with this ID but another
      // class throws ClassCastException instead of reaching the null check.
      Button btnRecorder = rootView.findViewById(id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.div_message;
      RelativeLayout divMessage = rootView.findViewById(id);
      if (divMessage == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.iv_cam;
      ImageView ivCam = rootView.findViewById(id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.myGLSurfaceView;
      CameraRecordGLSurfaceView myGLSurfaceView = rootView.findViewById(id);
      if (myGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recorder_help;
      TextView tvRecorderHelp = rootView.findViewById(id);
      if (tvRecorderHelp == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.videoGLSurfaceView;
      VideoPlayerGLSurfaceView videoGLSurfaceView = rootView.findViewById(id);
      if (videoGLSurfaceView == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ZEdActivityJfrecorderBinding((FrameLayout) rootView, btnRecorder, divMessage,
          edtMessage, ivCam, ivFilter, ivPreview, myGLSurfaceView, progress, tvNext, tvRecorderHelp,
          tvReset, videoGLSurfaceView);
    }
    // Gives the full package:type/entry name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
