/*
 * Looks up the photo, nickname, price and expiry views inside one row of JFGirlSubListFragment's
 * list and stores them on that row's holder; unbind() nulls them and rejects a second call.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFGirlSubListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private JFGirlSubListFragment.RecyclerViewAdapter.Holder target;

  public JFGirlSubListFragment$RecyclerViewAdapter$Holder_ViewBinding(JFGirlSubListFragment.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a different
    // view class; all four views are required.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_jf_subscribe = Utils.findRequiredViewAsType(source, R.id.tv_jf_subscribe, "field 'tv_jf_subscribe'", TextView.class);
    // tv_expiry must exist in every row even though onBindViewHolder hides it when status is 1.
    target.tv_expiry = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tv_expiry'", TextView.class);
  }

  @Override
  public void unbind() {
    JFGirlSubListFragment.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_nickname = null;
    target.tv_jf_subscribe = null;
    target.tv_expiry = null;
  }
}
