/*
 * Connects EditPaypalActivity's @BindView fields to the account input and save views, and nulls
 * them on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class EditPaypalActivity_ViewBinding implements Unbinder {
  private EditPaypalActivity target;

  /**
   * Searches the activity's decor view, so binding must follow setContentView.
   */
  public EditPaypalActivity_ViewBinding(EditPaypalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPaypalActivity_ViewBinding(EditPaypalActivity target, View source) {
    this.target = target;

    // Missing ids or mismatched view types throw here, at bind time, rather than later on first
    // use.
    target.edt_paypal_account = Utils.findRequiredViewAsType(source, R.id.edt_paypal_account, "field 'edt_paypal_account'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPaypalActivity target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_paypal_account = null;
    target.tv_save = null;
  }
}
