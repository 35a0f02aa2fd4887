/*
 * Wraps R.layout.date_join_user_list_item, whose root is a RelativeLayout, and gives typed access
 * to eleven descendant views. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks each required child by ID in declaration order and either builds the binding from
 * all of them or throws, naming the first missing ID. Fields are final and assigned once by the
 * private constructor, so the binding keeps pointing at one view tree for its lifetime.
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
 * A view binding class for the layout at R.layout.date_join_user_list_item.
 */
public final class DateJoinUserListItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout divData;

  @NonNull
  public final LinearLayout divRight;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivOnline;

  /**
   * Typed as CircleImageView, so the view with ID R.id.iv_photo must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDatatime;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNickname;

  /**
   * Arguments are positional and many share the ImageView or TextView type, so the call in bind
   * must list them in exactly this order.
   */
  private DateJoinUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divData, @NonNull LinearLayout divRight, @NonNull ImageView ivChat,
      @NonNull ImageView ivDate, @NonNull ImageView ivNo, @NonNull ImageView ivOnline,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip, @NonNull TextView tvDatatime,
      @NonNull TextView tvMoreinfo, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.divData = divData;
    this.divRight = divRight;
    this.ivChat = ivChat;
    this.ivDate = ivDate;
    this.ivNo = ivNo;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.tvDatatime = tvDatatime;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot()} without a parent.
   */
  @NonNull
  public static DateJoinUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot()} and, if {@code attachToParent} is set, adds it as a new child in
   * {@code parent}.
   */
  @NonNull
  public static DateJoinUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater use parent only for layout
    // parameters; the addView below attaches the view separately and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.date_join_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateJoinUserListItemBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so leaving the block by break reports
    // exactly that ID. For example, if iv_chat is found but iv_date is not, three lookups run and
    // the exception names R.id.iv_date.
    missingId: {
      id = R.id.div_data;
      RelativeLayout divData = rootView.findViewById(id);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_right;
      LinearLayout divRight = rootView.findViewById(id);
      if (divRight == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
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

      id = R.id.tv_datatime;
      TextView tvDatatime = rootView.findViewById(id);
      if (tvDatatime == null) {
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

      // Reached only after all eleven lookups succeed; the root cast still requires a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DateJoinUserListItemBinding((RelativeLayout) rootView, divData, divRight, ivChat,
          ivDate, ivNo, ivOnline, ivPhoto, ivVip, tvDatatime, tvMoreinfo, tvNickname);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
