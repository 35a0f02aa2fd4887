/*
 * Looks up the price and type text views inside one row of JFGetMoneyInfoFragment's list and
 * stores them on that row's holder; unbind() drops those references and accepts only one call.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFGetMoneyInfoFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private JFGetMoneyInfoFragment.RecyclerViewAdapter.Holder target;

  public JFGetMoneyInfoFragment$RecyclerViewAdapter$Holder_ViewBinding(JFGetMoneyInfoFragment.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row layout lacks that id or holds
    // a different view class.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    JFGetMoneyInfoFragment.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_type = null;
  }
}
