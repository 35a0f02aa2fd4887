/*
 * Binds SupProfilePhotoActivity's content container, four photo slots numbered two to five with
 * their matching lock icons, a done button and a guide view, and clears them all on unbind.
 * div_content, btn_done and guide are bound as plain View and the rest as ImageView, so only the
 * slot and lock ids must resolve to image views in the layout.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class SupProfilePhotoActivity_ViewBinding implements Unbinder {
  private SupProfilePhotoActivity target;

  public SupProfilePhotoActivity_ViewBinding(SupProfilePhotoActivity target) {
    // Searches the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupProfilePhotoActivity_ViewBinding(SupProfilePhotoActivity target, View source) {
    this.target = target;

    target.div_content = Utils.findRequiredView(source, R.id.div_content, "field 'div_content'");
    target.choose_photo2 = Utils.findRequiredViewAsType(source, R.id.choose_photo2, "field 'choose_photo2'", ImageView.class);
    target.choose_photo3 = Utils.findRequiredViewAsType(source, R.id.choose_photo3, "field 'choose_photo3'", ImageView.class);
    target.choose_photo4 = Utils.findRequiredViewAsType(source, R.id.choose_photo4, "field 'choose_photo4'", ImageView.class);
    target.choose_photo5 = Utils.findRequiredViewAsType(source, R.id.choose_photo5, "field 'choose_photo5'", ImageView.class);
    target.lock5 = Utils.findRequiredViewAsType(source, R.id.lock5, "field 'lock5'", ImageView.class);
    target.lock4 = Utils.findRequiredViewAsType(source, R.id.lock4, "field 'lock4'", ImageView.class);
    target.lock3 = Utils.findRequiredViewAsType(source, R.id.lock3, "field 'lock3'", ImageView.class);
    target.lock2 = Utils.findRequiredViewAsType(source, R.id.lock2, "field 'lock2'", ImageView.class);
    target.btn_done = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
    target.guide = Utils.findRequiredView(source, R.id.guide, "field 'guide'");
  }

  @Override
  public void unbind() {
    SupProfilePhotoActivity target = this.target;
    // Guards against a second unbind. After this point the binding holds no reference to the
    // activity, and each bound field on it is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.div_content = null;
    target.choose_photo2 = null;
    target.choose_photo3 = null;
    target.choose_photo4 = null;
    target.choose_photo5 = null;
    target.lock5 = null;
    target.lock4 = null;
    target.lock3 = null;
    target.lock2 = null;
    target.btn_done = null;
    target.guide = null;
  }
}
