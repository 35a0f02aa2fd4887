/*
 * Connects the income list's row holder to its three text views. The constructor looks up each
 * view by id in the row view and stores it in the matching holder field, and unbind clears them
 * again. A missing view, or one of the wrong type, makes the lookup throw with the field name in
 * the message.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFDetailIncomeFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private JFDetailIncomeFragment.RecyclerViewAdapter.Holder target;

  public JFDetailIncomeFragment$RecyclerViewAdapter$Holder_ViewBinding(JFDetailIncomeFragment.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_sub_amount = Utils.findRequiredViewAsType(source, R.id.tv_sub_amount, "field 'tv_sub_amount'", TextView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_deduct_dt = Utils.findRequiredViewAsType(source, R.id.tv_deduct_dt, "field 'tv_deduct_dt'", TextView.class);
  }

  @Override
  public void unbind() {
    JFDetailIncomeFragment.RecyclerViewAdapter.Holder target = this.target;
    // The target is cleared before its fields, so any later unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sub_amount = null;
    target.tv_user_nickname = null;
    target.tv_deduct_dt = null;
  }
}
