/*
 * Connects the register screen's btn_upload and view fields to their layout views by id, and
 * clears them on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFRegisterActivity_ViewBinding implements Unbinder {
  private JFRegisterActivity target;

  public JFRegisterActivity_ViewBinding(JFRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFRegisterActivity_ViewBinding(JFRegisterActivity target, View source) {
    this.target = target;

    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    JFRegisterActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upload = null;
    target.view = null;
  }
}
