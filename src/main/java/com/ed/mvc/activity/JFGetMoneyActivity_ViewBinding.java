/*
 * Finds JFGetMoneyActivity's tab layout, pager, money view and two text views under a root view
 * and assigns them to its fields; unbind nulls them again. Each lookup is required and fails at
 * once if an id is missing or a view has the wrong class.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.material.tabs.TabLayout;

public class JFGetMoneyActivity_ViewBinding implements Unbinder {
  private JFGetMoneyActivity target;

  public JFGetMoneyActivity_ViewBinding(JFGetMoneyActivity target) {
    // Searches the decor view, so the content view must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public JFGetMoneyActivity_ViewBinding(JFGetMoneyActivity target, View source) {
    this.target = target;

    target.sliding_tabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_get_money = Utils.findRequiredView(source, R.id.tv_get_money, "field 'tv_get_money'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    JFGetMoneyActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_tabs = null;
    target.viewpager = null;
    target.tv_get_money = null;
    target.tv_price = null;
    target.tv_message = null;
  }
}
