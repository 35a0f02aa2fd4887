/*
 * Binds the recorder activity's views from a root view into its fields, and clears them again on
 * unbind. Each lookup is required, so a missing id fails at bind time with the quoted field name
 * in the message. Most lookups also cast to a widget type. The binding holds the activity until
 * unbind, which can run only once.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

public class RealVerifyRecorderActivity_ViewBinding implements Unbinder {
  private RealVerifyRecorderActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; the content view must already be set when this runs.
   */
  public RealVerifyRecorderActivity_ViewBinding(RealVerifyRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealVerifyRecorderActivity_ViewBinding(RealVerifyRecorderActivity target, View source) {
    this.target = target;

    target.btn_recorder = Utils.findRequiredViewAsType(source, R.id.btn_recorder, "field 'btn_recorder'", Button.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.myGLSurfaceView, "field 'mCameraView'", CameraRecordGLSurfaceView.class);
    target.tv_recorder_help = Utils.findRequiredViewAsType(source, R.id.tv_recorder_help, "field 'tv_recorder_help'", TextView.class);
    // div_root, div_complete and dev_sending are kept as plain View with no cast, so any widget
    // type with these ids is accepted.
    target.div_root = Utils.findRequiredView(source, R.id.div_root, "field 'div_root'");
    target.div_complete = Utils.findRequiredView(source, R.id.div_complete, "field 'div_complete'");
    target.random_jd = Utils.findRequiredViewAsType(source, R.id.random_jd, "field 'random_jd'", ImageView.class);
    target.dev_sending = Utils.findRequiredView(source, R.id.dev_sending, "field 'dev_sending'");
    target.pb_uploading = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'pb_uploading'", ProgressBar.class);
    target.tv_sended = Utils.findRequiredViewAsType(source, R.id.tv_sended, "field 'tv_sended'", TextView.class);
  }

  @Override
  public void unbind() {
    RealVerifyRecorderActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views; the activity must not use these
    // fields after unbind.
    target.btn_recorder = null;
    target.tv_next = null;
    target.tv_reset = null;
    target.iv_preview = null;
    target.mCameraView = null;
    target.tv_recorder_help = null;
    target.div_root = null;
    target.div_complete = null;
    target.random_jd = null;
    target.dev_sending = null;
    target.pb_uploading = null;
    target.tv_sended = null;
  }
}
