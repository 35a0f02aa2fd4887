/*
 * Wires the month-income fragment's list, pull-to-refresh layout and empty-state view to its
 * inflated layout, and releases them on unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class JFMonthIncomeFragment_ViewBinding implements Unbinder {
    private JFMonthIncomeFragment target;

    public JFMonthIncomeFragment_ViewBinding(JFMonthIncomeFragment target, View source) {
        this.target = target;

        target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
        // The empty-state view is found as a plain View, so any widget type under that id fits the
        // field.
        target.tv_nodata = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind() {
        JFMonthIncomeFragment target = this.target;
        // A second unbind throws, since the target reference was dropped by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyler = null;
        target.refresh = null;
        target.tv_nodata = null;
    }
}
