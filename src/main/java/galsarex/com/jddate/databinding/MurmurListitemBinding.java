/*
 * Turns an inflated murmur_listitem layout into an object that holds a typed, non-null reference
 * to each of its 34 identified child views, plus the root. Callers either use one of the two
 * inflate methods, which build the view tree and pass its root to bind, or call bind directly on a
 * tree they already have. bind looks up every view in a fixed order and builds the instance only
 * after all lookups succeed, so a created object never holds a missing view. The public final
 * fields give callers direct access to the views.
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

public final class MurmurListitemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView and2;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout divAdarea;

  @NonNull
  public final RelativeLayout divButton;

  @NonNull
  public final LinearLayout divData;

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
  public final ImageView ivHottag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivOnephoto;

  /**
   * Typed with CircleImageView from the hdodenhof library rather than plain ImageView, so the view
   * under iv_photo must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final TextView photosSum;

  @NonNull
  public final LinearLayout scrollManyphoto;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdtext;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistanceTime;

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
   * Private so that instances come only from bind, which calls it after checking each argument for
   * null. It just stores each reference.
   */
  private MurmurListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView and2, @NonNull RelativeLayout body, @NonNull RelativeLayout divAdarea,
      @NonNull RelativeLayout divButton, @NonNull LinearLayout divData,
      @NonNull RelativeLayout divInfo2, @NonNull RelativeLayout divLike,
      @NonNull HorizontalScrollView divManyphotos, @NonNull RelativeLayout divMsg,
      @NonNull LinearLayout divOpen, @NonNull RelativeLayout divPersonal,
      @NonNull RelativeLayout divPhotos, @NonNull ImageView ivHottag, @NonNull ImageView ivLike,
      @NonNull ImageView ivMsg, @NonNull ImageView ivOnephoto, @NonNull CircleImageView ivPhoto,
      @NonNull ImageView ivStar, @NonNull ImageView ivVip, @NonNull LinearLayout llInfo,
      @NonNull CircleImageView mask, @NonNull TextView photosSum,
      @NonNull LinearLayout scrollManyphoto, @NonNull TextView tvAd, @NonNull TextView tvAdtext,
      @NonNull TextView tvAge, @NonNull TextView tvDistanceTime, @NonNull TextView tvInfo,
      @NonNull TextView tvLikenum, @NonNull TextView tvMsg, @NonNull TextView tvMsgnum,
      @NonNull TextView tvNickname, @NonNull TextView tvNsfw) {
    this.rootView = rootView;
    this.and = and;
    this.and2 = and2;
    this.body = body;
    this.divAdarea = divAdarea;
    this.divButton = divButton;
    this.divData = divData;
    this.divInfo2 = divInfo2;
    this.divLike = divLike;
    this.divManyphotos = divManyphotos;
    this.divMsg = divMsg;
    this.divOpen = divOpen;
    this.divPersonal = divPersonal;
    this.divPhotos = divPhotos;
    this.ivHottag = ivHottag;
    this.ivLike = ivLike;
    this.ivMsg = ivMsg;
    this.ivOnephoto = ivOnephoto;
    this.ivPhoto = ivPhoto;
    this.ivStar = ivStar;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.mask = mask;
    this.photosSum = photosSum;
    this.scrollManyphoto = scrollManyphoto;
    this.tvAd = tvAd;
    this.tvAdtext = tvAdtext;
    this.tvAge = tvAge;
    this.tvDistanceTime = tvDistanceTime;
    this.tvInfo = tvInfo;
    this.tvLikenum = tvLikenum;
    this.tvMsg = tvMsg;
    this.tvMsgnum = tvMsgnum;
    this.tvNickname = tvNickname;
    this.tvNsfw = tvNsfw;
  }

  /**
   * Returns the same RelativeLayout that was given to bind. The narrower return type lets callers
   * use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root gets no layout parameters from a parent,
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static MurmurListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only shapes the root's layout parameters during inflation. Passing
   * attachToParent true requires a non-null parent, since parent.addView would otherwise throw a
   * NullPointerException.
   */
  @NonNull
  public static MurmurListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.murmur_listitem, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout's own view in both
    // cases. With attachToParent true, the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID in rootView and its descendants, in a fixed order, and stops at the
   * first one that is absent. If all 34 are found, it wraps them together with rootView, which
   * must itself be a RelativeLayout.
   */
  @NonNull
  public static MurmurListitemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below. Only the return inside the block avoids that throw.
    missingId: {
      // Each step sets id before its lookup, so if "and" is missing the message names R.id.and
      // rather than an ID left over from an earlier step.
      id = R.id.and;
      // findViewById searches the root itself and its whole subtree and returns the first match it
      // finds.
      TextView and = rootView.findViewById(R.id.and);
      if (and == null) {
        break missingId;
      }

      id = R.id.and2;
      TextView and2 = rootView.findViewById(R.id.and2);
      if (and2 == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.div_adarea;
      RelativeLayout divAdarea = rootView.findViewById(R.id.div_adarea);
      if (divAdarea == null) {
        break missingId;
      }

      id = R.id.div_button;
      RelativeLayout divButton = rootView.findViewById(R.id.div_button);
      if (divButton == null) {
        break missingId;
      }

      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(R.id.div_data);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_info2;
      RelativeLayout divInfo2 = rootView.findViewById(R.id.div_info2);
      if (divInfo2 == null) {
        break missingId;
      }

      id = R.id.div_like;
      RelativeLayout divLike = rootView.findViewById(R.id.div_like);
      if (divLike == null) {
        break missingId;
      }

      id = R.id.div_manyphotos;
      // The declared type is checked at runtime. If the view under div_manyphotos is not a
      // HorizontalScrollView, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      HorizontalScrollView divManyphotos = rootView.findViewById(R.id.div_manyphotos);
      if (divManyphotos == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(R.id.div_msg);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.div_open;
      LinearLayout divOpen = rootView.findViewById(R.id.div_open);
      if (divOpen == null) {
        break missingId;
      }

      id = R.id.div_personal;
      RelativeLayout divPersonal = rootView.findViewById(R.id.div_personal);
      if (divPersonal == null) {
        break missingId;
      }

      id = R.id.div_photos;
      RelativeLayout divPhotos = rootView.findViewById(R.id.div_photos);
      if (divPhotos == null) {
        break missingId;
      }

      id = R.id.iv_hottag;
      ImageView ivHottag = rootView.findViewById(R.id.iv_hottag);
      if (ivHottag == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(R.id.iv_msg);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_onephoto;
      ImageView ivOnephoto = rootView.findViewById(R.id.iv_onephoto);
      if (ivOnephoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(R.id.iv_star);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(R.id.ll_info);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.mask;
      CircleImageView mask = rootView.findViewById(R.id.mask);
      if (mask == null) {
        break missingId;
      }

      id = R.id.photos_sum;
      TextView photosSum = rootView.findViewById(R.id.photos_sum);
      if (photosSum == null) {
        break missingId;
      }

      id = R.id.scroll_manyphoto;
      LinearLayout scrollManyphoto = rootView.findViewById(R.id.scroll_manyphoto);
      if (scrollManyphoto == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(R.id.tv_ad);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_adtext;
      TextView tvAdtext = rootView.findViewById(R.id.tv_adtext);
      if (tvAdtext == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance_time;
      TextView tvDistanceTime = rootView.findViewById(R.id.tv_distance_time);
      if (tvDistanceTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = rootView.findViewById(R.id.tv_likenum);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msgnum;
      TextView tvMsgnum = rootView.findViewById(R.id.tv_msgnum);
      if (tvMsgnum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // tvNsfw is the 34th and last lookup. Getting past this check means every required view
      // exists and no earlier check left the block.
      id = R.id.tv_nsfw;
      TextView tvNsfw = rootView.findViewById(R.id.tv_nsfw);
      if (tvNsfw == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout. Any other root type fails
      // here with ClassCastException, even after all child lookups have passed.
      return new MurmurListitemBinding((RelativeLayout) rootView, and, and2, body, divAdarea,
          divButton, divData, divInfo2, divLike, divManyphotos, divMsg, divOpen, divPersonal,
          divPhotos, ivHottag, ivLike, ivMsg, ivOnephoto, ivPhoto, ivStar, ivVip, llInfo, mask,
          photosSum, scrollManyphoto, tvAd, tvAdtext, tvAge, tvDistanceTime, tvInfo, tvLikenum,
          tvMsg, tvMsgnum, tvNickname, tvNsfw);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry for a
    // readable message. For example, a missing tv_age is reported as package:id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent. The
    // error is an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
