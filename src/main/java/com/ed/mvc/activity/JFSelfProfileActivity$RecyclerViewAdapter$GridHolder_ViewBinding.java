/*
 * Binds the five views of a grid cell's layout into the fields of a GridHolder when it is
 * constructed, and sets them back to null in unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFSelfProfileActivity$RecyclerViewAdapter$GridHolder_ViewBinding implements Unbinder {
  private JFSelfProfileActivity.RecyclerViewAdapter.GridHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view has another type, so the
   * grid item layout must contain all five ids.
   */
  public JFSelfProfileActivity$RecyclerViewAdapter$GridHolder_ViewBinding(
      JFSelfProfileActivity.RecyclerViewAdapter.GridHolder target, View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_good_cnts = Utils.findRequiredViewAsType(source, R.id.tv_good_cnts, "field 'tv_good_cnts'", TextView.class);
    target.tv_bad_cnts = Utils.findRequiredViewAsType(source, R.id.tv_bad_cnts, "field 'tv_bad_cnts'", TextView.class);
    target.tv_checking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tv_checking'", TextView.class);
    target.tv_video_type = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tv_video_type'", TextView.class);
  }

  @Override
  public void unbind() {
    JFSelfProfileActivity.RecyclerViewAdapter.GridHolder target = this.target;
    // A second unbind call fails here because the first one cleared target. Clearing target before
    // the fields is what lets this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_good_cnts = null;
    target.tv_bad_cnts = null;
    target.tv_checking = null;
    target.tv_video_type = null;
  }
}
