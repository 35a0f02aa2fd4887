/*
 * Connects RegisterV2Activity's view fields to the views with matching ids in its layout and nulls
 * them on unbind, in the same way as MobileAuthActivity_ViewBinding. The one-argument constructor
 * reads from the window's decor view, so it must run after the activity's layout is set. Each
 * required lookup throws, naming the field, when an id is missing or its view is of another type.
 * Unbinding twice throws IllegalStateException.
 */
package com.torvivex.justdating.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class RegisterV2Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private RegisterV2Activity target;

  public RegisterV2Activity_ViewBinding(RegisterV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterV2Activity_ViewBinding(RegisterV2Activity target, View source) {
    this.target = target;

    // div_root and div_register are taken as plain View, so a view of any type with these ids is
    // accepted.
    target.div_root = Utils.findRequiredView(source, R.id.div_root, "field 'div_root'");
    target.div_register = Utils.findRequiredView(source, R.id.div_register, "field 'div_register'");
    target.edt_gender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edt_gender'", EditText.class);
    target.edt_birthday = Utils.findRequiredViewAsType(source, R.id.edt_birthday, "field 'edt_birthday'", EditText.class);
    target.edt_location = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edt_location'", EditText.class);
    target.edt_nickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edt_nickname'", EditText.class);
    target.edt_pw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edt_pw'", EditText.class);
    target.edt_re_pw = Utils.findRequiredViewAsType(source, R.id.edt_re_pw, "field 'edt_re_pw'", EditText.class);
    // btn_reg must be a Button, image_photo an ImageView and progress a ProgressBar, or binding
    // fails.
    target.btn_reg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btn_reg'", Button.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.tv_view_pwd = Utils.findRequiredViewAsType(source, R.id.tv_view_pwd, "field 'tv_view_pwd'", TextView.class);
    target.image_photo = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'image_photo'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RegisterV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.div_root = null;
    target.div_register = null;
    target.edt_gender = null;
    target.edt_birthday = null;
    target.edt_location = null;
    target.edt_nickname = null;
    target.edt_pw = null;
    target.edt_re_pw = null;
    target.btn_reg = null;
    target.notice = null;
    target.tv_view_pwd = null;
    target.image_photo = null;
    target.progress = null;
  }
}
