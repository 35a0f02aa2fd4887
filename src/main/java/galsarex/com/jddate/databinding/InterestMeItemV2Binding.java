/*
 * Binds the views of the interest_me_item_v2 layout to typed public fields. Either inflate
 * overload loads the layout and passes its root to bind. bind searches for 34 required IDs one
 * after another and throws on the first one it cannot find, naming that ID. Only when every search
 * succeeds does it call the private constructor, so every public field of a built instance is
 * non-null. The root, a RelativeLayout, stays private and is returned by getRoot.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class InterestMeItemV2Binding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; a root of any other view
   * class makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageButton, so the view found under R.id.btn_no must be an ImageButton or subclass,
   * or bind throws ClassCastException at that assignment; the same holds for btnYes.
   */
  @NonNull
  public final ImageButton btnNo;

  @NonNull
  public final ImageButton btnYes;

  @NonNull
  public final TextView dateMsg;

  @NonNull
  public final RelativeLayout divButton;

  @NonNull
  public final RelativeLayout divData;

  @NonNull
  public final RelativeLayout divDate;

  @NonNull
  public final RelativeLayout divDistance;

  @NonNull
  public final RelativeLayout divMatchPhoto;

  @NonNull
  public final RelativeLayout divMyPhoto;

  @NonNull
  public final RelativeLayout divOtherdata;

  @NonNull
  public final RelativeLayout divPhotoBase;

  @NonNull
  public final RelativeLayout divText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClickBox;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  /**
   * One of three fields typed as the imported CircleImageView class, with ivMyPhoto and ivPhoto;
   * the views under their IDs must be that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivMatchPhoto;

  @NonNull
  public final ImageView ivMuchBox;

  @NonNull
  public final CircleImageView ivMyPhoto;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  /**
   * Held as an ImageView, so the layout must put an ImageView or subclass under R.id.tv_eachicon,
   * whatever the name suggests.
   */
  @NonNull
  public final ImageView tvEachicon;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView typeicon;

  /**
   * Private and positional: bind must pass its 34 views in exactly this order. Ten parameters
   * share the RelativeLayout type (divButton through divText plus test), so swapping two of them
   * still compiles yet wires each field to the other's view.
   */
  private InterestMeItemV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnNo,
      @NonNull ImageButton btnYes, @NonNull TextView dateMsg, @NonNull RelativeLayout divButton,
      @NonNull RelativeLayout divData, @NonNull RelativeLayout divDate,
      @NonNull RelativeLayout divDistance, @NonNull RelativeLayout divMatchPhoto,
      @NonNull RelativeLayout divMyPhoto, @NonNull RelativeLayout divOtherdata,
      @NonNull RelativeLayout divPhotoBase, @NonNull RelativeLayout divText,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView ivClickBox,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull CircleImageView ivMatchPhoto, @NonNull ImageView ivMuchBox,
      @NonNull CircleImageView ivMyPhoto, @NonNull ImageView ivOnline,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip, @NonNull ImageView notice,
      @NonNull RelativeLayout test, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull ImageView tvEachicon, @NonNull TextView tvMoreinfo, @NonNull TextView tvNickname,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull ImageView typeicon) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dateMsg = dateMsg;
    this.divButton = divButton;
    this.divData = divData;
    this.divDate = divDate;
    this.divDistance = divDistance;
    this.divMatchPhoto = divMatchPhoto;
    this.divMyPhoto = divMyPhoto;
    this.divOtherdata = divOtherdata;
    this.divPhotoBase = divPhotoBase;
    this.divText = divText;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivClickBox = ivClickBox;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivMatchPhoto = ivMatchPhoto;
    this.ivMuchBox = ivMuchBox;
    this.ivMyPhoto = ivMyPhoto;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.notice = notice;
    this.test = test;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvEachicon = tvEachicon;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.typeicon = typeicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestMeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root and supply
    // any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestMeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build layout params for the root from that
    // container; the view is added to it below only on request.
    View root = inflater.inflate(R.layout.interest_me_item_v2, parent, false);
    // parent is marked nullable, but when attachToParent is true it must be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestMeItemV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID searched most recently, so breaking out carries exactly the failing
    // ID to the error path below; views found before the failure are discarded.
    missingId: {
      id = R.id.btn_no;
      ImageButton btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ImageButton btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.date_msg;
      TextView dateMsg = rootView.findViewById(id);
      if (dateMsg == null) {
        break missingId;
      }

      id = R.id.div_button;
      RelativeLayout divButton = rootView.findViewById(id);
      if (divButton == null) {
        break missingId;
      }

      id = R.id.div_data;
      RelativeLayout divData = rootView.findViewById(id);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_date;
      RelativeLayout divDate = rootView.findViewById(id);
      if (divDate == null) {
        break missingId;
      }

      id = R.id.div_distance;
      RelativeLayout divDistance = rootView.findViewById(id);
      if (divDistance == null) {
        break missingId;
      }

      id = R.id.div_matchPhoto;
      RelativeLayout divMatchPhoto = rootView.findViewById(id);
      if (divMatchPhoto == null) {
        break missingId;
      }

      id = R.id.div_myPhoto;
      RelativeLayout divMyPhoto = rootView.findViewById(id);
      if (divMyPhoto == null) {
        break missingId;
      }

      id = R.id.div_otherdata;
      RelativeLayout divOtherdata = rootView.findViewById(id);
      if (divOtherdata == null) {
        break missingId;
      }

      id = R.id.div_photo_base;
      RelativeLayout divPhotoBase = rootView.findViewById(id);
      if (divPhotoBase == null) {
        break missingId;
      }

      id = R.id.div_text;
      RelativeLayout divText = rootView.findViewById(id);
      if (divText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_clickBox;
      ImageView ivClickBox = rootView.findViewById(id);
      if (ivClickBox == null) {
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

      // Assigning the generic findViewById result to a CircleImageView local inserts a cast, so a
      // plain ImageView under this ID throws ClassCastException here instead of breaking to the
      // error path.
      id = R.id.iv_matchPhoto;
      CircleImageView ivMatchPhoto = rootView.findViewById(id);
      if (ivMatchPhoto == null) {
        break missingId;
      }

      id = R.id.iv_much_box;
      ImageView ivMuchBox = rootView.findViewById(id);
      if (ivMuchBox == null) {
        break missingId;
      }

      id = R.id.iv_myPhoto;
      CircleImageView ivMyPhoto = rootView.findViewById(id);
      if (ivMyPhoto == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = rootView.findViewById(id);
      if (test == null) {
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

      // Looked up as an ImageView, matching the field type; a view of another type under this ID
      // throws ClassCastException rather than reporting a missing ID.
      id = R.id.tv_eachicon;
      ImageView tvEachicon = rootView.findViewById(id);
      if (tvEachicon == null) {
        break missingId;
      }

      id = R.id.tv_moreinfo;
      TextView tvMoreinfo = rootView.findViewById(id);
      if (tvMoreinfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last of the 34 searches. When several IDs are absent, only the earliest in this order is
      // reported: if both iv_vip and tv_age are missing, the message names iv_vip, because tv_age
      // is never searched.
      id = R.id.typeicon;
      ImageView typeicon = rootView.findViewById(id);
      if (typeicon == null) {
        break missingId;
      }

      // Reached only after every search returned a view; the cast of rootView happens here, after
      // all child lookups.
      return new InterestMeItemV2Binding((RelativeLayout) rootView, btnNo, btnYes, dateMsg,
          divButton, divData, divDate, divDistance, divMatchPhoto, divMyPhoto, divOtherdata,
          divPhotoBase, divText, imageView, imageView2, ivClickBox, ivIcon1, ivIcon2, ivIcon3,
          ivMatchPhoto, ivMuchBox, ivMyPhoto, ivOnline, ivPhoto, ivVip, notice, test, tvAge,
          tvDistance, tvEachicon, tvMoreinfo, tvNickname, tvText, tvTime, typeicon);
    }
    // getResourceName maps the failing integer ID to its package:type/entry name, so the exception
    // text names the layout ID, such as one ending in id/typeicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
