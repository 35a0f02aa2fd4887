/*
 * Binds each field of the post holder to a view in its row layout by id, and nulls them all on
 * unbind. The binding keeps a reference to the holder until unbind clears it, so the row views
 * stay reachable through the holder until then.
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
import com.galsarex.murmur.MurMurSomeoneList.RecyclerViewAdapter.Holder;

public class MurMurSomeoneList$RecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private Holder target;

  /**
   * Every lookup is required. A missing id or a view of another class throws, and the quoted
   * string names the field in the error. A layout that drops any of these ids therefore fails when
   * the holder is created, not later when the field is used.
   */
  public MurMurSomeoneList$RecyclerViewAdapter$Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    target.and_1 = Utils.findRequiredViewAsType(source, R.id.and_1, "field 'and_1'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.div_open = Utils.findRequiredViewAsType(source, R.id.div_open, "field 'div_open'", LinearLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_onephoto = Utils.findRequiredViewAsType(source, R.id.iv_onephoto, "field 'iv_onephoto'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tv_likenum = Utils.findRequiredViewAsType(source, R.id.tv_likenum, "field 'tv_likenum'", TextView.class);
    target.tv_msgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tv_msgnum'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // The field tv_info is bound to R.id.limit_info, whose name does not follow the field's.
    // Renaming either one means updating this line.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.limit_info, "field 'tv_info'", TextView.class);
    target.photos_sum = Utils.findRequiredViewAsType(source, R.id.photos_sum, "field 'photos_sum'", TextView.class);
    target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", ImageView.class);
    target.limit_menu = Utils.findRequiredViewAsType(source, R.id.limit_menu, "field 'limit_menu'", ImageView.class);
    // Typed as HorizontalScrollView, while scroll_manyphoto below is a LinearLayout, so the two
    // casts differ even though the names are alike.
    target.div_manyphotos = Utils.findRequiredViewAsType(source, R.id.div_manyphotos, "field 'div_manyphotos'", HorizontalScrollView.class);
    target.scroll_manyphoto = Utils.findRequiredViewAsType(source, R.id.scroll_manyphoto, "field 'scroll_manyphoto'", LinearLayout.class);
    target.div_like = Utils.findRequiredViewAsType(source, R.id.div_like, "field 'div_like'", RelativeLayout.class);
    target.div_msg = Utils.findRequiredViewAsType(source, R.id.div_msg, "field 'div_msg'", RelativeLayout.class);
    target.div_delete = Utils.findRequiredViewAsType(source, R.id.div_delete, "field 'div_delete'", RelativeLayout.class);
    target.div_photos = Utils.findRequiredViewAsType(source, R.id.div_photos, "field 'div_photos'", RelativeLayout.class);
    target.tv_nsfw = Utils.findRequiredViewAsType(source, R.id.tv_nsfw, "field 'tv_nsfw'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated call then fails at the check instead of touching an already cleared holder.
    Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer references the row's views once unbound.
    target.and_1 = null;
    target.iv_vip = null;
    target.div_open = null;
    target.iv_photo = null;
    target.iv_onephoto = null;
    target.iv_like = null;
    target.iv_msg = null;
    target.tv_likenum = null;
    target.tv_msgnum = null;
    target.tv_nickname = null;
    target.tv_age = null;
    target.tv_msg = null;
    target.tv_info = null;
    target.photos_sum = null;
    target.tv_distance_time = null;
    target.limit = null;
    target.limit_menu = null;
    target.div_manyphotos = null;
    target.scroll_manyphoto = null;
    target.div_like = null;
    target.div_msg = null;
    target.div_delete = null;
    target.div_photos = null;
    target.tv_nsfw = null;
  }
}
