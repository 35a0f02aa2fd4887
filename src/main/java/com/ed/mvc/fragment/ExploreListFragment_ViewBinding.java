/*
 * Binds ExploreListFragment's list, pull-to-refresh container and four state views from the given
 * root view in its constructor, and clears all six fields in unbind. The binding object keeps the
 * fragment only until unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class ExploreListFragment_ViewBinding implements Unbinder {
    private ExploreListFragment target;

    public ExploreListFragment_ViewBinding(ExploreListFragment target, View source) {
        this.target = target;

        target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
        // findRequiredView checks only that the id exists, so these four fields are plain View
        // references with no type check.
        target.nosignal = Utils.findRequiredView(source, R.id.nosignal, "field 'nosignal'");
        target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
        target.nogps_btn = Utils.findRequiredView(source, R.id.nogps_btn, "field 'nogps_btn'");
        target.div_reload = Utils.findRequiredView(source, R.id.div_reload, "field 'div_reload'");
    }

    @Override
    public void unbind() {
        ExploreListFragment target = this.target;
        // A repeat call throws, because target is set to null on the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec_layout = null;
        target.refresh = null;
        target.nosignal = null;
        target.nodata = null;
        target.nogps_btn = null;
        target.div_reload = null;
    }
}
