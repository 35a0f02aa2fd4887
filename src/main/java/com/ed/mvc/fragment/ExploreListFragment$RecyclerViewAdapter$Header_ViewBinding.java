/*
 * Sets the header holder's search-tag text and two icon image fields from the given item view in
 * its constructor, and clears them in unbind. unbind can run once per binding object.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ExploreListFragment$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private ExploreListFragment.RecyclerViewAdapter.Header target;

  public ExploreListFragment$RecyclerViewAdapter$Header_ViewBinding(ExploreListFragment.RecyclerViewAdapter.Header target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under its id, or an exception naming the
    // field is thrown.
    target.tv_search_tag = Utils.findRequiredViewAsType(source, R.id.tv_search_tag, "field 'tv_search_tag'", TextView.class);
    target.newFriendIconImageView = Utils.findRequiredViewAsType(source, R.id.searchBar_newFriendIconImageView, "field 'newFriendIconImageView'", ImageView.class);
    target.iv_meet = Utils.findRequiredViewAsType(source, R.id.iv_meet, "field 'iv_meet'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExploreListFragment.RecyclerViewAdapter.Header target = this.target;
    // target is nulled before the fields, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_tag = null;
    target.newFriendIconImageView = null;
    target.iv_meet = null;
  }
}
