/*
 * Connects DebugAPIActivity's view fields to the views of its layout and releases them again.
 * ButterKnife.bind(this) finds this class by its name, and the two-argument constructor looks up
 * each id and casts the view. unbind sets the same fields to null so the activity no longer holds
 * its views.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class DebugAPIActivity_ViewBinding implements Unbinder
{
    private DebugAPIActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * onCreate does before calling ButterKnife.bind.
     */
    public DebugAPIActivity_ViewBinding(DebugAPIActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public DebugAPIActivity_ViewBinding(DebugAPIActivity target, View source)
    {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws
        // IllegalStateException naming the field. scrollView and start use ids from lib.image.R,
        // matching the annotations on those fields.
        target.api_spinner = Utils.findRequiredViewAsType(source, R.id.api_spinner, "field 'api_spinner'", Spinner.class);
        target.api_Protocol_spinner = Utils.findRequiredViewAsType(source, R.id.api_Protocol_spinner, "field 'api_Protocol_spinner'", Spinner.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
        target.touno = Utils.findRequiredViewAsType(source, R.id.touno, "field 'touno'", EditText.class);
        target.div_content = Utils.findRequiredViewAsType(source, R.id.div_content, "field 'div_content'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, lib.image.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.start = Utils.findRequiredViewAsType(source, lib.image.R.id.start, "field 'start'", Button.class);
        target.stop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'stop'", Button.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.msg, "field 'message'", TextView.class);
        target.thread_count = Utils.findRequiredViewAsType(source, R.id.thread_count, "field 'thread_count'", EditText.class);
    }

    @Override
    public void unbind()
    {
        DebugAPIActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of returning
        // quietly.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.api_spinner = null;
        target.api_Protocol_spinner = null;
        target.count = null;
        target.touno = null;
        target.div_content = null;
        target.scrollView = null;
        target.start = null;
        target.stop = null;
        target.clear = null;
        target.message = null;
        target.thread_count = null;
    }
}
