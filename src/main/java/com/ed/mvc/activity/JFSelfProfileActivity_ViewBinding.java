/*
 * Binds the self-profile activity's toolbar, refresh layout, action button, list and settings icon
 * to its fields, and clears them on unbind. One constructor searches the window's decor view, and
 * the other searches any given root. unbind works only once, because it drops its target reference
 * first.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JFSelfProfileActivity_ViewBinding implements Unbinder {
  private JFSelfProfileActivity target;

  public JFSelfProfileActivity_ViewBinding(JFSelfProfileActivity target) {
    // The decor view holds the content, so the activity's layout must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JFSelfProfileActivity_ViewBinding(JFSelfProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.fab_btn = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'fab_btn'", FloatingActionButton.class);
    // The field and id are both spelled recyler, and the layout must use that exact id.
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
  }

  @Override
  public void unbind() {
    JFSelfProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refresh_layout = null;
    target.fab_btn = null;
    target.recyler = null;
    target.iv_setting = null;
  }
}
