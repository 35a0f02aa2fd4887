/*
 * Holds typed references to the views of one friend_badlistitem layout, with a RelativeLayout
 * root. Each instance wraps one tree, built either by inflate, which then calls bind, or by bind
 * on an existing tree. bind looks up nine ids in order and throws naming the first one it cannot
 * find.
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

public final class FriendBadlistitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final LinearLayout divData;

  /**
   * ivPhoto and mask are typed CircleImageView, so their ids must refer to views of that class or
   * a subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final CircleImageView mask;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvNickname;

  private FriendBadlistitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull LinearLayout divData, @NonNull CircleImageView ivPhoto, @NonNull ImageView ivVip,
      @NonNull CircleImageView mask, @NonNull TextView signature, @NonNull TextView tvAge,
      @NonNull TextView tvMoreinfo, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.and = and;
    this.divData = divData;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.mask = mask;
    this.signature = signature;
    this.tvAge = tvAge;
    this.tvMoreinfo = tvMoreinfo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendBadlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent; bind always receives the
   * inflated root, not the parent.
   */
  @NonNull
  public static FriendBadlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.friend_badlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendBadlistitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If tv_age is missing, the lookups from and through signature resolve, id is left at
    // R.id.tv_age, and the message ends with id/tv_age; nothing after it is looked up.
    missingId: {
      id = R.id.and;
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.div_data;
      LinearLayout divData = rootView.findViewById(id);
      if (divData == null) {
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

      id = R.id.mask;
      CircleImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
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

      // The cast comes after all nine lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once every child is present.
      return new FriendBadlistitemBinding((RelativeLayout) rootView, and, divData, ivPhoto, ivVip,
          mask, signature, tvAge, tvMoreinfo, tvNickname);
    }
    // Only a break reaches here; the id's resource name makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
