/*
 * Binds the report activity's message box, photo button and photo row into its fields, and wires
 * the done and cancel views to sendReportClick and cancelReport. The click views are kept in
 * fields so that unbind can remove their listeners. Each listener is debounced, so rapid repeat
 * taps are ignored.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ReportDialogActivity_ViewBinding implements Unbinder {
  private ReportDialogActivity target;

  private View doneView;
  private View cancelView;

  public ReportDialogActivity_ViewBinding(ReportDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call it.
   */
  public ReportDialogActivity_ViewBinding(final ReportDialogActivity target, View source) {
    this.target = target;

    View view;
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.ibtn_photo = Utils.findRequiredView(source, R.id.ibtn_photo, "field 'ibtn_photo'");
    target.uppic_layout = Utils.findRequiredViewAsType(source, R.id.uppic_layout, "field 'uppic_layout'", LinearLayout.class);
    // The quoted method name appears in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'sendReportClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelReport'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReport();
      }
    });
  }

  @Override
  public void unbind() {
    ReportDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_message = null;
    target.ibtn_photo = null;
    target.uppic_layout = null;

    // Removing each listener drops its reference to the activity, since each anonymous listener
    // holds target.
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
