/*
 * Binds the activity's toolbar, swipe-refresh container, grid list and subscribe label to views
 * found by id, and releases them on unbind. Given only the activity, it searches the window decor
 * view, so the layout must already be set, which onCreate does before binding. Lookups are
 * required and typed, so a missing id fails at bind time, and unbind works once.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JustFansAllActivity_ViewBinding implements Unbinder {
  private JustFansAllActivity target;

  public JustFansAllActivity_ViewBinding(JustFansAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JustFansAllActivity_ViewBinding(JustFansAllActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    JustFansAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refresh_layout = null;
    target.recyler = null;
    target.tv_sub = null;
  }
}
