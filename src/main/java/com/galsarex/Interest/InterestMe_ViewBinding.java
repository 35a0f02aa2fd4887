/*
 * Attaches the screen's list, three filter buttons, pull-to-refresh wrapper and empty-state view
 * to fields of the InterestMe object. Each is looked up by ID in the given root, and all are
 * cleared again on a single unbind().
 */
package com.galsarex.Interest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class InterestMe_ViewBinding implements Unbinder {
  private InterestMe target;

  public InterestMe_ViewBinding(InterestMe target, View source) {
    this.target = target;

    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    // findRequiredView returns a plain View with no cast. Only the presence of these IDs is
    // checked, not their widget type, and a missing one still throws.
    target.btn_all = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all'");
    target.btn_likeme = Utils.findRequiredView(source, R.id.btn_likeme, "field 'btn_likeme'");
    target.btn_each = Utils.findRequiredView(source, R.id.btn_each, "field 'btn_each'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
  }

  @Override
  public void unbind() {
    InterestMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind() throw rather than repeat the
    // release.
    this.target = null;

    target.rec_layout = null;
    target.btn_all = null;
    target.btn_likeme = null;
    target.btn_each = null;
    target.refresh = null;
    target.nodata = null;
  }
}
