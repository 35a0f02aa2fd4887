/*
 * Binds the pic image view of a LocalImagesAdapter.Holder from a row view, failing if the view is
 * missing, and releases it again.
 */
package com.ed.mvc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class LocalImagesAdapter$Holder_ViewBinding implements Unbinder {
  private LocalImagesAdapter.Holder target;

  public LocalImagesAdapter$Holder_ViewBinding(LocalImagesAdapter.Holder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalImagesAdapter.Holder target = this.target;
    // A second unbind throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
