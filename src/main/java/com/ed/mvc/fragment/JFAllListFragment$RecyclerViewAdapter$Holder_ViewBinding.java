/*
 * Looks up the eleven views of one member row by id, stores them in a Holder's fields, and clears
 * every field on unbind. The constructor must run before unbind. Unbind may run only once, because
 * it drops its reference to the holder first.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFAllListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private JFAllListFragment.RecyclerViewAdapter.Holder target;

  public JFAllListFragment$RecyclerViewAdapter$Holder_ViewBinding(
      JFAllListFragment.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field name when the row layout lacks the id
    // or the view has another type, so a layout change shows up when the holder is created rather
    // than when a row is bound.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_fan_s = Utils.findRequiredViewAsType(source, R.id.iv_fan_s, "field 'iv_fan_s'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_praise_rate = Utils.findRequiredViewAsType(source, R.id.tv_praise_rate, "field 'tv_praise_rate'", TextView.class);
    target.tv_sub_member = Utils.findRequiredViewAsType(source, R.id.tv_sub_member, "field 'tv_sub_member'", TextView.class);
    target.tv_likes_member = Utils.findRequiredViewAsType(source, R.id.tv_likes_member, "field 'tv_likes_member'", TextView.class);
    target.tv_jf_subscribe = Utils.findRequiredViewAsType(source, R.id.tv_jf_subscribe, "field 'tv_jf_subscribe'", TextView.class);
    target.tv_newsfeed_cnts = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_cnts, "field 'tv_newsfeed_cnts'", TextView.class);
    target.tv_jf_subscribed = Utils.findRequiredViewAsType(source, R.id.tv_jf_subscribed, "field 'tv_jf_subscribed'", TextView.class);
    target.tv_latest_ts = Utils.findRequiredViewAsType(source, R.id.tv_latest_ts, "field 'tv_latest_ts'", TextView.class);
  }

  @Override
  public void unbind() {
    JFAllListFragment.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind throw above, and this binding object no
    // longer keeps the holder reachable.
    this.target = null;

    // Setting each view field to null drops the holder's references to the row's views.
    target.iv_photo = null;
    target.iv_fan_s = null;
    target.tv_nickname = null;
    target.tv_description = null;
    target.tv_praise_rate = null;
    target.tv_sub_member = null;
    target.tv_likes_member = null;
    target.tv_jf_subscribe = null;
    target.tv_newsfeed_cnts = null;
    target.tv_jf_subscribed = null;
    target.tv_latest_ts = null;
  }
}
