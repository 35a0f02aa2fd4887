/*
 * Assigns the subscriber-list fragment's recycler, pull-to-refresh layout and empty-state view
 * from its layout, and nulls them on unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFSubListFragment_ViewBinding implements Unbinder {
    private JFSubListFragment target;

    public JFSubListFragment_ViewBinding(JFSubListFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing; the first two also throw on a wrong
        // view type.
        target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
        target.tv_nodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind() {
        JFSubListFragment target = this.target;
        // A repeat unbind throws, because the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyler = null;
        target.refresh = null;
        target.tv_nodata = null;
    }
}
