/*
 * Binds the public dating list fragment's own views for ButterKnife: the constructor finds each
 * one by id in the fragment's root view and stores it in the fragment field of the same name. Each
 * lookup throws when its id is absent or has another type. unbind nulls these fields once and
 * fails on any later call.
 */
package com.torvivex.justdating.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class PublicDatingListFragment_ViewBinding implements Unbinder {
  private PublicDatingListFragment target;

  public PublicDatingListFragment_ViewBinding(PublicDatingListFragment target, View source) {
    this.target = target;

    // rl_nodata, searchLayout and div_reload are found without a cast and kept as plain Views.
    target.rl_nodata = Utils.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.newdata = Utils.findRequiredViewAsType(source, R.id.newdata, "field 'newdata'", Button.class);
    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.searchBar_searchLayout, "field 'searchLayout'");
    // These ids are also looked up by the header holder's binding, but here they are found in the
    // fragment's root view, not the header row.
    target.tv_search_tag = Utils.findRequiredViewAsType(source, R.id.tv_search_tag, "field 'tv_search_tag'", TextView.class);
    target.div_reload = Utils.findRequiredView(source, R.id.div_reload, "field 'div_reload'");
    target.iv_meet = Utils.findRequiredViewAsType(source, R.id.iv_meet, "field 'iv_meet'", ImageView.class);
    target.newFriendIconImageView = Utils.findRequiredViewAsType(source, R.id.searchBar_newFriendIconImageView, "field 'newFriendIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicDatingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nodata = null;
    target.newdata = null;
    target.rec_layout = null;
    target.refresh = null;
    target.searchLayout = null;
    target.tv_search_tag = null;
    target.div_reload = null;
    target.iv_meet = null;
    target.newFriendIconImageView = null;
  }
}
