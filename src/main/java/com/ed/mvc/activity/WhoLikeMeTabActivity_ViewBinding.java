package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the eight views by id. Each one is required, so a missing id makes findRequiredView throw.
 */
public class WhoLikeMeTabActivity_ViewBinding implements Unbinder {
  private WhoLikeMeTabActivity target;

  /**
   * With no root view given, the window's decor view is used as the root.
   */
  public WhoLikeMeTabActivity_ViewBinding(WhoLikeMeTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhoLikeMeTabActivity_ViewBinding(WhoLikeMeTabActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", ImageView.class);
    target.tv_window_title = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tv_window_title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.sliding_tabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", TabLayout.class);
    target.fab_btn = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'fab_btn'", FloatingActionButton.class);
    target.tab_seeme_badage = Utils.findRequiredView(source, R.id.tab_seeme_badage, "field 'tab_seeme_badage'");
    target.tab_int_badage = Utils.findRequiredView(source, R.id.tab_int_badage, "field 'tab_int_badage'");
  }

  /**
   * A second unbind throws IllegalStateException. Clearing the fields drops this binding's
   * references to the views.
   */
  @Override
  public void unbind() {
    WhoLikeMeTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_home = null;
    target.tv_window_title = null;
    target.viewpager = null;
    target.sliding_tabs = null;
    target.fab_btn = null;
    target.tab_seeme_badage = null;
    target.tab_int_badage = null;
  }
}
