/*
 * Binds the likes list header's filter label text view from the header row view and clears it on
 * unbind. A missing or mistyped view throws during construction, and a second unbind throws
 * because the target is already null.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFGetLikesFragment$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private JFGetLikesFragment.RecyclerViewAdapter.Header target;

  public JFGetLikesFragment$RecyclerViewAdapter$Header_ViewBinding(JFGetLikesFragment.RecyclerViewAdapter.Header target,
      View source) {
    this.target = target;

    target.tv_filter_tag = Utils.findRequiredViewAsType(source, R.id.tv_filter_tag, "field 'tv_filter_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    JFGetLikesFragment.RecyclerViewAdapter.Header target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_tag = null;
  }
}
