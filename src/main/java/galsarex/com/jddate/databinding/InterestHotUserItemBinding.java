/*
 * Inflates or wraps the interest_hot_user_item layout and resolves thirteen child views into
 * public final fields behind an Interest_MainItem root, following the AndroidX ViewBinding
 * contract. The one-argument inflate delegates to the three-argument form, which delegates to
 * bind, so every path performs the same checked lookups. bind either returns a binding whose
 * fields are all non-null or throws, naming the first absent view.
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

import com.galsarex.Interest.Interest_MainItem;

import galsarex.com.jddate.R;

public final class InterestHotUserItemBinding implements ViewBinding {
  @NonNull
  private final Interest_MainItem rootView;

  @NonNull
  public final RelativeLayout divInfo2;

  @NonNull
  public final ImageView ivAppRealVerify;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView maskNo;

  @NonNull
  public final ImageView maskYes;

  @NonNull
  public final ImageView seeBig;

  /**
   * Declared as an ImageView despite its prefix, so callers can set an image on it but not text.
   * The view under tv_hot_user must be an ImageView, or the typed lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvHotUser;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  private InterestHotUserItemBinding(@NonNull Interest_MainItem rootView,
      @NonNull RelativeLayout divInfo2, @NonNull ImageView ivAppRealVerify,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVip, @NonNull LinearLayout llInfo,
      @NonNull ImageView maskNo, @NonNull ImageView maskYes, @NonNull ImageView seeBig,
      @NonNull ImageView tvHotUser, @NonNull TextView tvInfo, @NonNull TextView tvMessage,
      @NonNull TextView tvNickname, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.divInfo2 = divInfo2;
    this.ivAppRealVerify = ivAppRealVerify;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.maskNo = maskNo;
    this.maskYes = maskYes;
    this.seeBig = seeBig;
    this.tvHotUser = tvHotUser;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public Interest_MainItem getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestHotUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout parameters. Use
    // the three-argument form when the container's parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestHotUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView afterwards, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.interest_hot_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestHotUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the view just searched,
    // which skips construction and falls through to the exception below. With thirteen checks in
    // sequence, the first missing id in the listed order is reported even if later ones are also
    // missing.
    missingId: {
      id = R.id.div_info2;
      RelativeLayout divInfo2 = rootView.findViewById(id);
      if (divInfo2 == null) {
        break missingId;
      }

      id = R.id.iv_app_real_verify;
      ImageView ivAppRealVerify = rootView.findViewById(id);
      if (ivAppRealVerify == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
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

      id = R.id.mask_no;
      ImageView maskNo = rootView.findViewById(id);
      if (maskNo == null) {
        break missingId;
      }

      id = R.id.mask_yes;
      ImageView maskYes = rootView.findViewById(id);
      if (maskYes == null) {
        break missingId;
      }

      id = R.id.see_big;
      ImageView seeBig = rootView.findViewById(id);
      if (seeBig == null) {
        break missingId;
      }

      id = R.id.tv_hot_user;
      ImageView tvHotUser = rootView.findViewById(id);
      if (tvHotUser == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view that is not an Interest_MainItem
      // fails here with ClassCastException after all children have been found.
      return new InterestHotUserItemBinding((Interest_MainItem) rootView, divInfo2, ivAppRealVerify,
          ivPhoto, ivVip, llInfo, maskNo, maskYes, seeBig, tvHotUser, tvInfo, tvMessage, tvNickname,
          tvSign);
    }
    // Resolves the stored integer id to its resource name for the message; for a missing see_big
    // the text ends in "id/see_big".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
