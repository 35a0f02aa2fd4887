/*
 * Holds typed references to every required child of the murmur_oneitem layout, a list row with
 * profile photo, nickname, age, single and multiple photo areas, like and message controls, and
 * delete and report areas. inflate creates the view tree, optionally adds it to a parent, and then
 * calls bind. bind resolves each child by ID in a fixed order and fails fast on the first one not
 * found. Since the result only wraps existing views, one instance per inflated row can be kept and
 * its fields refilled whenever the row shows new data.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

/**
 * Each field names the view class the lookup in bind expects. Changing a view's class in the
 * layout without changing the matching field type here leads to a ClassCastException at bind time.
 */
public final class MurmurOneitemBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * and and and2 are TextViews found by the IDs "and" and "and2"; they are plain fields like the
   * others.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final TextView and2;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnMoremsg;

  @NonNull
  public final RelativeLayout divButton;

  @NonNull
  public final LinearLayout divData;

  @NonNull
  public final RelativeLayout divDelete;

  @NonNull
  public final RelativeLayout divGoodlist;

  @NonNull
  public final LinearLayout divInfo2;

  @NonNull
  public final RelativeLayout divLike;

  /**
   * divManyphotos is the horizontally scrolling container, while scrollManyphoto is a LinearLayout
   * found separately by its own ID. Any parent-child link between them is set by the layout, not
   * by this class.
   */
  @NonNull
  public final HorizontalScrollView divManyphotos;

  @NonNull
  public final RelativeLayout divMsg;

  @NonNull
  public final RelativeLayout divPersonal;

  @NonNull
  public final RelativeLayout divPhotos;

  @NonNull
  public final RelativeLayout divReport;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivOnephoto;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMoremsg;

  @NonNull
  public final LinearLayout llOthermsg;

  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final TextView photosSum;

  @NonNull
  public final LinearLayout scrollManyphoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDebugMsg;

  @NonNull
  public final TextView tvDistanceTime;

  @NonNull
  public final TextView tvGoodlistStr;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgnum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNsfw;

  /**
   * Only bind constructs this, and only once every lookup has passed the null check, so all fields
   * are non-null for the object's whole life.
   */
  private MurmurOneitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView and2, @NonNull RelativeLayout body, @NonNull Button btnMore,
      @NonNull Button btnMoremsg, @NonNull RelativeLayout divButton, @NonNull LinearLayout divData,
      @NonNull RelativeLayout divDelete, @NonNull RelativeLayout divGoodlist,
      @NonNull LinearLayout divInfo2, @NonNull RelativeLayout divLike,
      @NonNull HorizontalScrollView divManyphotos, @NonNull RelativeLayout divMsg,
      @NonNull RelativeLayout divPersonal, @NonNull RelativeLayout divPhotos,
      @NonNull RelativeLayout divReport, @NonNull ImageView ivLike, @NonNull ImageView ivMsg,
      @NonNull ImageView ivOnephoto, @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMoremsg,
      @NonNull LinearLayout llOthermsg, @NonNull CircleImageView mask,
      @NonNull TextView photosSum, @NonNull LinearLayout scrollManyphoto, @NonNull TextView tvAge,
      @NonNull TextView tvDebugMsg, @NonNull TextView tvDistanceTime,
      @NonNull TextView tvGoodlistStr, @NonNull TextView tvInfo, @NonNull TextView tvLikenum,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgnum, @NonNull TextView tvNickname,
      @NonNull TextView tvNsfw) {
    this.rootView = rootView;
    this.and = and;
    this.and2 = and2;
    this.body = body;
    this.btnMore = btnMore;
    this.btnMoremsg = btnMoremsg;
    this.divButton = divButton;
    this.divData = divData;
    this.divDelete = divDelete;
    this.divGoodlist = divGoodlist;
    this.divInfo2 = divInfo2;
    this.divLike = divLike;
    this.divManyphotos = divManyphotos;
    this.divMsg = divMsg;
    this.divPersonal = divPersonal;
    this.divPhotos = divPhotos;
    this.divReport = divReport;
    this.ivLike = ivLike;
    this.ivMsg = ivMsg;
    this.ivOnephoto = ivOnephoto;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.llMoremsg = llMoremsg;
    this.llOthermsg = llOthermsg;
    this.mask = mask;
    this.photosSum = photosSum;
    this.scrollManyphoto = scrollManyphoto;
    this.tvAge = tvAge;
    this.tvDebugMsg = tvDebugMsg;
    this.tvDistanceTime = tvDistanceTime;
    this.tvGoodlistStr = tvGoodlistStr;
    this.tvInfo = tvInfo;
    this.tvLikenum = tvLikenum;
    this.tvMsg = tvMsg;
    this.tvMsgnum = tvMsgnum;
    this.tvNickname = tvNickname;
    this.tvNsfw = tvNsfw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurmurOneitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach. The root view then has
    // no container LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurOneitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build LayoutParams from parent's type while
    // leaving the view unattached. A list adapter can therefore return the row itself instead of
    // its container.
    View root = inflater.inflate(R.layout.murmur_oneitem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurmurOneitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks to the statement after this block; reaching the return at its end
    // means all lookups succeeded.
    missingId: {
      // Setting id before each lookup keeps it equal to the ID being searched for. When a check
      // fails, the throw below reports that ID and not a later one.
      id = R.id.and;
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.and2;
      TextView and2 = rootView.findViewById(id);
      if (and2 == null) {
        break missingId;
      }

      // body and mask are also looked up in the other bindings of this package. Lookups only
      // search this row's own view tree, so the same ID in another layout does not clash.
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_moremsg;
      Button btnMoremsg = rootView.findViewById(id);
      if (btnMoremsg == null) {
        break missingId;
      }

      id = R.id.div_button;
      RelativeLayout divButton = rootView.findViewById(id);
      if (divButton == null) {
        break missingId;
      }

      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(id);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_delete;
      RelativeLayout divDelete = rootView.findViewById(id);
      if (divDelete == null) {
        break missingId;
      }

      id = R.id.div_goodlist;
      RelativeLayout divGoodlist = rootView.findViewById(id);
      if (divGoodlist == null) {
        break missingId;
      }

      id = R.id.div_info2;
      LinearLayout divInfo2 = rootView.findViewById(id);
      if (divInfo2 == null) {
        break missingId;
      }

      id = R.id.div_like;
      RelativeLayout divLike = rootView.findViewById(id);
      if (divLike == null) {
        break missingId;
      }

      id = R.id.div_manyphotos;
      // The generic result of findViewById is cast by this assignment, so a view with this ID that
      // is not a HorizontalScrollView throws ClassCastException here.
      HorizontalScrollView divManyphotos = rootView.findViewById(id);
      if (divManyphotos == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.div_personal;
      RelativeLayout divPersonal = rootView.findViewById(id);
      if (divPersonal == null) {
        break missingId;
      }

      id = R.id.div_photos;
      RelativeLayout divPhotos = rootView.findViewById(id);
      if (divPhotos == null) {
        break missingId;
      }

      id = R.id.div_report;
      RelativeLayout divReport = rootView.findViewById(id);
      if (divReport == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_onephoto;
      ImageView ivOnephoto = rootView.findViewById(id);
      if (ivOnephoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // CircleImageView comes from the de.hdodenhof library; the layout must use that class for
      // this ID or the assignment cast fails.
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_moremsg;
      LinearLayout llMoremsg = rootView.findViewById(id);
      if (llMoremsg == null) {
        break missingId;
      }

      id = R.id.ll_othermsg;
      LinearLayout llOthermsg = rootView.findViewById(id);
      if (llOthermsg == null) {
        break missingId;
      }

      id = R.id.mask;
      CircleImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.photos_sum;
      TextView photosSum = rootView.findViewById(id);
      if (photosSum == null) {
        break missingId;
      }

      // Expected to be a LinearLayout whatever its name suggests; the lookup and field type follow
      // the layout's declared class.
      id = R.id.scroll_manyphoto;
      LinearLayout scrollManyphoto = rootView.findViewById(id);
      if (scrollManyphoto == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_debug_msg;
      TextView tvDebugMsg = rootView.findViewById(id);
      if (tvDebugMsg == null) {
        break missingId;
      }

      id = R.id.tv_distance_time;
      TextView tvDistanceTime = rootView.findViewById(id);
      if (tvDistanceTime == null) {
        break missingId;
      }

      id = R.id.tv_goodlist_str;
      TextView tvGoodlistStr = rootView.findViewById(id);
      if (tvGoodlistStr == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msgnum;
      TextView tvMsgnum = rootView.findViewById(id);
      if (tvMsgnum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every required view is present and the row can be
      // built.
      id = R.id.tv_nsfw;
      TextView tvNsfw = rootView.findViewById(id);
      if (tvNsfw == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the children are checked. A missing child is
      // therefore reported before a wrong root class.
      return new MurmurOneitemBinding((RelativeLayout) rootView, and, and2, body, btnMore, btnMoremsg,
          divButton, divData, divDelete, divGoodlist, divInfo2, divLike, divManyphotos, divMsg,
          divPersonal, divPhotos, divReport, ivLike, ivMsg, ivOnephoto, ivPhoto, ivVip, llInfo,
          llMoremsg, llOthermsg, mask, photosSum, scrollManyphoto, tvAge, tvDebugMsg,
          tvDistanceTime, tvGoodlistStr, tvInfo, tvLikenum, tvMsg, tvMsgnum, tvNickname, tvNsfw);
    }
    // getResourceName turns the saved id into "package:id/name". If tv_nsfw were the first one
    // missing, the message would end in ":id/tv_nsfw".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
