/*
 * Binds the views of one list row of the self-profile list onto a ListHolder's fields, and nulls
 * them again on unbind. The constructor searches the given source view for each required id, and
 * Butter Knife throws if one is absent or has the wrong type. Because unbind nulls the stored
 * target before clearing the fields, it can succeed only once per binding.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFSelfProfileActivity$RecyclerViewAdapter$ListHolder_ViewBinding implements Unbinder {
  private JFSelfProfileActivity.RecyclerViewAdapter.ListHolder target;

  public JFSelfProfileActivity$RecyclerViewAdapter$ListHolder_ViewBinding(JFSelfProfileActivity.RecyclerViewAdapter.ListHolder target,
      View source) {
    this.target = target;

    // Every id here is looked up inside the row view passed in, not the whole activity.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_newsfeed = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed, "field 'tv_newsfeed'", TextView.class);
    target.tv_good_cnts = Utils.findRequiredViewAsType(source, R.id.tv_good_cnts, "field 'tv_good_cnts'", TextView.class);
    target.tv_bad_cnts = Utils.findRequiredViewAsType(source, R.id.tv_bad_cnts, "field 'tv_bad_cnts'", TextView.class);
    target.tv_dt = Utils.findRequiredViewAsType(source, R.id.tv_dt, "field 'tv_dt'", TextView.class);
    target.tv_checking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tv_checking'", TextView.class);
    target.tv_video_type = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tv_video_type'", TextView.class);
  }

  @Override
  public void unbind() {
    JFSelfProfileActivity.RecyclerViewAdapter.ListHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_newsfeed = null;
    target.tv_good_cnts = null;
    target.tv_bad_cnts = null;
    target.tv_dt = null;
    target.tv_checking = null;
    target.tv_video_type = null;
  }
}
