/*
 * Connects the list item holder to the views in its item layout. The constructor looks up each id
 * in the source view and stores the view in the holder's field, cast to the expected widget type,
 * and unbind sets each of those fields back to null. The constructor must run first, and unbind
 * may run only once: it drops its own reference to the holder and throws IllegalStateException
 * when called again.
 */
package com.galsarex.murmur;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvivex.justdating.R;

public class MurMur_Nearby$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private MurMur_Nearby.RecyclerViewAdapter.Holder target;

  public MurMur_Nearby$RecyclerViewAdapter$Holder_ViewBinding(MurMur_Nearby.RecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookups throw when the id is absent from source or holds another
    // view class, so a mismatched item layout fails while the holder is being built rather than
    // later, when data is bound.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_onephoto = Utils.findRequiredViewAsType(source, R.id.iv_onephoto, "field 'iv_onephoto'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    // div_open and div_info2 are fetched as plain View without a cast, so any widget type under
    // these ids is accepted.
    target.div_open = Utils.findRequiredView(source, R.id.div_open, "field 'div_open'");
    target.tv_likenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tv_likenum'", TextView.class);
    target.tv_msgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tv_msgnum'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
    target.photos_sum = Utils.findRequiredViewAsType(source, R.id.photos_sum, "field 'photos_sum'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
    // div_manyphotos is taken as a HorizontalScrollView and scroll_manyphoto as a LinearLayout.
    // Changing either widget class in the layout means changing these types and the holder's field
    // types together.
    target.div_manyphotos = Utils.findRequiredViewAsType(source, R.id.div_manyphotos, "field 'div_manyphotos'", HorizontalScrollView.class);
    target.scroll_manyphoto = Utils.findRequiredViewAsType(source, R.id.scroll_manyphoto, "field 'scroll_manyphoto'", LinearLayout.class);
    target.div_like = Utils.findRequiredViewAsType(source, R.id.div_like, "field 'div_like'", RelativeLayout.class);
    target.div_msg = Utils.findRequiredViewAsType(source, R.id.div_msg, "field 'div_msg'", RelativeLayout.class);
    target.div_photos = Utils.findRequiredViewAsType(source, R.id.div_photos, "field 'div_photos'", RelativeLayout.class);
    target.div_adarea = Utils.findRequiredViewAsType(source, R.id.div_adarea, "field 'div_adarea'", RelativeLayout.class);
    target.tv_adtext = Utils.findRequiredViewAsType(source, R.id.tv_adtext, "field 'tv_adtext'", TextView.class);
    target.iv_hottag = Utils.findRequiredViewAsType(source, R.id.iv_hottag, "field 'iv_hottag'", ImageView.class);
    target.div_info2 = Utils.findRequiredView(source, R.id.div_info2, "field 'div_info2'");
    target.tv_nsfw = Utils.findRequiredViewAsType(source, R.id.tv_nsfw, "field 'tv_nsfw'", TextView.class);
  }

  @Override
  public void unbind() {
    MurMur_Nearby.RecyclerViewAdapter.Holder target = this.target;
    // The constructor always sets target, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder once this returns.
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there needs a matching
    // line here, or the holder keeps the old view.
    target.iv_vip = null;
    target.iv_photo = null;
    target.iv_onephoto = null;
    target.iv_like = null;
    target.iv_msg = null;
    target.iv_star = null;
    target.div_open = null;
    target.tv_likenum = null;
    target.tv_msgnum = null;
    target.tv_nickname = null;
    target.tv_age = null;
    target.tv_msg = null;
    target.tv_ad = null;
    target.photos_sum = null;
    target.tv_info = null;
    target.tv_distance_time = null;
    target.div_manyphotos = null;
    target.scroll_manyphoto = null;
    target.div_like = null;
    target.div_msg = null;
    target.div_photos = null;
    target.div_adarea = null;
    target.tv_adtext = null;
    target.iv_hottag = null;
    target.div_info2 = null;
    target.tv_nsfw = null;
  }
}
