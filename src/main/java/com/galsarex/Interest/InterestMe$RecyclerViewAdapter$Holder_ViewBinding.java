/*
 * Connects each view field of the list-row holder to its child view in the inflated row, and later
 * clears them all. The constructor resolves every ID in one pass. A row layout that lacks a listed
 * ID, or holds it as another view type, therefore fails at bind time rather than when the field is
 * first used. unbind() reverses that pass and may be called once.
 */
package com.galsarex.Interest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class InterestMe$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private InterestMe.RecyclerViewAdapter.Holder target;

  /**
   * source is the row's root view. Each lookup searches its subtree by ID and throws
   * IllegalStateException naming the field if the view is absent.
   */
  public InterestMe$RecyclerViewAdapter$Holder_ViewBinding(InterestMe.RecyclerViewAdapter.Holder target, View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    // The lookup casts to ImageView, so the view with this ID must be an ImageView or a subclass,
    // even though the field name starts with tv_.
    target.tv_eachicon = Utils.findRequiredViewAsType(source, R.id.tv_eachicon, "field 'tv_eachicon'", ImageView.class);
    target.iv_myPhoto = Utils.findRequiredViewAsType(source, R.id.iv_myPhoto, "field 'iv_myPhoto'", ImageView.class);
    target.iv_matchPhoto = Utils.findRequiredViewAsType(source, R.id.iv_matchPhoto, "field 'iv_matchPhoto'", ImageView.class);
    target.iv_much_box = Utils.findRequiredViewAsType(source, R.id.iv_much_box, "field 'iv_much_box'", ImageView.class);
    target.iv_clickBox = Utils.findRequiredViewAsType(source, R.id.iv_clickBox, "field 'iv_clickBox'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_moreinfo = Utils.findRequiredViewAsType(source, R.id.tv_moreinfo, "field 'tv_moreinfo'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // These containers are typed as RelativeLayout, so replacing a container in the layout with
    // another ViewGroup breaks the cast here.
    target.div_text = Utils.findRequiredViewAsType(source, R.id.div_text, "field 'div_text'", RelativeLayout.class);
    target.div_button = Utils.findRequiredViewAsType(source, R.id.div_button, "field 'div_button'", RelativeLayout.class);
    // ImageButton extends ImageView, so these two lookups fail if the layout uses a plain
    // ImageView for either button.
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", ImageButton.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", ImageButton.class);
    target.div_date = Utils.findRequiredViewAsType(source, R.id.div_date, "field 'div_date'", RelativeLayout.class);
    target.div_myPhoto = Utils.findRequiredViewAsType(source, R.id.div_myPhoto, "field 'div_myPhoto'", RelativeLayout.class);
    target.div_matchPhoto = Utils.findRequiredViewAsType(source, R.id.div_matchPhoto, "field 'div_matchPhoto'", RelativeLayout.class);
    target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", ImageView.class);
    target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.date_msg = Utils.findRequiredViewAsType(source, R.id.date_msg, "field 'date_msg'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled. A
    // repeated call then hits the null check and throws instead of touching a released holder.
    InterestMe.RecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the holder keeps no reference
    // to the old row's views. A field added above needs a matching line here.
    target.iv_photo = null;
    target.iv_online = null;
    target.tv_eachicon = null;
    target.iv_myPhoto = null;
    target.iv_matchPhoto = null;
    target.iv_much_box = null;
    target.iv_clickBox = null;
    target.iv_vip = null;
    target.tv_age = null;
    target.tv_nickname = null;
    target.tv_moreinfo = null;
    target.tv_text = null;
    target.tv_distance = null;
    target.tv_time = null;
    target.div_text = null;
    target.div_button = null;
    target.btn_yes = null;
    target.btn_no = null;
    target.div_date = null;
    target.div_myPhoto = null;
    target.div_matchPhoto = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.iv_icon3 = null;
    target.date_msg = null;
    target.notice = null;
  }
}
