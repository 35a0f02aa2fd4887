/*
 * Fills the income fragment's list, refresh layout and no-data view fields from its inflated
 * layout, and clears them on unbind; a second unbind throws. If a view is missing from the layout,
 * the constructor throws with the field name in the message.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFDetailIncomeFragment_ViewBinding implements Unbinder {
  private JFDetailIncomeFragment target;

  public JFDetailIncomeFragment_ViewBinding(JFDetailIncomeFragment target, View source) {
    this.target = target;

    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    // tv_nodata is looked up as a plain View, so its layout entry may be any view type.
    target.tv_nodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override
  public void unbind() {
    JFDetailIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.refresh = null;
    target.tv_nodata = null;
  }
}
