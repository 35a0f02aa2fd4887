/*
 * Binds the datingv2_listitem layout to typed references for its root RelativeLayout and 21 child
 * views. The two inflate methods produce that tree from the layout resource and pass it to bind,
 * which resolves every required id one by one. On the first id not found, bind throws an exception
 * carrying that id's resource name. Only a fully resolved set reaches the private constructor, so
 * every field of a returned binding is non-null. Users then read the public final fields and
 * attach getRoot where the item belongs.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class Datingv2ListitemBinding implements ViewBinding {
  /**
   * Holds the view handed to bind; the constructor call casts it to RelativeLayout, so any other
   * root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are assigned once in the constructor and are non-null on any returned binding. A view
   * under a matching id but of an incompatible class makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivOnline;

  /**
   * CircleImageView comes from the de.hdodenhof library; the view with the iv_photo id must be
   * that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final RelativeLayout pplDiv;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMultipleDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPplNum;

  @NonNull
  public final TextView tvPplTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserinfo;

  @NonNull
  public final ImageView typeicon;

  /**
   * Reachable only from bind, which passes the views already found and null-checked, in the same
   * order as the field declarations.
   */
  private Datingv2ListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull LinearLayout date, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivOnline, @NonNull CircleImageView ivPhoto,
      @NonNull ImageView ivVip, @NonNull ImageView mask, @NonNull RelativeLayout pplDiv,
      @NonNull LinearLayout rlRight, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull TextView tvMsg, @NonNull TextView tvMultipleDate, @NonNull TextView tvNickname,
      @NonNull TextView tvPplNum, @NonNull TextView tvPplTitle, @NonNull TextView tvTime,
      @NonNull TextView tvUserinfo, @NonNull ImageView typeicon) {
    this.rootView = rootView;
    this.and = and;
    this.date = date;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.mask = mask;
    this.pplDiv = pplDiv;
    this.rlRight = rlRight;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvMsg = tvMsg;
    this.tvMultipleDate = tvMultipleDate;
    this.tvNickname = tvNickname;
    this.tvPplNum = tvPplNum;
    this.tvPplTitle = tvPplTitle;
    this.tvTime = tvTime;
    this.tvUserinfo = tvUserinfo;
    this.typeicon = typeicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root given to bind, for example the view built by inflate.
    return rootView;
  }

  @NonNull
  public static Datingv2ListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root receives no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Datingv2ListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the item's own root rather than the parent; a
    // non-null parent only shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.datingv2_listitem, parent, false);
    if (attachToParent) {
      // Adds the root to the parent by hand; attachToParent true requires a non-null parent, or
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Datingv2ListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup first stores its id in id, so when a later check breaks out, id still holds the
    // missing view's id. With and present but date absent, the loop stops at date, and the error
    // names that id.
    missingId: {
      id = R.id.and;
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Typed lookup: findViewById returns CircleImageView here, and the null check covers only
      // absence, not the wrong class.
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.ppl_div;
      RelativeLayout pplDiv = rootView.findViewById(id);
      if (pplDiv == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_multiple_date;
      TextView tvMultipleDate = rootView.findViewById(id);
      if (tvMultipleDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_ppl_num;
      TextView tvPplNum = rootView.findViewById(id);
      if (tvPplNum == null) {
        break missingId;
      }

      id = R.id.tv_ppl_title;
      TextView tvPplTitle = rootView.findViewById(id);
      if (tvPplTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userinfo;
      TextView tvUserinfo = rootView.findViewById(id);
      if (tvUserinfo == null) {
        break missingId;
      }

      id = R.id.typeicon;
      ImageView typeicon = rootView.findViewById(id);
      if (typeicon == null) {
        break missingId;
      }

      // All 21 views were found; this is the only place a binding is created.
      return new Datingv2ListitemBinding((RelativeLayout) rootView, and, date, ivIcon1, ivIcon2,
          ivIcon3, ivOnline, ivPhoto, ivVip, mask, pplDiv, rlRight, tvAge, tvDistance, tvMsg,
          tvMultipleDate, tvNickname, tvPplNum, tvPplTitle, tvTime, tvUserinfo, typeicon);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to whoever called bind or inflate; a missing required view is treated as a fatal
    // layout mismatch, not a recoverable state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
