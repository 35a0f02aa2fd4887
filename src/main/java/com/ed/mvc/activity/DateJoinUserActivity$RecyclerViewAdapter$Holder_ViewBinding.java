/*
 * Generated ButterKnife binding that fills the eight view fields of a DateJoinUserActivity list
 * row holder from its item view and clears them again on unbind. The constructor must run before
 * the holder's fields are used, and unbind may be called only once per binding.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class DateJoinUserActivity$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private DateJoinUserActivity.RecyclerViewAdapter.Holder target;

  @UiThread
  public DateJoinUserActivity$RecyclerViewAdapter$Holder_ViewBinding(DateJoinUserActivity.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text names the field in the error raised when the view is missing or of another type.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_moreinfo = Utils.findRequiredViewAsType(source, R.id.tv_moreinfo, "field 'tv_moreinfo'", TextView.class);
    target.tv_datatime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tv_datatime'", TextView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateJoinUserActivity.RecyclerViewAdapter.Holder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call fail here instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.iv_vip = null;
    target.tv_nickname = null;
    target.tv_moreinfo = null;
    target.tv_datatime = null;
    target.iv_chat = null;
    target.iv_date = null;
    target.iv_no = null;
  }
}
