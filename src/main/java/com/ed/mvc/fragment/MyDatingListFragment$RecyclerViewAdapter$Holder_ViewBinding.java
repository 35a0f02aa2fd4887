/*
 * Binds the photo, more icon, divider and count views of one list row to the adapter's Holder
 * fields through ButterKnife's required lookups, which throw when an id is missing or of the wrong
 * class. unbind nulls the same four fields and throws if it is called a second time.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MyDatingListFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private MyDatingListFragment.RecyclerViewAdapter.Holder target;

  public MyDatingListFragment$RecyclerViewAdapter$Holder_ViewBinding(MyDatingListFragment.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // div_more is fetched as a plain View, so any view type in the layout satisfies it.
    target.div_more = Utils.findRequiredView(source, R.id.div_more, "field 'div_more'");
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDatingListFragment.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
    target.iv_more = null;
    target.div_more = null;
    target.tv_num = null;
  }
}
