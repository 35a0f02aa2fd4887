/*
 * Binds the views that DeleteAccountReportActivity declares with @BindView by looking them up by
 * id in a source view, and clears them again on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class DeleteAccountReportActivity_ViewBinding implements Unbinder {
  private DeleteAccountReportActivity target;

  /**
   * Without an explicit source, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public DeleteAccountReportActivity_ViewBinding(DeleteAccountReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountReportActivity_ViewBinding(DeleteAccountReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout lacking these ids fails at bind time.
    target.report_title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'report_title'", TextView.class);
    target.report_list = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'report_list'", LinearLayout.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
    // btn_home is declared as a plain View, so it is looked up without a type cast.
    target.btn_home = Utils.findRequiredView(source, R.id.btn_home, "field 'btn_home'");
  }

  @Override
  public void unbind() {
    DeleteAccountReportActivity target = this.target;
    // A second unbind is rejected because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_title = null;
    target.report_list = null;
    target.btn_delete = null;
    target.btn_home = null;
  }
}
