/*
 * Binds the fifteen views of a public dating list row holder for ButterKnife. The constructor
 * finds each view by id in the row's source view and stores it in the holder field of the same
 * name, casting it to ImageView or TextView. Each lookup throws if its id is not in the row
 * layout, so the layout must define every one of these ids and the first missing one stops the
 * rest. unbind sets every field back to null and then drops the target.
 */
package com.torvivex.justdating.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class PublicDatingListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private PublicDatingListFragment.RecyclerViewAdapter.Holder target;

  public PublicDatingListFragment$RecyclerViewAdapter$Holder_ViewBinding(
      PublicDatingListFragment.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    // Lookups run in field order; the three iv_icon views are held as separate fields, each with
    // its own id.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", ImageView.class);
    target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_userinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tv_userinfo'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_ppl_num = Utils.findRequiredViewAsType(source, R.id.tv_ppl_num, "field 'tv_ppl_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ppl_div is kept as a plain View, so no type check is made for it.
    target.ppl_div = Utils.findRequiredView(source, R.id.ppl_div, "field 'ppl_div'");
    target.tv_multiple_date = Utils.findRequiredViewAsType(source, R.id.tv_multiple_date, "field 'tv_multiple_date'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicDatingListFragment.RecyclerViewAdapter.Holder target = this.target;
    // Clearing target before nulling the fields makes any second unbind call fail with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vip = null;
    target.iv_photo = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.iv_icon3 = null;
    target.iv_online = null;
    target.tv_distance = null;
    target.tv_nickname = null;
    target.tv_userinfo = null;
    target.tv_age = null;
    target.tv_msg = null;
    target.tv_ppl_num = null;
    target.tv_time = null;
    target.ppl_div = null;
    target.tv_multiple_date = null;
  }
}
