/*
 * Finds the invite screen's list, refresh layout and no-data views under a root view and assigns
 * them to the activity's fields; unbind sets those fields back to null. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class MyInviteFriendActivity_ViewBinding implements Unbinder {
  private MyInviteFriendActivity target;

  public MyInviteFriendActivity_ViewBinding(MyInviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all five.
   */
  public MyInviteFriendActivity_ViewBinding(MyInviteFriendActivity target, View source) {
    this.target = target;

    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    target.iv_nodata_img = Utils.findRequiredViewAsType(source, R.id.iv_nodata_img, "field 'iv_nodata_img'", ImageView.class);
    target.iv_nodata_msg = Utils.findRequiredViewAsType(source, R.id.iv_nodata_msg, "field 'iv_nodata_msg'", TextView.class);
    target.div_nodata = Utils.findRequiredViewAsType(source, R.id.div_nodata, "field 'div_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyInviteFriendActivity target = this.target;
    // target is taken and cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, any code in the activity that uses these fields meets null.
    target.rec_layout = null;
    target.refresh = null;
    target.iv_nodata_img = null;
    target.iv_nodata_msg = null;
    target.div_nodata = null;
  }
}
