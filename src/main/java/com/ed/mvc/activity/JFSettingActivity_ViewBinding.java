/*
 * Binds the setting screen's withdraw row, two price labels and level row to JFSettingActivity's
 * fields, and nulls them on unbind. It can search the window's decor view or a given root. A
 * second unbind throws.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFSettingActivity_ViewBinding implements Unbinder {
  private JFSettingActivity target;

  public JFSettingActivity_ViewBinding(JFSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFSettingActivity_ViewBinding(JFSettingActivity target, View source) {
    this.target = target;

    // The two row containers are bound as plain Views, since they only need click listeners and
    // visibility.
    target.div_un_getmoney = Utils.findRequiredView(source, R.id.div_un_getmoney, "field 'div_un_getmoney'");
    target.tv_sub_price = Utils.findRequiredViewAsType(source, R.id.tv_sub_price, "field 'tv_sub_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.div_1 = Utils.findRequiredView(source, R.id.div_1, "field 'div_1'");
  }

  @Override
  public void unbind() {
    JFSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.div_un_getmoney = null;
    target.tv_sub_price = null;
    target.tv_price = null;
    target.div_1 = null;
  }
}
