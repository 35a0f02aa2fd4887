/*
 * Links the five view fields of ResetPwdActivity to views found by id in a view tree, and clears
 * them again. The fields must be bound before onCreate adds its listeners. unbind may run only
 * once per binding.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have been
   * called.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in the error message.
    target.edt_pwd1 = Utils.findRequiredViewAsType(source, R.id.edt_pwd1, "field 'edt_pwd1'", EditText.class);
    target.edt_pwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edt_pwd2'", EditText.class);
    target.tv_show_pwd1 = Utils.findRequiredViewAsType(source, R.id.tv_show_pwd1, "field 'tv_show_pwd1'", TextView.class);
    target.tv_show_pwd2 = Utils.findRequiredViewAsType(source, R.id.tv_show_pwd2, "field 'tv_show_pwd2'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_pwd1 = null;
    target.edt_pwd2 = null;
    target.tv_show_pwd1 = null;
    target.tv_show_pwd2 = null;
    target.tv_done = null;
  }
}
