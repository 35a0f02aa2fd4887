/*
 * Binds the photo, nickname, description and expiry views of one subscriber row holder, and clears
 * all four on unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFSubListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private JFSubListFragment.RecyclerViewAdapter.Holder target;

    public JFSubListFragment$RecyclerViewAdapter$Holder_ViewBinding(JFSubListFragment.RecyclerViewAdapter.Holder target, View source) {
        this.target = target;

        // Lookups run in field order; the first missing or mistyped id throws and the rest are not
        // assigned.
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_expiry = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tv_expiry'", TextView.class);
    }

    @Override
    public void unbind() {
        JFSubListFragment.RecyclerViewAdapter.Holder target = this.target;
        // Guards against a second unbind: the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so binding data to it would throw
        // NullPointerException.
        target.iv_photo = null;
        target.tv_nickname = null;
        target.tv_description = null;
        target.tv_expiry = null;
    }
}
