/*
 * Wraps the views of the murmur_mylistitem layout so callers reach each child through a typed
 * public field instead of repeated lookups. The two inflate methods build the view tree from the
 * layout and pass its root to bind. bind finds every required child by id and stops at the first
 * one absent; otherwise it passes them all to the private constructor. The resulting object holds
 * only final references, so each field stays tied to the one view tree it was bound from, and
 * getRoot hands back the top of that tree.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances cannot change after construction, and the private constructor means the only way to
 * get one is bind, called directly or through inflate.
 */
public final class MurmurMylistitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind casts the supplied root to this same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three text views and, and1 and and2 are looked up under the ids and, and_1 and and2. The
   * middle id carries an underscore that the other two lack, so renaming in the layout must keep
   * these exact id names.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final TextView and1;

  @NonNull
  public final TextView and2;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout divButton;

  @NonNull
  public final LinearLayout divData;

  @NonNull
  public final RelativeLayout divDelete;

  @NonNull
  public final RelativeLayout divInfo2;

  @NonNull
  public final RelativeLayout divLike;

  @NonNull
  public final HorizontalScrollView divManyphotos;

  @NonNull
  public final RelativeLayout divMsg;

  @NonNull
  public final LinearLayout divOpen;

  @NonNull
  public final RelativeLayout divPersonal;

  @NonNull
  public final RelativeLayout divPhotos;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivOnephoto;

  /**
   * Typed as the CircleImageView library class rather than ImageView, so the layout must declare
   * that class under iv_photo; any other view there makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView limit;

  @NonNull
  public final TextView limitInfo;

  @NonNull
  public final ImageView limitMenu;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Also a CircleImageView, so the same type rule as ivPhoto applies to the mask id.
   */
  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final TextView photosSum;

  @NonNull
  public final LinearLayout scrollManyphoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistanceTime;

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

  private MurmurMylistitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView and1, @NonNull TextView and2, @NonNull RelativeLayout body,
      @NonNull RelativeLayout divButton, @NonNull LinearLayout divData,
      @NonNull RelativeLayout divDelete, @NonNull RelativeLayout divInfo2,
      @NonNull RelativeLayout divLike, @NonNull HorizontalScrollView divManyphotos,
      @NonNull RelativeLayout divMsg, @NonNull LinearLayout divOpen,
      @NonNull RelativeLayout divPersonal, @NonNull RelativeLayout divPhotos,
      @NonNull ImageView ivLike, @NonNull ImageView ivMsg, @NonNull ImageView ivOnephoto,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip, @NonNull ImageView limit,
      @NonNull TextView limitInfo, @NonNull ImageView limitMenu, @NonNull LinearLayout llInfo,
      @NonNull CircleImageView mask, @NonNull TextView photosSum,
      @NonNull LinearLayout scrollManyphoto, @NonNull TextView tvAge,
      @NonNull TextView tvDistanceTime, @NonNull TextView tvLikenum, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgnum, @NonNull TextView tvNickname, @NonNull TextView tvNsfw) {
    this.rootView = rootView;
    this.and = and;
    this.and1 = and1;
    this.and2 = and2;
    this.body = body;
    this.divButton = divButton;
    this.divData = divData;
    this.divDelete = divDelete;
    this.divInfo2 = divInfo2;
    this.divLike = divLike;
    this.divManyphotos = divManyphotos;
    this.divMsg = divMsg;
    this.divOpen = divOpen;
    this.divPersonal = divPersonal;
    this.divPhotos = divPhotos;
    this.ivLike = ivLike;
    this.ivMsg = ivMsg;
    this.ivOnephoto = ivOnephoto;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.limit = limit;
    this.limitInfo = limitInfo;
    this.limitMenu = limitMenu;
    this.llInfo = llInfo;
    this.mask = mask;
    this.photosSum = photosSum;
    this.scrollManyphoto = scrollManyphoto;
    this.tvAge = tvAge;
    this.tvDistanceTime = tvDistanceTime;
    this.tvLikenum = tvLikenum;
    this.tvMsg = tvMsg;
    this.tvMsgnum = tvMsgnum;
    this.tvNickname = tvNickname;
    this.tvNsfw = tvNsfw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, so changes to it show in every field's view
    // tree; adding it to a parent is up to the caller unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static MurmurMylistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout params in the XML are not applied; use the three-argument form when the row will sit
    // in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurmurMylistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and the parent only supplies layout params; attaching, when asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.murmur_mylistitem, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before any binding is made.
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the root is already inside parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static MurmurMylistitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path.
    // id always holds the id currently being looked up, so the message names the first missing
    // view. For example, if div_data is absent, the lookups from and through div_button succeed
    // and the exception names div_data.
    missingId: {
      id = R.id.and;
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.and_1;
      TextView and1 = rootView.findViewById(id);
      if (and1 == null) {
        break missingId;
      }

      id = R.id.and2;
      TextView and2 = rootView.findViewById(id);
      if (and2 == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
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

      id = R.id.div_info2;
      RelativeLayout divInfo2 = rootView.findViewById(id);
      if (divInfo2 == null) {
        break missingId;
      }

      id = R.id.div_like;
      RelativeLayout divLike = rootView.findViewById(id);
      if (divLike == null) {
        break missingId;
      }

      id = R.id.div_manyphotos;
      HorizontalScrollView divManyphotos = rootView.findViewById(id);
      if (divManyphotos == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.div_open;
      LinearLayout divOpen = rootView.findViewById(id);
      if (divOpen == null) {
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
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.limit;
      ImageView limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.limit_info;
      TextView limitInfo = rootView.findViewById(id);
      if (limitInfo == null) {
        break missingId;
      }

      id = R.id.limit_menu;
      ImageView limitMenu = rootView.findViewById(id);
      if (limitMenu == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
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

      id = R.id.tv_distance_time;
      TextView tvDistanceTime = rootView.findViewById(id);
      if (tvDistanceTime == null) {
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

      id = R.id.tv_nsfw;
      TextView tvNsfw = rootView.findViewById(id);
      if (tvNsfw == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found a view. The cast requires the root itself
      // to be a RelativeLayout; any other root raises ClassCastException here instead of the
      // missing-view error.
      return new MurmurMylistitemBinding((RelativeLayout) rootView, and, and1, and2, body,
          divButton, divData, divDelete, divInfo2, divLike, divManyphotos, divMsg, divOpen,
          divPersonal, divPhotos, ivLike, ivMsg, ivOnephoto, ivPhoto, ivVip, limit, limitInfo,
          limitMenu, llInfo, mask, photosSum, scrollManyphoto, tvAge, tvDistanceTime, tvLikenum,
          tvMsg, tvMsgnum, tvNickname, tvNsfw);
    }
    // Turns the numeric id back into its full resource name, package, type and entry, so the
    // message is readable. Because a plain NullPointerException is thrown, callers cannot tell
    // this failure from other null errors by exception type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
