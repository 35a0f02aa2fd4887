/*
 * Copies the header row's filter label view into a Header holder's field and clears it on unbind,
 * which may run only once.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFAllListFragment$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private JFAllListFragment.RecyclerViewAdapter.Header target;

  public JFAllListFragment$RecyclerViewAdapter$Header_ViewBinding(
      JFAllListFragment.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    target.tv_filter_tag = Utils.findRequiredViewAsType(source, R.id.tv_filter_tag, "field 'tv_filter_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    JFAllListFragment.RecyclerViewAdapter.Header target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_tag = null;
  }
}
