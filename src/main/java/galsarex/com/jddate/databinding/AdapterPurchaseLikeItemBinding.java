/*
 * Binds the adapter_purchase_like_item layout: a RelativeLayout root, five text views, a
 * FrescoImageView and a LinearLayout. inflate builds the view tree and passes it to bind, which
 * can also be called on a root inflated elsewhere. bind finds the seven children by ID, one at a
 * time, and calls the private constructor only when all are present. A missing child ends the
 * lookups early and surfaces as a NullPointerException carrying its resource name, so an instance
 * always has every field set.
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

public final class AdapterPurchaseLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adapterPurchaseLikeItemCountPriceTextView;

  @NonNull
  public final TextView adapterPurchaseLikeItemDiscountTextView;

  @NonNull
  public final FrescoImageView adapterPurchaseLikeItemIconFrescoImageView;

  @NonNull
  public final LinearLayout adapterPurchaseLikeItemItemLinearLayout;

  @NonNull
  public final TextView adapterPurchaseLikeItemLikeCountTextView;

  @NonNull
  public final TextView adapterPurchaseLikeItemLikeTypeTextView;

  @NonNull
  public final TextView adapterPurchaseLikeItemPriceTextView;

  /**
   * Only bind calls this, and it passes views already checked for null.
   */
  private AdapterPurchaseLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adapterPurchaseLikeItemCountPriceTextView,
      @NonNull TextView adapterPurchaseLikeItemDiscountTextView,
      @NonNull FrescoImageView adapterPurchaseLikeItemIconFrescoImageView,
      @NonNull LinearLayout adapterPurchaseLikeItemItemLinearLayout,
      @NonNull TextView adapterPurchaseLikeItemLikeCountTextView,
      @NonNull TextView adapterPurchaseLikeItemLikeTypeTextView,
      @NonNull TextView adapterPurchaseLikeItemPriceTextView) {
    this.rootView = rootView;
    this.adapterPurchaseLikeItemCountPriceTextView = adapterPurchaseLikeItemCountPriceTextView;
    this.adapterPurchaseLikeItemDiscountTextView = adapterPurchaseLikeItemDiscountTextView;
    this.adapterPurchaseLikeItemIconFrescoImageView = adapterPurchaseLikeItemIconFrescoImageView;
    this.adapterPurchaseLikeItemItemLinearLayout = adapterPurchaseLikeItemItemLinearLayout;
    this.adapterPurchaseLikeItemLikeCountTextView = adapterPurchaseLikeItemLikeCountTextView;
    this.adapterPurchaseLikeItemLikeTypeTextView = adapterPurchaseLikeItemLikeTypeTextView;
    this.adapterPurchaseLikeItemPriceTextView = adapterPurchaseLikeItemPriceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurchaseLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPurchaseLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately makes attachToParent the only switch for
    // attachment while the parent still provides layout parameters. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.adapter_purchase_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPurchaseLikeItemBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID tried, which is the missing one whenever control leaves the
    // labeled block by break.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For a layout lacking both the
      // discount text view and the price text view, only the discount text view's ID is reported,
      // because it is checked second.
      id = R.id.adapterPurchaseLikeItem_countPriceTextView;
      TextView adapterPurchaseLikeItemCountPriceTextView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemCountPriceTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_discountTextView;
      TextView adapterPurchaseLikeItemDiscountTextView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemDiscountTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_iconFrescoImageView;
      FrescoImageView adapterPurchaseLikeItemIconFrescoImageView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemIconFrescoImageView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_itemLinearLayout;
      LinearLayout adapterPurchaseLikeItemItemLinearLayout = rootView.findViewById(id);
      if (adapterPurchaseLikeItemItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_likeCountTextView;
      TextView adapterPurchaseLikeItemLikeCountTextView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemLikeCountTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_likeTypeTextView;
      TextView adapterPurchaseLikeItemLikeTypeTextView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemLikeTypeTextView == null) {
        break missingId;
      }

      id = R.id.adapterPurchaseLikeItem_priceTextView;
      TextView adapterPurchaseLikeItemPriceTextView = rootView.findViewById(id);
      if (adapterPurchaseLikeItemPriceTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even though all
      // seven children were found.
      return new AdapterPurchaseLikeItemBinding((RelativeLayout) rootView,
          adapterPurchaseLikeItemCountPriceTextView, adapterPurchaseLikeItemDiscountTextView,
          adapterPurchaseLikeItemIconFrescoImageView, adapterPurchaseLikeItemItemLinearLayout,
          adapterPurchaseLikeItemLikeCountTextView, adapterPurchaseLikeItemLikeTypeTextView,
          adapterPurchaseLikeItemPriceTextView);
    }
    // Maps the integer ID back to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
