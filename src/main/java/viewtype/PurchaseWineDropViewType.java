/*
 * Supplies the multi-type adapter with one section of pack cards: it reports the card layout and
 * the item count, creates holders that find the card's views, and binds each pack's discount,
 * icon, title, name, store price and unit. The item list is held by reference, so the count
 * follows any change made to it. A tap on a card's inner layout reports the holder's adapter
 * position to the listener.
 */
package viewtype;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.android.billingclient.api.ProductDetails;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * Wine-drop packs in the purchase panel, drawn with the like-pack card: icon, title, amount, the
 * store price and the unit line. A tap on a pack reports its index, which starts the purchase.
 */
public class PurchaseWineDropViewType implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * The index is getBindingAdapterPosition(), which RecyclerView gives as NO_POSITION (-1) when
     * the holder is no longer bound.
     */
    public interface OnPurchaseItemClickListener {
        void onPurchaseItemClick(int index);
    }

    private final OnPurchaseItemClickListener listener;
    private final List<PurchaseItemEntity> items;

    public PurchaseWineDropViewType(OnPurchaseItemClickListener listener, List<PurchaseItemEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_purchase_like_item;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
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
        // An empty or missing discount hides the badge and clears its text, so a recycled holder
        // keeps no old discount.
        boolean hasDiscount = !StringUtils.isEmpty(item.getDiscount());
        viewHolder.discountTextView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        viewHolder.discountTextView.setText(hasDiscount ? item.getDiscount() : "");
        viewHolder.iconImageView.setSourceUrl(item.getIconUrl()).loadWithRequest();
        viewHolder.titleTextView.setText(item.getTitle());
        viewHolder.amountTextView.setText(item.getProductName());
        ProductDetails details = item.getProductDetails();
        // Without store details or a one-time offer, the price line is left empty.
        ProductDetails.OneTimePurchaseOfferDetails offer = details == null ? null : details.getOneTimePurchaseOfferDetails();
        // Micros are divided as longs, so fractions are cut: 1990000 micros shows as 1, 35000000
        // as 35.
        viewHolder.priceTextView.setText(offer == null ? "" : String.format("%s %s", offer.getPriceCurrencyCode(), offer.getPriceAmountMicros() / 1000000));
        // An empty unit is made invisible rather than gone, keeping its space in the card.
        viewHolder.unitTextView.setVisibility(StringUtils.isEmpty(item.getUnit()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.unitTextView.setText(item.getUnit());
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView discountTextView;
        final FrescoImageView iconImageView;
        final TextView titleTextView;
        final TextView amountTextView;
        final TextView priceTextView;
        final TextView unitTextView;

        ItemViewHolder(View view) {
            super(view);
            // Only the inner item layout takes taps, not the whole cell; the other views are found
            // by the like card's ids.
            view.findViewById(R.id.adapterPurchaseLikeItem_itemLinearLayout).setOnClickListener(this);
            discountTextView = view.findViewById(R.id.adapterPurchaseLikeItem_discountTextView);
            iconImageView = view.findViewById(R.id.adapterPurchaseLikeItem_iconFrescoImageView);
            titleTextView = view.findViewById(R.id.adapterPurchaseLikeItem_likeTypeTextView);
            amountTextView = view.findViewById(R.id.adapterPurchaseLikeItem_likeCountTextView);
            priceTextView = view.findViewById(R.id.adapterPurchaseLikeItem_priceTextView);
            unitTextView = view.findViewById(R.id.adapterPurchaseLikeItem_countPriceTextView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPurchaseItemClick(getBindingAdapterPosition());
            }
        }
    }
}
