/*
 * Binds the header holder's fields to views in its layout by id and clears them again on unbind.
 * Butter Knife's required lookups throw when an id is missing or the view has another class. The
 * binding keeps the holder until unbind, which may run only once; a second call throws
 * IllegalStateException.
 */
package com.galsarex.murmur;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.galsarex.murmur.MurMurSomeoneList.RecyclerViewAdapter.Header;

public class MurMurSomeoneList$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private Header target;

  public MurMurSomeoneList$RecyclerViewAdapter$Header_ViewBinding(Header target, View source) {
    this.target = target;

    target.rl_onlypic = Utils.findRequiredViewAsType(source, R.id.rl_onlypic, "field 'rl_onlypic'", RelativeLayout.class);
    target.ll_onlypic = Utils.findRequiredViewAsType(source, R.id.ll_onlypic, "field 'll_onlypic'", LinearLayout.class);
    target.tv_onlypic_num = Utils.findRequiredViewAsType(source, R.id.tv_onlypic_num, "field 'tv_onlypic_num'", TextView.class);
    // Bound as a plain View, so no class check applies to this lookup.
    target.div_progress = Utils.findRequiredView(source, R.id.div_progress, "field 'div_progress'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Header target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_onlypic = null;
    target.ll_onlypic = null;
    target.tv_onlypic_num = null;
    target.div_progress = null;
    target.progress = null;
  }
}
