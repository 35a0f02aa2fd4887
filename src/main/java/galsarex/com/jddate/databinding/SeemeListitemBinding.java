/*
 * Wraps the seeme_listitem layout. It takes that layout's root, either freshly inflated or passed
 * in, and looks up twelve child views by id. It holds them in final fields so callers can reach
 * them without repeated findViewById calls. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so every instance has all twelve views present. The root
 * itself must be a RelativeLayout.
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
 * Use the static factory methods to create instances of this class.
 */
public final class SeemeListitemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the interface's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final LinearLayout divData;

  @NonNull
  public final RelativeLayout divMsg;

  @NonNull
  public final ImageView ivOnline;

  /**
   * The type comes from the hdodenhof CircleImageView library; if the element with id iv_photo is
   * of another class, bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView tvAge;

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

  private SeemeListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull LinearLayout divData, @NonNull RelativeLayout divMsg, @NonNull ImageView ivOnline,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView mask, @NonNull TextView tvAge,
      @NonNull TextView tvDistance, @NonNull TextView tvMoreinfo, @NonNull TextView tvNickname,
      @NonNull TextView tvText, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.and = and;
    this.divData = divData;
    this.divMsg = divMsg;
    this.ivOnline = ivOnline;
    this.ivPhoto = ivPhoto;
    this.mask = mask;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeemeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeemeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout params, and the add happens separately through addView. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seeme_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeemeListitemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if and and div_data resolve but div_msg does not, id is R.id.div_msg.
    int id;
    missingId: {
      id = R.id.and;
      TextView and = rootView.findViewById(R.id.and);
      if (and == null) {
        break missingId;
      }

      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(R.id.div_data);
      if (divData == null) {
        break missingId;
      }

      id = R.id.div_msg;
      RelativeLayout divMsg = rootView.findViewById(R.id.div_msg);
      if (divMsg == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(R.id.iv_online);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = rootView.findViewById(R.id.mask);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_moreinfo;
      TextView tvMoreinfo = rootView.findViewById(R.id.tv_moreinfo);
      if (tvMoreinfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = rootView.findViewById(R.id.tv_ts);
      if (tvTs == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new SeemeListitemBinding((RelativeLayout) rootView, and, divData, divMsg, ivOnline,
          ivPhoto, mask, tvAge, tvDistance, tvMoreinfo, tvNickname, tvText, tvTs);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Only the first
    // missing view is reported, because later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
