/*
 * Binds the views of one header row in the dating list adapter to the fields of its Header holder,
 * and later clears them. The constructor finds each id under the given source view with
 * ButterKnife's required lookups, which throw if an id is missing or, for the typed lookups, if
 * the view has another class. Both the constructor and unbind touch the same seventeen fields, and
 * unbind may run only once per binding.
 */
package com.ed.mvc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MyDatingListFragment$RecyclerViewAdapter$Header_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind runs; null afterwards marks this binding as spent.
   */
  private MyDatingListFragment.RecyclerViewAdapter.Header target;

  /**
   * source must be the inflated header row holding all seventeen ids. datapay and tv_hotdate are
   * fetched as plain View, so their layout elements may be any view type; every other id must be
   * the TextView or ImageView named in its lookup.
   */
  public MyDatingListFragment$RecyclerViewAdapter$Header_ViewBinding(MyDatingListFragment.RecyclerViewAdapter.Header target, View source) {
    this.target = target;

    target.date_point = Utils.findRequiredViewAsType(source, R.id.date_point, "field 'date_point'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.date_info = Utils.findRequiredViewAsType(source, R.id.date_info, "field 'date_info'", TextView.class);
    target.tv_ppl_num = Utils.findRequiredViewAsType(source, R.id.tv_ppl_num, "field 'tv_ppl_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.datapay = Utils.findRequiredView(source, R.id.datapay, "field 'datapay'");
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.iv_paytype = Utils.findRequiredViewAsType(source, R.id.iv_paytype, "field 'iv_paytype'", ImageView.class);
    target.tv_hotdate = Utils.findRequiredView(source, R.id.tv_hotdate, "field 'tv_hotdate'");
    target.iv_player = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'iv_player'", ImageView.class);
    target.tv_player_type = Utils.findRequiredViewAsType(source, R.id.tv_player_type, "field 'tv_player_type'", TextView.class);
    target.tv_player = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tv_player'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before clearing makes a second unbind
    // throw IllegalStateException instead of running again on a released holder.
    MyDatingListFragment.RecyclerViewAdapter.Header target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to this row's views, so the holder no
    // longer reaches the view tree through these fields.
    target.date_point = null;
    target.tv_money = null;
    target.date_info = null;
    target.tv_ppl_num = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_date_time = null;
    target.tv_done = null;
    target.tv_paytype = null;
    target.datapay = null;
    target.iv_type = null;
    target.iv_time = null;
    target.iv_paytype = null;
    target.tv_hotdate = null;
    target.iv_player = null;
    target.tv_player_type = null;
    target.tv_player = null;
  }
}
