/*
 * Fills a JFGetLikesFragment's list and pull-to-refresh fields from its inflated view tree, and
 * clears them again in unbind() so the fragment stops holding those views.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFGetLikesFragment_ViewBinding implements Unbinder {
  private JFGetLikesFragment target;

  public JFGetLikesFragment_ViewBinding(JFGetLikesFragment target, View source) {
    this.target = target;

    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JFGetLikesFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind() fail fast instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.refresh = null;
  }
}
