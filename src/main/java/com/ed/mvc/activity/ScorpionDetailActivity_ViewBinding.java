/*
 * Connects the activity's list, action button and title to its fields, either from a given root
 * view or, by default, from the window's decor view, and nulls them on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class ScorpionDetailActivity_ViewBinding implements Unbinder {
  private ScorpionDetailActivity target;

  public ScorpionDetailActivity_ViewBinding(ScorpionDetailActivity target) {
    // The one-argument form searches the whole window, so it works only after setContentView has
    // installed the layout, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScorpionDetailActivity_ViewBinding(ScorpionDetailActivity target, View source) {
    this.target = target;

    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ScorpionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler = null;
    target.tv_done = null;
    target.tv_title = null;
  }
}
