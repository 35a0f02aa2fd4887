/*
 * Binds the eight view fields of a JFSubListActivity to views found by resource id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any root it is given. Each lookup is required and typed, so a
 * missing or wrongly typed view fails while the binding is built, and unbind can succeed only
 * once.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class JFSubListActivity_ViewBinding implements Unbinder {
  private JFSubListActivity target;

  public JFSubListActivity_ViewBinding(JFSubListActivity target) {
    // The whole window decor is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JFSubListActivity_ViewBinding(JFSubListActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or the view is not a
    // Button.
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", Button.class);
    target.tv_window_title = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tv_window_title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.sliding_tabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", TabLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.fab_btn = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'fab_btn'", FloatingActionButton.class);
    target.notice_badage = Utils.findRequiredViewAsType(source, R.id.notice_badage, "field 'notice_badage'", TextView.class);
    target.tab_notice_badage = Utils.findRequiredViewAsType(source, R.id.tab_notice_badage, "field 'tab_notice_badage'", TextView.class);
  }

  @Override
  public void unbind() {
    JFSubListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as used, so any later unbind throws at the check
    // above.
    this.target = null;

    target.btn_home = null;
    target.tv_window_title = null;
    target.viewpager = null;
    target.sliding_tabs = null;
    target.notice = null;
    target.fab_btn = null;
    target.notice_badage = null;
    target.tab_notice_badage = null;
  }
}
