/*
 * Looks up LoginActivity's account inputs, the two step panels with their login and register
 * buttons, the progress bar, the forgot-password and mobile-code texts, the login-type switch and
 * the mail icon by id, and stores them in the activity's fields; unbind clears them again.
 */
package com.torvivex.justdating.activity.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search starts from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing; the typed lookups also
    // fail when the view has another type. The div_ fields are bound as plain View without any
    // type check.
    target.div_account = Utils.findRequiredView(source, R.id.div_account, "field 'div_account'");
    target.edt_ac = Utils.findRequiredViewAsType(source, R.id.edt_ac, "field 'edt_ac'", AutoCompleteTextView.class);
    target.edt_pw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edt_pw'", EditText.class);
    target.div_step_1 = Utils.findRequiredView(source, R.id.div_step_1, "field 'div_step_1'");
    target.step1_btn_reg = Utils.findRequiredViewAsType(source, R.id.step1_btn_reg, "field 'step1_btn_reg'", Button.class);
    target.step1_btn_login = Utils.findRequiredViewAsType(source, R.id.step1_btn_login, "field 'step1_btn_login'", Button.class);
    target.div_step_2 = Utils.findRequiredView(source, R.id.div_step_2, "field 'div_step_2'");
    target.step2_btn_login = Utils.findRequiredViewAsType(source, R.id.step2_btn_login, "field 'step2_btn_login'", Button.class);
    target.step2_btn_reg = Utils.findRequiredViewAsType(source, R.id.step2_btn_reg, "field 'step2_btn_reg'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_forgot_pw = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pw, "field 'tv_forgot_pw'", TextView.class);
    target.tv_mobile_code = Utils.findRequiredViewAsType(source, R.id.tv_mobile_code, "field 'tv_mobile_code'", TextView.class);
    target.div_mobile_code = Utils.findRequiredView(source, R.id.div_mobile_code, "field 'div_mobile_code'");
    target.tv_change_logintype = Utils.findRequiredViewAsType(source, R.id.tv_change_logintype, "field 'tv_change_logintype'", TextView.class);
    // The field name differs from its id, activityLogin_mailImageView, so renaming that id in the
    // layout means changing this line, not the field.
    target.mailImageView = Utils.findRequiredViewAsType(source, R.id.activityLogin_mailImageView, "field 'mailImageView'", ImageView.class);
  }

  /**
   * Clears all fifteen fields so the activity no longer holds the views; a second call throws,
   * because target is null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.div_account = null;
    target.edt_ac = null;
    target.edt_pw = null;
    target.div_step_1 = null;
    target.step1_btn_reg = null;
    target.step1_btn_login = null;
    target.div_step_2 = null;
    target.step2_btn_login = null;
    target.step2_btn_reg = null;
    target.progress = null;
    target.tv_forgot_pw = null;
    target.tv_mobile_code = null;
    target.div_mobile_code = null;
    target.tv_change_logintype = null;
    target.mailImageView = null;
  }
}
