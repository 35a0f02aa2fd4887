/*
 * Binds a grid cell holder's photo and its two count labels to views inside the given row view,
 * and nulls them on unbind. There is no window-based constructor, so the caller always passes the
 * row view as the search root. A second unbind throws because the target reference is cleared
 * first.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JustFansAllActivity$RecyclerViewAdapter$GridHolder_ViewBinding implements Unbinder {
  private JustFansAllActivity.RecyclerViewAdapter.GridHolder target;

  public JustFansAllActivity$RecyclerViewAdapter$GridHolder_ViewBinding(JustFansAllActivity.RecyclerViewAdapter.GridHolder target,
      View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_good_cnts = Utils.findRequiredViewAsType(source, R.id.tv_good_cnts, "field 'tv_good_cnts'", TextView.class);
    target.tv_bad_cnts = Utils.findRequiredViewAsType(source, R.id.tv_bad_cnts, "field 'tv_bad_cnts'", TextView.class);
  }

  @Override
  public void unbind() {
    JustFansAllActivity.RecyclerViewAdapter.GridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_good_cnts = null;
    target.tv_bad_cnts = null;
  }
}
