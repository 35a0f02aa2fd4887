/*
 * Connects the invite-code screen's layout views to its fields and routes clicks on the
 * invite-friend view to myInviteFriend. unbind nulls the fields and removes that click listener.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class QRCodeInfoActivity_ViewBinding implements Unbinder {
  private QRCodeInfoActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target fields have been
   * cleared.
   */
  private View inviteFriendView;

  public QRCodeInfoActivity_ViewBinding(QRCodeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeInfoActivity_ViewBinding(final QRCodeInfoActivity target, View source) {
    this.target = target;

    target.tv_window_title = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tv_window_title'", TextView.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.tv_main_show = Utils.findRequiredViewAsType(source, R.id.tv_main_show, "field 'tv_main_show'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.tv_sharemsg = Utils.findRequiredViewAsType(source, R.id.tv_sharemsg, "field 'tv_sharemsg'", TextView.class);
    target.tv_enter_code = Utils.findRequiredViewAsType(source, R.id.tv_enter_code, "field 'tv_enter_code'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_sub_show = Utils.findRequiredViewAsType(source, R.id.tv_sub_show, "field 'tv_sub_show'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'myInviteFriend'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
    inviteFriendView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // one burst of taps opens the invite-friend screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myInviteFriend();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeInfoActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_window_title = null;
    target.tv_main_title = null;
    target.tv_main_show = null;
    target.invite_code = null;
    target.tv_sharemsg = null;
    target.tv_enter_code = null;
    target.tv_sub_title = null;
    target.tv_sub_show = null;
    target.tv_invite_friend = null;

    // Removing the listener drops its reference to the activity held through target.
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
