/*
 * A delegate for adapter_purchase_vip_item cards: each holder looks up its views once and fixes
 * its width, and bind fills them from a PurchaseItemEntity. The price comes from the entity's
 * ProductDetails through formatPrice, which reads either the first subscription pricing phase or
 * the one-time offer. The inner holder is non-static so it can read its binder's itemWidth and
 * listener. Selection state lives in the entities and is only displayed here.
 */
package app.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * VIP plan cards, each itemWidth wide: icon, name, the store price in whole units and the unit
 * line; the selected card is highlighted and shows its discount. A tap reports the card's index.
 */
public class PurchaseItemBinder implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private final OnItemSelectListener listener;
    private final List<PurchaseItemEntity> items;
    /**
     * Width in pixels, set on each card's layout params when its holder is created.
     */
    private final int itemWidth;

    public PurchaseItemBinder(OnItemSelectListener listener, List<PurchaseItemEntity> items, int itemWidth) {
        this.listener = listener;
        this.items = items;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_purchase_vip_item;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        PurchaseItemEntity item = items.get(position);
        viewHolder.itemLayout.setSelected(item.isSelect());
        boolean hasDiscount = !StringUtils.isEmpty(item.getDiscount());
        viewHolder.discountTextView.setVisibility(item.isSelect() && hasDiscount ? View.VISIBLE : View.GONE);
        // Cleared to an empty string when there is no discount, so a recycled card keeps no old
        // text.
        viewHolder.discountTextView.setText(hasDiscount ? item.getDiscount() : "");
        viewHolder.iconImageView.setSourceUrl(item.getIconUrl()).loadWithRequest();
        viewHolder.monthTextView.setText(item.getProductName());
        viewHolder.priceTextView.setText(formatPrice(item.getProductDetails()));
        if (StringUtils.isEmpty(item.getUnit())) {
            // INVISIBLE keeps the row's space so all cards keep one height.
            viewHolder.monthPriceTextView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.monthPriceTextView.setVisibility(View.VISIBLE);
            viewHolder.monthPriceTextView.setText(item.getUnit());
        }
    }

    /**
     * "TWD 149" from the first pricing phase of a subscription or the one-time offer; empty when
     * the store gave no price.
     */
    static String formatPrice(ProductDetails details) {
        if (details == null) {
            return "";
        }
        long micros;
        String currency;
        // Product types are compared against the billing library's SUBS constant, ignoring case;
        // any other type is read as a one-time purchase.
        if (StringUtils.isSameIgnoreCase(details.getProductType(), BillingClient.ProductType.SUBS)) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // No offers, or a first offer with no pricing phases, gives an empty price instead of
            // an exception.
            if (offers == null || offers.isEmpty() || offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                return "";
            }
            ProductDetails.PricingPhase phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
            micros = phase.getPriceAmountMicros();
            currency = phase.getPriceCurrencyCode();
        } else {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer == null) {
                return "";
            }
            micros = offer.getPriceAmountMicros();
            currency = offer.getPriceCurrencyCode();
        }
        // Micros are millionths of the currency unit, and integer division drops the fraction:
        // 4,990,000 micros in USD give "USD 4", and 149,000,000 give "USD 149".
        return String.format("%s %s", currency, micros / 1000000);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View itemLayout;
        final TextView discountTextView;
        final FrescoImageView iconImageView;
        final TextView monthTextView;
        final TextView priceTextView;
        final TextView monthPriceTextView;

        ItemViewHolder(View view) {
            super(view);
            // Params exist only when the card was inflated with a parent; without them the card
            // keeps the width it was inflated with.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
            }
            itemLayout = view.findViewById(R.id.adapterPurchaseVipItem_itemLinearLayout);
            // Taps are caught on the inner item layout, so they must land inside it to count.
            itemLayout.setOnClickListener(this);
            discountTextView = view.findViewById(R.id.adapterPurchaseVipItem_discountTextView);
            iconImageView = view.findViewById(R.id.adapterPurchaseVipItem_iconFrescoImageView);
            monthTextView = view.findViewById(R.id.adapterPurchaseVipItem_monthTextView);
            priceTextView = view.findViewById(R.id.adapterPurchaseVipItem_priceTextView);
            monthPriceTextView = view.findViewById(R.id.adapterPurchaseVipItem_monthPriceTextView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the position at the moment of the tap.
                listener.onItemSelected(getBindingAdapterPosition());
            }
        }
    }
}
