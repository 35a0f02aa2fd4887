/*
 * Binds the Buttom view holder's fields to the views in its row layout and routes taps on
 * ibtn_icon4 to submit(), then undoes all of it in unbind. The constructor finds each required
 * view by id, keeps the clickable view so its listener can be detached later, and unbind clears
 * both the holder's fields and this binding's own references.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MyDatingListFragment$RecyclerViewAdapter$Buttom_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private MyDatingListFragment.RecyclerViewAdapter.Buttom target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View ibtnIcon4View;

    @UiThread
    public MyDatingListFragment$RecyclerViewAdapter$Buttom_ViewBinding(final MyDatingListFragment.RecyclerViewAdapter.Buttom target, View source) {
        this.target = target;

        View view;
        target.tv_freetime = Utils.findRequiredViewAsType(source, R.id.tv_freetime, "field 'tv_freetime'", TextView.class);
        target.div_freetime = Utils.findRequiredView(source, R.id.div_freetime, "field 'div_freetime'");
        // The description string is used in the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ibtn_icon4, "field 'ibtn_icon4' and method 'submit'");
        target.ibtn_icon4 = Utils.castView(view, R.id.ibtn_icon4, "field 'ibtn_icon4'", TextView.class);
        ibtnIcon4View = view;
        // A debouncing listener drops rapid repeat taps, so one quick double tap opens the
        // confirmation dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDatingListFragment.RecyclerViewAdapter.Buttom target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.tv_freetime = null;
        target.div_freetime = null;
        target.ibtn_icon4 = null;

        ibtnIcon4View.setOnClickListener(null);
        ibtnIcon4View = null;
    }
}
