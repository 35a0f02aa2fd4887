/*
 * Binds the header holder's filter-tag TextView from an inflated view and later releases it. The
 * constructor must run before unbind(), and unbind() may be called only once.
 */
package com.galsarex.Interest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class InterestMe$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private InterestMe.RecyclerViewAdapter.Header target;

  public InterestMe$RecyclerViewAdapter$Header_ViewBinding(InterestMe.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    target.tv_filter_tag = Utils.findRequiredViewAsType(source, R.id.tv_filter_tag, "field 'tv_filter_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestMe.RecyclerViewAdapter.Header target = this.target;
    // A second unbind() finds target already null and throws, so callers must keep track of
    // whether they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_tag = null;
  }
}
