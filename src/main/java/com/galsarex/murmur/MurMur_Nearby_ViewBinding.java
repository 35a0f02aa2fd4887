/*
 * Looks up the nearby screen's list, refresh, empty-state, reload and filter views in source and
 * stores them in MurMur_Nearby's fields. unbind nulls them all and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.galsarex.murmur;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class MurMur_Nearby_ViewBinding implements Unbinder {
  private MurMur_Nearby target;

  public MurMur_Nearby_ViewBinding(MurMur_Nearby target, View source) {
    this.target = target;

    target.newdata = Utils.findRequiredViewAsType(source, R.id.newdata, "field 'newdata'", Button.class);
    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    // nodata, div_reload and div_filter_bar are kept as plain View, so any widget class under
    // these ids is accepted.
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.div_reload = Utils.findRequiredView(source, R.id.div_reload, "field 'div_reload'");
    target.div_filter_bar = Utils.findRequiredView(source, R.id.div_filter_bar, "field 'div_filter_bar'");
    // The same id is also looked up by the header binding, but each binding searches only the
    // source view it was given.
    target.tv_filter_tag = Utils.findRequiredViewAsType(source, R.id.tv_filter_tag, "field 'tv_filter_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    MurMur_Nearby target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newdata = null;
    target.rec_layout = null;
    target.refresh = null;
    target.nodata = null;
    target.div_reload = null;
    target.div_filter_bar = null;
    target.tv_filter_tag = null;
  }
}
