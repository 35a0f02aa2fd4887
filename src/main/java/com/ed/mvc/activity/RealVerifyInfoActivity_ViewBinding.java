/*
 * Generated ButterKnife binding that attaches the activity's click method to the verify image and
 * removes that listener on unbind.
 */
package com.ed.mvc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class RealVerifyInfoActivity_ViewBinding implements Unbinder {
  private RealVerifyInfoActivity target;

  /**
   * The view is kept so unbind can detach the listener it was given.
   */
  private View ivVerifyView;

  @UiThread
  public RealVerifyInfoActivity_ViewBinding(RealVerifyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealVerifyInfoActivity_ViewBinding(final RealVerifyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_verify, "method 'click'");
    ivVerifyView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts the recorder
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealVerifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops later taps from calling into an activity whose bindings were
    // cleared.
    ivVerifyView.setOnClickListener(null);
    ivVerifyView = null;
  }
}
