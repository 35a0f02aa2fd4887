/*
 * Fills the photo, nickname, date and right-hand text fields of one invited-friend row Holder from
 * its row view, and nulls the same four fields in unbind. The constructor expects the inflated
 * row.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MyInviteFriendActivity$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private MyInviteFriendActivity.RecyclerViewAdapter.Holder target;

  public MyInviteFriendActivity$RecyclerViewAdapter$Holder_ViewBinding(MyInviteFriendActivity.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // All four are required lookups that throw when an id is missing or the view has another type,
    // so the row layout must contain each one.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_relation_dt = Utils.findRequiredViewAsType(source, R.id.tv_relation_dt, "field 'tv_relation_dt'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInviteFriendActivity.RecyclerViewAdapter.Holder target = this.target;
    // target is cleared before the fields are nulled, so a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.tv_nickname = null;
    target.tv_relation_dt = null;
    target.tv_right = null;
  }
}
