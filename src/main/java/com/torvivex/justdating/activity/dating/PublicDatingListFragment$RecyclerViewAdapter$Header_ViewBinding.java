/*
 * Binds the public dating list header holder's three views for ButterKnife: the constructor looks
 * each one up by id in the source view and stores it in the matching holder field.
 * findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.torvivex.justdating.activity.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class PublicDatingListFragment$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private PublicDatingListFragment.RecyclerViewAdapter.Header target;

  public PublicDatingListFragment$RecyclerViewAdapter$Header_ViewBinding(
      PublicDatingListFragment.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    target.tv_search_tag = Utils.findRequiredViewAsType(source, R.id.tv_search_tag, "field 'tv_search_tag'", TextView.class);
    target.newFriendIconImageView = Utils.findRequiredViewAsType(source, R.id.searchBar_newFriendIconImageView, "field 'newFriendIconImageView'", ImageView.class);
    target.iv_meet = Utils.findRequiredViewAsType(source, R.id.iv_meet, "field 'iv_meet'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicDatingListFragment.RecyclerViewAdapter.Header target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_tag = null;
    target.newFriendIconImageView = null;
    target.iv_meet = null;
  }
}
