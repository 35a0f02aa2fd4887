/*
 * Fills the header holder's filter-tag TextView from the given source view and nulls it again in
 * unbind. Only the first unbind succeeds: it drops the target reference, so any later call throws
 * IllegalStateException.
 */
package com.galsarex.murmur;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MurMur_Nearby$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private MurMur_Nearby.RecyclerViewAdapter.Header target;

  public MurMur_Nearby$RecyclerViewAdapter$Header_ViewBinding(
      MurMur_Nearby.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    target.tv_filter_tag = Utils.findRequiredViewAsType(source, R.id.tv_filter_tag, "field 'tv_filter_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    MurMur_Nearby.RecyclerViewAdapter.Header target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_tag = null;
  }
}
