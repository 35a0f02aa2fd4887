/*
 * Wraps the murmur_notice_item layout in a typed holder, so callers reach its child views through
 * final fields and not by repeated ID lookups. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each required child by ID, in a fixed order, and builds the
 * object only when every lookup succeeds. If any view is missing, it throws instead. An instance
 * never changes after construction, so it can be kept with its row view and reused each time that
 * row is filled.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class MurmurNoticeItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class, which lets getRoot
   * return the narrowed type without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLine;

  @NonNull
  public final LinearLayout divInfo;

  @NonNull
  public final RelativeLayout divMaskinfo;

  @NonNull
  public final CircleImageView ivMaskPhoto;

  @NonNull
  public final ImageView ivMoodpostImg;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaskDate;

  @NonNull
  public final TextView tvMaskInfo1;

  @NonNull
  public final TextView tvMaskInfo2;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNicename;

  private MurmurNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLine, @NonNull LinearLayout divInfo,
      @NonNull RelativeLayout divMaskinfo, @NonNull CircleImageView ivMaskPhoto,
      @NonNull ImageView ivMoodpostImg, @NonNull CircleImageView ivPhoto, @NonNull ImageView ivType,
      @NonNull CircleImageView mask, @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlOpen,
      @NonNull TextView tvDate, @NonNull TextView tvMaskDate, @NonNull TextView tvMaskInfo1,
      @NonNull TextView tvMaskInfo2, @NonNull TextView tvMsg, @NonNull TextView tvNicename) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.divInfo = divInfo;
    this.divMaskinfo = divMaskinfo;
    this.ivMaskPhoto = ivMaskPhoto;
    this.ivMoodpostImg = ivMoodpostImg;
    this.ivPhoto = ivPhoto;
    this.ivType = ivType;
    this.mask = mask;
    this.rlClose = rlClose;
    this.rlOpen = rlOpen;
    this.tvDate = tvDate;
    this.tvMaskDate = tvMaskDate;
    this.tvMaskInfo1 = tvMaskInfo1;
    this.tvMaskInfo2 = tvMaskInfo2;
    this.tvMsg = tvMsg;
    this.tvNicename = tvNicename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from a container. The caller must
    // supply them or accept defaults when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout_* attributes become LayoutParams of the
    // parent's type. Attaching is then done by hand below, so the returned root is the inflated
    // view itself and not the parent.
    View root = inflater.inflate(R.layout.murmur_notice_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurNoticeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, so
    // the success path ends with the return inside the block.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found. The first missing ID in this order is the one reported.
      id = R.id.bottom_line;
      // findViewById searches rootView and its descendants. The assignment casts the result to
      // FrameLayout, so a view with this ID of another class fails with ClassCastException instead
      // of a missing-view error.
      FrameLayout bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.div_info;
      LinearLayout divInfo = rootView.findViewById(id);
      if (divInfo == null) {
        break missingId;
      }

      id = R.id.div_maskinfo;
      RelativeLayout divMaskinfo = rootView.findViewById(id);
      if (divMaskinfo == null) {
        break missingId;
      }

      id = R.id.iv_mask_photo;
      CircleImageView ivMaskPhoto = rootView.findViewById(id);
      if (ivMaskPhoto == null) {
        break missingId;
      }

      id = R.id.iv_moodpost_img;
      ImageView ivMoodpostImg = rootView.findViewById(id);
      if (ivMoodpostImg == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.mask;
      CircleImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = rootView.findViewById(id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mask_date;
      TextView tvMaskDate = rootView.findViewById(id);
      if (tvMaskDate == null) {
        break missingId;
      }

      id = R.id.tv_mask_info1;
      TextView tvMaskInfo1 = rootView.findViewById(id);
      if (tvMaskInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_mask_info2;
      TextView tvMaskInfo2 = rootView.findViewById(id);
      if (tvMaskInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nicename;
      TextView tvNicename = rootView.findViewById(id);
      if (tvNicename == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new MurmurNoticeItemBinding((RelativeLayout) rootView, bottomLine, divInfo,
          divMaskinfo, ivMaskPhoto, ivMoodpostImg, ivPhoto, ivType, mask, rlClose, rlOpen, tvDate,
          tvMaskDate, tvMaskInfo1, tvMaskInfo2, tvMsg, tvNicename);
    }
    // getResourceName gives the full "package:id/entry" name. For example, if tv_msg were absent,
    // the message would end in ":id/tv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
