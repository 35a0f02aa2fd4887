/*
 * Binds the start dialog's image, two panel texts, action button, register text and title to
 * JFStartDialogActivity's fields, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view, so the content view must be set before it runs. Butter Knife's required
 * lookups throw when an id is missing or has the wrong type.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JFStartDialogActivity_ViewBinding implements Unbinder {
  private JFStartDialogActivity target;

  public JFStartDialogActivity_ViewBinding(JFStartDialogActivity target) {
    // The decor view is the root that contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public JFStartDialogActivity_ViewBinding(JFStartDialogActivity target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_panel_txt = Utils.findRequiredViewAsType(source, R.id.tv_panel_txt, "field 'tv_panel_txt'", TextView.class);
    target.tv_panel_sub_txt = Utils.findRequiredViewAsType(source, R.id.tv_panel_sub_txt, "field 'tv_panel_sub_txt'", TextView.class);
    target.fab_btn = Utils.findRequiredViewAsType(source, R.id.fab_btn, "field 'fab_btn'", FloatingActionButton.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    JFStartDialogActivity target = this.target;
    // Clearing the target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_panel_txt = null;
    target.tv_panel_sub_txt = null;
    target.fab_btn = null;
    target.tv_register = null;
    target.tv_title = null;
  }
}
