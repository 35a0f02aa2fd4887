/*
 * Looks up the activity's list and empty-state views, stores them in its fields, and sets the
 * fields back to null in unbind.
 */
package com.ed.mvc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MurWhoLikeActivity_ViewBinding implements Unbinder {
  private MurWhoLikeActivity target;

  public MurWhoLikeActivity_ViewBinding(MurWhoLikeActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MurWhoLikeActivity_ViewBinding(MurWhoLikeActivity target, View source) {
    this.target = target;

    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
  }

  @Override
  public void unbind() {
    MurWhoLikeActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_layout = null;
    target.nodata = null;
  }
}
