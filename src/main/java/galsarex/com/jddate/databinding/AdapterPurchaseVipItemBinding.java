/*
 * Binds the adapter_purchase_vip_item layout, a RelativeLayout root with four text views, a
 * FrescoImageView and a LinearLayout. Both inflate methods funnel into bind, which resolves the
 * six children by ID in order and returns a binding only when none is null. The first child it
 * cannot find is reported as a NullPointerException with that child's resource name.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivex.justdating.ui.FrescoImageView;

import galsarex.com.jddate.R;

public final class AdapterPurchaseVipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adapterPurchaseVipItemDiscountTextView;

  @NonNull
  public final FrescoImageView adapterPurchaseVipItemIconFrescoImageView;

  @NonNull
  public final LinearLayout adapterPurchaseVipItemItemLinearLayout;

  @NonNull
  public final TextView adapterPurchaseVipItemMonthPriceTextView;

  @NonNull
  public final TextView adapterPurchaseVipItemMonthTextView;

  @NonNull
  public final TextView adapterPurchaseVipItemPriceTextView;

  /**
   * Reachable only from bind, after each view has passed its null check.
   */
  private AdapterPurchaseVipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adapterPurchaseVipItemDiscountTextView,
      @NonNull FrescoImageView adapterPurchaseVipItemIconFrescoImageView,
      @NonNull LinearLayout adapterPurchaseVipItemItemLinearLayout,
      @NonNull TextView adapterPurchaseVipItemMonthPriceTextView,
      @NonNull TextView adapterPurchaseVipItemMonthTextView,
      @NonNull TextView adapterPurchaseVipItemPriceTextView) {
    this.rootView = rootView;
    this.adapterPurchaseVipItemDiscountTextView = adapterPurchaseVipItemDiscountTextView;
    this.adapterPurchaseVipItemIconFrescoImageView = adapterPurchaseVipItemIconFrescoImageView;
    this.adapterPurchaseVipItemItemLinearLayout = adapterPurchaseVipItemItemLinearLayout;
    this.adapterPurchaseVipItemMonthPriceTextView = adapterPurchaseVipItemMonthPriceTextView;
    this.adapterPurchaseVipItemMonthTextView = adapterPurchaseVipItemMonthTextView;
    this.adapterPurchaseVipItemPriceTextView = adapterPurchaseVipItemPriceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout parameters, and addView
    // below does the attaching, throwing NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.adapter_purchase_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPurchaseVipItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. The order here decides which ID is
      // reported when several are absent: missing month and price text views yield the month text
      // view's name, since it is fifth and price is sixth.
      id = R.id.adapterPurchaseVipItem_discountTextView;
      TextView adapterPurchaseVipItemDiscountTextView = rootView.findViewById(id);
      if (adapterPurchaseVipItemDiscountTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseVipItem_iconFrescoImageView;
      FrescoImageView adapterPurchaseVipItemIconFrescoImageView = rootView.findViewById(id);
      if (adapterPurchaseVipItemIconFrescoImageView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseVipItem_itemLinearLayout;
      LinearLayout adapterPurchaseVipItemItemLinearLayout = rootView.findViewById(id);
      if (adapterPurchaseVipItemItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseVipItem_monthPriceTextView;
      TextView adapterPurchaseVipItemMonthPriceTextView = rootView.findViewById(id);
      if (adapterPurchaseVipItemMonthPriceTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseVipItem_monthTextView;
      TextView adapterPurchaseVipItemMonthTextView = rootView.findViewById(id);
      if (adapterPurchaseVipItemMonthTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseVipItem_priceTextView;
      TextView adapterPurchaseVipItemPriceTextView = rootView.findViewById(id);
      if (adapterPurchaseVipItemPriceTextView == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a RelativeLayout fails with
      // ClassCastException only once all six children are found.
      return new AdapterPurchaseVipItemBinding((RelativeLayout) rootView,
          adapterPurchaseVipItemDiscountTextView, adapterPurchaseVipItemIconFrescoImageView,
          adapterPurchaseVipItemItemLinearLayout, adapterPurchaseVipItemMonthPriceTextView,
          adapterPurchaseVipItemMonthTextView, adapterPurchaseVipItemPriceTextView);
    }
    // getResourceName gives the package:type/entry form of the ID, or throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
