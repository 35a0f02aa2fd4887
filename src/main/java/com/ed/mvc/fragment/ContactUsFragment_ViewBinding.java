/*
 * Fills ContactUsFragment's three bound view fields from the given root view in its constructor
 * and sets them back to null in unbind.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    private ContactUsFragment target;

    public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing from the layout or the view
        // has the wrong type.
        target.sc_contents = Utils.findRequiredViewAsType(source, R.id.sc_contents, "field 'sc_contents'", EditText.class);
        target.ibtn_photo = Utils.findRequiredViewAsType(source, R.id.ibtn_photo, "field 'ibtn_photo'", ImageButton.class);
        target.uppic_layout = Utils.findRequiredViewAsType(source, R.id.uppic_layout, "field 'uppic_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sc_contents = null;
        target.ibtn_photo = null;
        target.uppic_layout = null;
    }
}
