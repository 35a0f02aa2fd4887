/*
 * Connects the date-preference editor's layout views to its fields, and clears those fields again
 * on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.flexbox.FlexboxLayout;

public class ProfileDatePrefEditActivity_ViewBinding implements Unbinder {
  private ProfileDatePrefEditActivity target;

  public ProfileDatePrefEditActivity_ViewBinding(ProfileDatePrefEditActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileDatePrefEditActivity_ViewBinding(ProfileDatePrefEditActivity target,
      View source) {
    this.target = target;

    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.flex_pref = Utils.findRequiredViewAsType(source, R.id.flex_pref, "field 'flex_pref'", FlexboxLayout.class);
    target.btn_done = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
  }

  @Override
  public void unbind() {
    ProfileDatePrefEditActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_message = null;
    target.flex_pref = null;
    target.btn_done = null;
  }
}
