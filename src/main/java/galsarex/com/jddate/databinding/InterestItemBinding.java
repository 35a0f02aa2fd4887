/*
 * Inflates or wraps the interest_item layout and resolves thirteen child views into public final
 * fields behind an Interest_MainItem root, following the AndroidX ViewBinding contract. It
 * requires the same ids and view types as the hot-user item binding, so code that fills the fields
 * can treat both alike, while each inflate loads its own layout resource. Calls flow from inflate
 * to bind, and bind either returns a fully populated binding or throws.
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

public final class InterestItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same view object passed to bind, only cast.
   */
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

  /**
   * Instances arise only from bind, after every argument has passed its null check, which is why
   * each field can be marked NonNull.
   */
  private InterestItemBinding(@NonNull Interest_MainItem rootView, @NonNull RelativeLayout divInfo2,
      @NonNull ImageView ivAppRealVerify, @NonNull ImageView ivPhoto, @NonNull ImageView ivVip,
      @NonNull LinearLayout llInfo, @NonNull ImageView maskNo, @NonNull ImageView maskYes,
      @NonNull ImageView seeBig, @NonNull ImageView tvHotUser, @NonNull TextView tvInfo,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvSign) {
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
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but is not attached to. addView below
    // attaches only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches the root and its descendants, and breaks on null. For instance,
    // a missing iv_vip stops the block at the fourth check and leaves the remaining nine
    // unsearched.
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

      // Construction runs only when all thirteen lookups succeeded. The cast fails with
      // ClassCastException if the root is not an Interest_MainItem.
      return new InterestItemBinding((Interest_MainItem) rootView, divInfo2, ivAppRealVerify,
          ivPhoto, ivVip, llInfo, maskNo, maskYes, seeBig, tvHotUser, tvInfo, tvMessage, tvNickname,
          tvSign);
    }
    // The local String shares its name with the block label, which Java keeps in a separate
    // namespace, so both can exist. getResourceName converts the stored id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
