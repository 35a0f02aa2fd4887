/*
 * Generated ButterKnife binding that fills the two text fields of a QR code list row holder from
 * its inflated row view and clears them again in unbind.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class QRCodeListActivity$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private QRCodeListActivity.RecyclerViewAdapter.Holder target;

  @UiThread
  public QRCodeListActivity$RecyclerViewAdapter$Holder_ViewBinding(
      QRCodeListActivity.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in the row view and casts it to TextView; the layout must
    // contain both ids or binding fails.
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeListActivity.RecyclerViewAdapter.Holder target = this.target;
    // A second unbind call on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ts = null;
    target.tv_msg = null;
  }
}
