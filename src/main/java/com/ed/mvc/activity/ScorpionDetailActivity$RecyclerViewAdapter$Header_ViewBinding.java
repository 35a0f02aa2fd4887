/*
 * Binds the six views of the visitor's header row to a Header holder's fields, looking each one up
 * by id inside the row's view, and nulls them again on unbind. Header's constructor runs this
 * through ButterKnife.bind, so the fields are set before onBindViewHolder fills them.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ScorpionDetailActivity$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private ScorpionDetailActivity.RecyclerViewAdapter.Header target;

  public ScorpionDetailActivity$RecyclerViewAdapter$Header_ViewBinding(
      ScorpionDetailActivity.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row layout or the view has another
    // type, so the header layout must hold all six ids.
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_post_date = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'tv_post_date'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ScorpionDetailActivity.RecyclerViewAdapter.Header target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner = null;
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_post_date = null;
    target.tv_count = null;
  }
}
