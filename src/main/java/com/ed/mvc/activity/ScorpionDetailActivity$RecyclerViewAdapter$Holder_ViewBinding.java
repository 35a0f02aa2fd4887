/*
 * Looks up the single photo view of a grid cell and assigns it to the Holder's field, then nulls
 * it on unbind. A second unbind throws because target is already cleared.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ScorpionDetailActivity$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private ScorpionDetailActivity.RecyclerViewAdapter.Holder target;

  public ScorpionDetailActivity$RecyclerViewAdapter$Holder_ViewBinding(
      ScorpionDetailActivity.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScorpionDetailActivity.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
  }
}
