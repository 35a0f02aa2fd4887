/*
 * Binds the list item holder's seven fields (four image views and three text views) from the given
 * item view in its constructor, and sets all seven to null in unbind. A binding object serves one
 * holder and can be unbound once. Each lookup is required, so an item layout missing any of these
 * ids cannot be bound.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ExploreListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
    private ExploreListFragment.RecyclerViewAdapter.Holder target;

    public ExploreListFragment$RecyclerViewAdapter$Holder_ViewBinding(ExploreListFragment.RecyclerViewAdapter.Holder target,
                                                                      View source) {
        this.target = target;

        // The lookups run in declaration order, and the first id that is missing or has the wrong
        // type throws an exception naming its field.
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.div_from = Utils.findRequiredViewAsType(source, R.id.div_from, "field 'div_from'", TextView.class);
        target.div_name = Utils.findRequiredViewAsType(source, R.id.div_name, "field 'div_name'", TextView.class);
        target.div_msg = Utils.findRequiredViewAsType(source, R.id.div_msg, "field 'div_msg'", TextView.class);
        target.iv_app_real_verify = Utils.findRequiredViewAsType(source, R.id.iv_app_real_verify, "field 'iv_app_real_verify'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExploreListFragment.RecyclerViewAdapter.Holder target = this.target;
        // Calling unbind again throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_vip = null;
        target.iv_online = null;
        target.iv_photo = null;
        target.div_from = null;
        target.div_name = null;
        target.div_msg = null;
        target.iv_app_real_verify = null;
    }
}
