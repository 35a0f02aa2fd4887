/*
 * Fills the fragment's list and pull-to-refresh fields from its inflated layout and clears both on
 * unbind, which throws if called a second time.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFAllListFragment_ViewBinding implements Unbinder {
  private JFAllListFragment target;

  public JFAllListFragment_ViewBinding(JFAllListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JFAllListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.refresh = null;
  }
}
