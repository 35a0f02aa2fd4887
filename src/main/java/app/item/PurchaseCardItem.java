/*
 * Binds a list of PurchaseItemEntity packs into cards for a MultiTypeAdapter. The delegate reports
 * the layout and item count and creates CardViewHolder, and bindCard copies each entity's fields
 * into the holder's views, with formatPrice turning the store's one-time offer into the price
 * text. The holder sets each card to cardWidth once, when it is created. It passes taps to the
 * listener as an adapter position and leaves the change of selection to the listener.
 */
package app.item;

import android.view.View;
import android.view.ViewGroup;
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
 * Like-pack cards, each cardWidth wide: icon, title, count, the store price and the unit line; the
 * selected card is highlighted and a card with a discount shows it. A tap reports the index.
 */
public class PurchaseCardItem implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * The position is the holder's binding adapter position as RecyclerView reports it, which is
     * NO_POSITION (-1) if the holder is not bound at the time of the tap.
     */
    public interface PurchaseCardListener {
        void onCardSelected(int position);
    }

    private final PurchaseCardListener listener;
    private final List<PurchaseItemEntity> items;
    /**
     * Card width in pixels; zero or less keeps the width the layout gives.
     */
    private final int cardWidth;

    public PurchaseCardItem(PurchaseCardListener listener, List<PurchaseItemEntity> items, int cardWidth) {
        this.listener = listener;
        this.items = items;
        this.cardWidth = cardWidth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_purchase_like_item;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no cards.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new CardViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, items.get(position));
    }

    void bindCard(CardViewHolder holder, PurchaseItemEntity item) {
        // Set on every bind, like each field below, so a recycled card never keeps another pack's
        // selection or text.
        holder.itemLayout.setSelected(item.isSelect());
        boolean hasDiscount = !StringUtils.isEmpty(item.getDiscount());
        // An empty or null discount hides the badge altogether.
        holder.discountTextView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        holder.discountTextView.setText(hasDiscount ? item.getDiscount() : "");
        holder.iconImageView.setSourceUrl(item.getIconUrl()).loadWithRequest();
        holder.likeTypeTextView.setText(item.getTitle());
        holder.likeCountTextView.setText(item.getProductName());
        holder.priceTextView.setText(formatPrice(item.getProductDetails()));
        if (StringUtils.isEmpty(item.getUnit())) {
            // INVISIBLE rather than GONE keeps the unit line's space, so the card's layout does
            // not shift for packs without a unit.
            holder.countPriceTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.countPriceTextView.setVisibility(View.VISIBLE);
            holder.countPriceTextView.setText(item.getUnit());
        }
    }

    /**
     * One-time packs: "TWD 90" from the one-time offer, whole units; empty without a store price.
     */
    static String formatPrice(ProductDetails details) {
        if (details == null || details.getOneTimePurchaseOfferDetails() == null) {
            return "";
        }
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        // Integer division of the micros drops the fraction: 90,000,000 micros in TWD gives "TWD
        // 90", and 90,500,000 gives "TWD 90" as well.
        return String.format("%s %s", offer.getPriceCurrencyCode(), offer.getPriceAmountMicros() / 1000000);
    }

    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final View itemLayout;
        final TextView discountTextView;
        final FrescoImageView iconImageView;
        final TextView likeTypeTextView;
        final TextView likeCountTextView;
        final TextView priceTextView;
        final TextView countPriceTextView;

        CardViewHolder(View view) {
            super(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Done once per holder, not on each bind; without layout params or a positive
            // cardWidth, the layout's own width stays.
            if (layoutParams != null && cardWidth > 0) {
                layoutParams.width = cardWidth;
            }
            itemLayout = view.findViewById(R.id.adapterPurchaseLikeItem_itemLinearLayout);
            itemLayout.setOnClickListener(this);
            discountTextView = view.findViewById(R.id.adapterPurchaseLikeItem_discountTextView);
            iconImageView = view.findViewById(R.id.adapterPurchaseLikeItem_iconFrescoImageView);
            likeTypeTextView = view.findViewById(R.id.adapterPurchaseLikeItem_likeTypeTextView);
            likeCountTextView = view.findViewById(R.id.adapterPurchaseLikeItem_likeCountTextView);
            priceTextView = view.findViewById(R.id.adapterPurchaseLikeItem_priceTextView);
            countPriceTextView = view.findViewById(R.id.adapterPurchaseLikeItem_countPriceTextView);
        }

        @Override
        public void onClick(View v) {
            // With no listener a tap does nothing.
            if (listener != null) {
                listener.onCardSelected(getBindingAdapterPosition());
            }
        }
    }
}
