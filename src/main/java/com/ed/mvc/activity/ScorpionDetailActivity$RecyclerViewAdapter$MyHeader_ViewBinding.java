/*
 * Binds the banner image and content text of the poster's own header row to a MyHeader holder and
 * nulls both on unbind. The row layout must contain both ids, because the required lookups throw
 * otherwise, and unbind can run only once before it throws.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ScorpionDetailActivity$RecyclerViewAdapter$MyHeader_ViewBinding implements Unbinder {
  private ScorpionDetailActivity.RecyclerViewAdapter.MyHeader target;

  public ScorpionDetailActivity$RecyclerViewAdapter$MyHeader_ViewBinding(
      ScorpionDetailActivity.RecyclerViewAdapter.MyHeader target, View source) {
    this.target = target;

    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ScorpionDetailActivity.RecyclerViewAdapter.MyHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner = null;
    target.tv_content = null;
  }
}
