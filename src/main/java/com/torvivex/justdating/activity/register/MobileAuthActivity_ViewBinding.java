/*
 * Connects MobileAuthActivity's @BindView fields to the views with those ids, and clears them
 * again on unbind. ButterKnife.bind(activity) uses the one-argument constructor, which searches
 * the window's decor view. Each lookup throws if its id is missing or holds another type, naming
 * the quoted field in the message. After unbind the activity's view fields are null, and a second
 * unbind throws.
 */
package com.torvivex.justdating.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MobileAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound, which is how unbind detects a repeat call.
   */
  private MobileAuthActivity target;

  public MobileAuthActivity_ViewBinding(MobileAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileAuthActivity_ViewBinding(MobileAuthActivity target, View source) {
    this.target = target;

    target.tv_mobile_code = Utils.findRequiredViewAsType(source, R.id.tv_mobile_code, "field 'tv_mobile_code'", TextView.class);
    target.tv_mobile_emoji = Utils.findRequiredViewAsType(source, R.id.tv_mobile_emoji, "field 'tv_mobile_emoji'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // The two panes are used only for visibility, so they are fetched as plain View with no type
    // check.
    target.div_check_code = Utils.findRequiredView(source, R.id.div_check_code, "field 'div_check_code'");
    target.div_enter_phone = Utils.findRequiredView(source, R.id.div_enter_phone, "field 'div_enter_phone'");
    target.tv_auth_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_auth_phone_number, "field 'tv_auth_phone_number'", TextView.class);
    target.edt_authcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edt_authcode'", EditText.class);
    target.tv_reget_code = Utils.findRequiredViewAsType(source, R.id.tv_reget_code, "field 'tv_reget_code'", TextView.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is rejected by the check above.
    this.target = null;

    target.tv_mobile_code = null;
    target.tv_mobile_emoji = null;
    target.tv_service = null;
    target.tv_auth = null;
    target.edt_phone = null;
    target.div_check_code = null;
    target.div_enter_phone = null;
    target.tv_auth_phone_number = null;
    target.edt_authcode = null;
    target.tv_reget_code = null;
    target.tv_continue = null;
  }
}
