/*
 * Connects the recorder screen's layout views to the fields of a JFRecorderActivity and later
 * clears them. The constructor looks up each view by id under a root view and stores it in the
 * matching field. unbind drops the target reference and sets the same twelve fields back to null,
 * so it may run only once after construction.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

import org.wysaid.view.CameraRecordGLSurfaceView;
import org.wysaid.view.VideoPlayerGLSurfaceView;

public class JFRecorderActivity_ViewBinding implements Unbinder {
  private JFRecorderActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public JFRecorderActivity_ViewBinding(JFRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFRecorderActivity_ViewBinding(JFRecorderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the given class, so a layout change breaks binding here.
    target.videoGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.videoGLSurfaceView, "field 'videoGLSurfaceView'", VideoPlayerGLSurfaceView.class);
    target.btn_recorder = Utils.findRequiredViewAsType(source, R.id.btn_recorder, "field 'btn_recorder'", Button.class);
    target.iv_cam = Utils.findRequiredViewAsType(source, R.id.iv_cam, "field 'iv_cam'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    // Stored as a plain View, so only its presence is checked, not its type.
    target.div_message = Utils.findRequiredView(source, R.id.div_message, "field 'div_message'");
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    // The field name differs from the layout id: mCameraView is filled from myGLSurfaceView.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.myGLSurfaceView, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
    target.tv_recorder_help = Utils.findRequiredViewAsType(source, R.id.tv_recorder_help, "field 'tv_recorder_help'", TextView.class);
  }

  @Override
  public void unbind() {
    JFRecorderActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoGLSurfaceView = null;
    target.btn_recorder = null;
    target.iv_cam = null;
    target.progress = null;
    target.iv_filter = null;
    target.tv_next = null;
    target.tv_reset = null;
    target.div_message = null;
    target.edt_message = null;
    target.iv_preview = null;
    target.mCameraView = null;
    target.tv_recorder_help = null;
  }
}
