/*
 * Binds the ten view fields of ShowVipDialogActivity to views in its layout and clears them again,
 * following the ButterKnife Unbinder pattern that ButterKnife.bind relies on. A lookup fails with
 * an exception if a required id is missing or has the wrong type. A layout change that drops one
 * of these ids therefore breaks at bind time rather than later.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ShowVipDialogActivity_ViewBinding implements Unbinder {
    private ShowVipDialogActivity target;

    public ShowVipDialogActivity_ViewBinding(ShowVipDialogActivity target) {
        // Binding against the window's decor view lets the lookups search the whole content set by
        // setContentView, so this must run after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ShowVipDialogActivity_ViewBinding(ShowVipDialogActivity target, View source) {
        this.target = target;

        target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
        target.action_1 = Utils.findRequiredViewAsType(source, R.id.action_1, "field 'action_1'", ImageView.class);
        target.profile_vip = Utils.findRequiredViewAsType(source, R.id.profile_vip, "field 'profile_vip'", ImageView.class);
        target.action_2 = Utils.findRequiredViewAsType(source, R.id.action_2, "field 'action_2'", ImageView.class);
        target.action_3 = Utils.findRequiredViewAsType(source, R.id.action_3, "field 'action_3'", ImageView.class);
        target.action_4 = Utils.findRequiredViewAsType(source, R.id.action_4, "field 'action_4'", ImageView.class);
        target.action_5 = Utils.findRequiredViewAsType(source, R.id.action_5, "field 'action_5'", ImageView.class);
        target.action_title = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
        target.action_message = Utils.findRequiredViewAsType(source, R.id.action_message, "field 'action_message'", TextView.class);
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
    }

    @Override
    public void unbind() {
        ShowVipDialogActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profile = null;
        target.action_1 = null;
        target.profile_vip = null;
        target.action_2 = null;
        target.action_3 = null;
        target.action_4 = null;
        target.action_5 = null;
        target.action_title = null;
        target.action_message = null;
        target.btn_start = null;
    }
}
