/*
 * Wraps R.layout.chat_list_item, whose root is a LinearLayout, and gives typed access to seventeen
 * descendant views: layout containers, images and text views. Callers get an instance either from
 * inflate, which inflates the layout and then delegates, or from bind on a view that has already
 * been inflated. bind looks up each child by ID in a fixed order, stops at the first one that is
 * missing and reports it, and otherwise passes all seventeen views to the private constructor.
 * Every field is final and required, so a constructed binding never holds a null view reference.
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

/**
 * A view binding class for the layout at R.layout.chat_list_item.
 */
public final class ChatListItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; exposed through getRoot rather
   * than directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout divChatBanner;

  @NonNull
  public final RelativeLayout divData;

  @NonNull
  public final RelativeLayout divMsg;

  @NonNull
  public final LinearLayout divName;

  @NonNull
  public final ImageView ivChatBannerIcon;

  @NonNull
  public final ImageView ivOnline;

  /**
   * CircleImageView from the hdodenhof library; assigning the lookup result in bind casts to it,
   * so R.id.iv_photo in this layout must be that view type.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvChatBannerContent;

  @NonNull
  public final TextView tvChatBannerTitle;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTs;

  /**
   * Parameter order must match the argument order in bind's constructor call, since several
   * parameters share a type and a swap would still compile.
   */
  private ChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout divChatBanner, @NonNull RelativeLayout divData,
      @NonNull RelativeLayout divMsg, @NonNull LinearLayout divName,
      @NonNull ImageView ivChatBannerIcon, @NonNull ImageView ivOnline,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivStar, @NonNull ImageView ivVip,
      @NonNull TextView tvChatBannerContent, @NonNull TextView tvChatBannerTitle,
      @NonNull TextView tvCnt, @NonNull TextView tvDistance, @NonNull TextView tvMoreinfo,
      @NonNull TextView tvNickname, @NonNull TextView tvText, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.divChatBanner = divChatBanner;
    this.divData = divData;
    this.divMsg = divMsg;
    this.divName = divName;
    this.ivChatBannerIcon = ivChatBannerIcon;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.ivStar = ivStar;
    this.ivVip = ivVip;
    this.tvChatBannerContent = tvChatBannerContent;
    this.tvChatBannerTitle = tvChatBannerTitle;
    this.tvCnt = tvCnt;
    this.tvDistance = tvDistance;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot()} without a parent.
   */
  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but never attached here; attaching is done by the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // Because id is reassigned before every lookup, a break leaves it naming the failed child. For
    // example, with everything present up to iv_star but no iv_vip, nine lookups run, the ninth
    // fails, and the exception names R.id.iv_vip.
    missingId: {
      id = R.id.div_chat_banner;
      RelativeLayout divChatBanner = rootView.findViewById(id);
      if (divChatBanner == null) {
        break missingId;
      }

      id = R.id.div_data;
      RelativeLayout divData = rootView.findViewById(id);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(id);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.div_name;
      LinearLayout divName = rootView.findViewById(id);
      if (divName == null) {
        break missingId;
      }

      id = R.id.iv_chat_banner_icon;
      ImageView ivChatBannerIcon = rootView.findViewById(id);
      if (ivChatBannerIcon == null) {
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

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_chat_banner_content;
      TextView tvChatBannerContent = rootView.findViewById(id);
      if (tvChatBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_banner_title;
      TextView tvChatBannerTitle = rootView.findViewById(id);
      if (tvChatBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      TextView tvCnt = rootView.findViewById(id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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

      id = R.id.tv_ts;
      TextView tvTs = rootView.findViewById(id);
      if (tvTs == null) {
        break missingId;
      }

      // Every one of the seventeen lookups has succeeded by this point; the cast throws
      // ClassCastException if the root view is not a LinearLayout.
      return new ChatListItemBinding((LinearLayout) rootView, divChatBanner, divData, divMsg,
          divName, ivChatBannerIcon, ivOnline, ivPhoto, ivStar, ivVip, tvChatBannerContent,
          tvChatBannerTitle, tvCnt, tvDistance, tvMoreinfo, tvNickname, tvText, tvTs);
    }
    // Resolves the failed ID to its "package:type/entry" resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
