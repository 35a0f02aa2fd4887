/*
 * Fills the three view fields of one who-liked row Holder from its inflated row view, and clears
 * them again in unbind. The constructor must run against the row view; unbind may run only once.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MurWhoLikeActivity$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private MurWhoLikeActivity.RecyclerViewAdapter.Holder target;

  /**
   * Each lookup throws if its id is missing from source or the view there has another type, so the
   * row layout must hold all three.
   */
  public MurWhoLikeActivity$RecyclerViewAdapter$Holder_ViewBinding(
      MurWhoLikeActivity.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_good_cnt = Utils.findRequiredViewAsType(source, R.id.tv_good_cnt, "field 'tv_good_cnt'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MurWhoLikeActivity.RecyclerViewAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nikename = null;
    target.tv_good_cnt = null;
    target.iv_photo = null;
  }
}
