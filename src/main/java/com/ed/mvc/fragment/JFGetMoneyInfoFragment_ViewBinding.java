/*
 * Fills JFGetMoneyInfoFragment's list, pull-to-refresh and no-data fields from the fragment's root
 * view when onCreateView binds it, and nulls them again in unbind().
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFGetMoneyInfoFragment_ViewBinding implements Unbinder {
  private JFGetMoneyInfoFragment target;

  public JFGetMoneyInfoFragment_ViewBinding(JFGetMoneyInfoFragment target, View source) {
    this.target = target;

    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    // tv_nodata is looked up without a cast because its field is a plain View.
    target.tv_nodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override
  public void unbind() {
    JFGetMoneyInfoFragment target = this.target;
    // Emptying target first makes a second unbind() throw instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.refresh = null;
    target.tv_nodata = null;
  }
}
