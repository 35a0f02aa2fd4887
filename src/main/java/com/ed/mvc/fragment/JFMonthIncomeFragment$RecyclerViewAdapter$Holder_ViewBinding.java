/*
 * Binds the two text fields of a month-income row holder to the views of its row, and clears them
 * again on unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFMonthIncomeFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private JFMonthIncomeFragment.RecyclerViewAdapter.Holder target;

    public JFMonthIncomeFragment$RecyclerViewAdapter$Holder_ViewBinding(JFMonthIncomeFragment.RecyclerViewAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, instead of
        // leaving a null field.
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
        JFMonthIncomeFragment.RecyclerViewAdapter.Holder target = this.target;
        // Unbinding is one-shot: target is nulled first, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_month = null;
        target.tv_price = null;
    }
}
