/*
 * Inflates or wraps the interest_date_item layout and resolves its twelve child views into public
 * final fields behind an Interest_MainItem root, following the AndroidX ViewBinding contract. Both
 * inflate overloads lead into bind, which does every lookup once, so callers read the fields
 * instead of repeating findViewById. Either all twelve views are found and a binding is returned,
 * or bind throws before any instance exists, so a constructed binding never holds a null field.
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

public final class InterestDateItemBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. Its declared type requires the
   * root element of the layout to be an Interest_MainItem.
   */
  @NonNull
  private final Interest_MainItem rootView;

  @NonNull
  public final LinearLayout divDateInfo;

  @NonNull
  public final RelativeLayout divInfo2;

  @NonNull
  public final ImageView ivAppRealVerify;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView maskNo;

  @NonNull
  public final ImageView maskYes;

  @NonNull
  public final TextView tvDateContent;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlyer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private InterestDateItemBinding(@NonNull Interest_MainItem rootView,
      @NonNull LinearLayout divDateInfo, @NonNull RelativeLayout divInfo2,
      @NonNull ImageView ivAppRealVerify, @NonNull ImageView ivPhoto, @NonNull LinearLayout llInfo,
      @NonNull ImageView maskNo, @NonNull ImageView maskYes, @NonNull TextView tvDateContent,
      @NonNull TextView tvDateInfo, @NonNull TextView tvInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvPlyer) {
    this.rootView = rootView;
    this.divDateInfo = divDateInfo;
    this.divInfo2 = divInfo2;
    this.ivAppRealVerify = ivAppRealVerify;
    this.ivPhoto = ivPhoto;
    this.llInfo = llInfo;
    this.maskNo = maskNo;
    this.maskYes = maskYes;
    this.tvDateContent = tvDateContent;
    this.tvDateInfo = tvDateInfo;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvPlyer = tvPlyer;
  }

  @Override
  @NonNull
  public Interest_MainItem getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // layout parameters for the root, and attaching happens separately below. A true
    // attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.interest_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestDateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so when a view is absent the break
    // leaves id naming the first missing one in this fixed order. For example, if div_date_info
    // exists but div_info2 does not, the block exits at div_info2 and the later ten ids are never
    // searched.
    missingId: {
      id = R.id.div_date_info;
      LinearLayout divDateInfo = rootView.findViewById(id);
      if (divDateInfo == null) {
        break missingId;
      }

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

      id = R.id.tv_date_content;
      TextView tvDateContent = rootView.findViewById(id);
      if (tvDateContent == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = rootView.findViewById(id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_plyer;
      TextView tvPlyer = rootView.findViewById(id);
      if (tvPlyer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not an Interest_MainItem,
      // even if all twelve children were found.
      return new InterestDateItemBinding((Interest_MainItem) rootView, divDateInfo, divInfo2,
          ivAppRealVerify, ivPhoto, llInfo, maskNo, maskYes, tvDateContent, tvDateInfo, tvInfo,
          tvNickname, tvPlyer);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, so a missing iv_photo yields a message ending in "id/iv_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
