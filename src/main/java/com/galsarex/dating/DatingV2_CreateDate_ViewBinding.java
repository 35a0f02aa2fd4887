/*
 * Butterknife-style binding for DatingV2_CreateDate. The constructor finds tv_player_num in the
 * source view and assigns it to the target. By default the source is the target window's decor
 * view. unbind clears the field and throws if called twice.
 */
package com.galsarex.dating;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class DatingV2_CreateDate_ViewBinding implements Unbinder {
  private DatingV2_CreateDate target;

  public DatingV2_CreateDate_ViewBinding(DatingV2_CreateDate target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatingV2_CreateDate_ViewBinding(DatingV2_CreateDate target, View source) {
    this.target = target;

    target.tv_player_num = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tv_player_num'", TextView.class);
  }

  @Override
  public void unbind() {
    DatingV2_CreateDate target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_player_num = null;
  }
}
