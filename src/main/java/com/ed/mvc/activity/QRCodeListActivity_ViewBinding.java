/*
 * Generated ButterKnife binding for QRCodeListActivity: it finds the list, refresh layout,
 * empty-state text and title text by id and stores them in the activity's fields, and unbind
 * clears them.
 */
package com.ed.mvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;

public class QRCodeListActivity_ViewBinding implements Unbinder {
  private QRCodeListActivity target;

  @UiThread
  public QRCodeListActivity_ViewBinding(QRCodeListActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeListActivity_ViewBinding(QRCodeListActivity target, View source) {
    this.target = target;

    // Each required lookup casts to the field's type; a missing id or a view of the wrong class
    // fails the bind rather than leaving a null field.
    target.rec_layout = Utils.findRequiredViewAsType(source, R.id.rec_layout, "field 'rec_layout'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.tv_window_title = Utils.findRequiredViewAsType(source, R.id.tv_window_title, "field 'tv_window_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeListActivity target = this.target;
    // unbind may run only once per binding; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_layout = null;
    target.refresh = null;
    target.nodata = null;
    target.tv_window_title = null;
  }
}
