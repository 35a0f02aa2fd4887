/*
 * Wires MatchActivity to its layout. The constructor finds the four image views and assigns them
 * to the activity's fields, failing if any is missing or has the wrong type. It also attaches
 * debounced click listeners to the close and chat buttons, and these call close and chat. unbind
 * reverses all of this and can be called only once.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * Kept only so that unbind can detach the listeners it set.
   */
  private View closeView;
  private View chatView;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // With no explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_self_profile = Utils.findRequiredViewAsType(source, R.id.iv_self_profile, "field 'iv_self_profile'", ImageView.class);
    target.iv_self_target = Utils.findRequiredViewAsType(source, R.id.iv_self_target, "field 'iv_self_target'", ImageView.class);
    target.iv_match = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'iv_match'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'chat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.chat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_self_profile = null;
    target.iv_self_target = null;
    target.iv_match = null;

    closeView.setOnClickListener(null);
    closeView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
