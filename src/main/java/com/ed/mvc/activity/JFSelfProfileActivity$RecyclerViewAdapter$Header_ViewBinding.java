/*
 * Binds the header row views of the self-profile list onto the fields of a Header holder, and
 * clears them on unbind. The constructor looks up each id under the given source view, and Butter
 * Knife's required lookup throws if a view is missing or has the wrong type. unbind clears the
 * target reference first, so a second call throws instead of clearing anything twice.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFSelfProfileActivity$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  private JFSelfProfileActivity.RecyclerViewAdapter.Header target;

  public JFSelfProfileActivity$RecyclerViewAdapter$Header_ViewBinding(JFSelfProfileActivity.RecyclerViewAdapter.Header target,
      View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_praise_rate = Utils.findRequiredViewAsType(source, R.id.tv_praise_rate, "field 'tv_praise_rate'", TextView.class);
    target.tv_sub_member = Utils.findRequiredViewAsType(source, R.id.tv_sub_member, "field 'tv_sub_member'", TextView.class);
    // The layout id here is likes_member, not tv_likes_member, so the layout must define it under
    // that shorter name.
    target.tv_likes_member = Utils.findRequiredViewAsType(source, R.id.likes_member, "field 'tv_likes_member'", TextView.class);
    // Bound as a plain View with no type check, so any view kind under this id is accepted.
    target.div_info = Utils.findRequiredView(source, R.id.div_info, "field 'div_info'");
    target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
    target.iv_grid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'iv_grid'", ImageView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.edt_description = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edt_description'", EditText.class);
  }

  @Override
  public void unbind() {
    JFSelfProfileActivity.RecyclerViewAdapter.Header target = this.target;
    // A null target means unbind already ran, and calling it again fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_name = null;
    target.tv_praise_rate = null;
    target.tv_sub_member = null;
    target.tv_likes_member = null;
    target.div_info = null;
    target.iv_list = null;
    target.iv_grid = null;
    target.iv_hot = null;
    target.edt_description = null;
  }
}
