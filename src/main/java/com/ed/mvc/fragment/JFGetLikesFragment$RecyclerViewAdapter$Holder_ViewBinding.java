/*
 * Binds the likes row holder's photo image view and nickname text view from the row view, and
 * nulls both on unbind. The lookup throws if either id is absent or has the wrong view type, and
 * unbind throws once the target has been cleared.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class JFGetLikesFragment$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private JFGetLikesFragment.RecyclerViewAdapter.Holder target;

  public JFGetLikesFragment$RecyclerViewAdapter$Holder_ViewBinding(JFGetLikesFragment.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
  }

  @Override
  public void unbind() {
    JFGetLikesFragment.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above reject any later unbind.
    this.target = null;

    target.iv_photo = null;
    target.tv_nickname = null;
  }
}
