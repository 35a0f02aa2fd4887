/*
 * Binds the z_ed_income_jf_item layout, whose RelativeLayout root must contain three TextViews
 * with the IDs tv_deduct_dt, tv_sub_amount and tv_user_nickname. inflate builds the tree and calls
 * bind. bind looks the views up in that order and throws naming the first one missing. Otherwise
 * it returns an immutable holder of the root and the three views, suited to being created once per
 * inflated item.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdIncomeJfItemBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, the root here is a RelativeLayout. bind casts to that type,
   * and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeductDt;

  @NonNull
  public final TextView tvSubAmount;

  @NonNull
  public final TextView tvUserNickname;

  private ZEdIncomeJfItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDeductDt,
      @NonNull TextView tvSubAmount, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.tvDeductDt = tvDeductDt;
    this.tvSubAmount = tvSubAmount;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZEdIncomeJfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZEdIncomeJfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item view itself. Attaching is done only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.z_ed_income_jf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZEdIncomeJfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the first TextView not
    // found. If only tv_user_nickname is missing, id equals R.id.tv_user_nickname.
    missingId: {
      id = R.id.tv_deduct_dt;
      TextView tvDeductDt = rootView.findViewById(id);
      if (tvDeductDt == null) {
        break missingId;
      }

      id = R.id.tv_sub_amount;
      TextView tvSubAmount = rootView.findViewById(id);
      if (tvSubAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a layout with a different root type throws ClassCastException
      // here, after the three lookups have passed.
      return new ZEdIncomeJfItemBinding((RelativeLayout) rootView, tvDeductDt, tvSubAmount,
          tvUserNickname);
    }
    // Looks up the resource name of the failing id, which ends in id/ and the view's ID, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
