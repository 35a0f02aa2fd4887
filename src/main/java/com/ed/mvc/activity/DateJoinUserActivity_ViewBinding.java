/*
 * Generated ButterKnife binding that assigns the toolbar, refresh layout and recycler view fields
 * of DateJoinUserActivity and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view, so it must run after setContentView.
 */
package com.ed.mvc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class DateJoinUserActivity_ViewBinding implements Unbinder {
  private DateJoinUserActivity target;

  @UiThread
  public DateJoinUserActivity_ViewBinding(DateJoinUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateJoinUserActivity_ViewBinding(DateJoinUserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    // The layout id recyler is bound to the field rec_layout; the quoted text is the field name
    // used in the error if the view is missing.
    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'rec_layout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateJoinUserActivity target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refresh_layout = null;
    target.rec_layout = null;
  }
}
