/*
 * Supplies RecyclerViewAdapter with the layout, view holder, item count and binding for a list of
 * like-purchase items, each drawn at a fixed width. The adapter creates holders through
 * getViewHolder for views inflated from getLayoutId, then calls bindViewHolder per position.
 * Binding reads the PurchaseItemEntity at that position from the list the constructor stored by
 * reference, so later changes the caller makes to that list appear on the next bind. A tap on an
 * item's inner layout reaches the listener as the holder's layout position, which the caller maps
 * back into the same list.
 */
package com.torvivex.justdating.activity.purchase.like.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.RecyclerViewAdapter;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;

import java.util.List;

public class PurchaseLikeItemViewType implements RecyclerViewAdapter.ViewTypeInterface {

    /**
     * The listener, the list and the width are kept exactly as passed; itemWidth is later written
     * into each new item view's layout params, which Android reads as pixels.
     */
    public PurchaseLikeItemViewType(PurchasesLikeItemViewTypeListener purchasesLikeItemViewTypeListener,
                                    List<PurchaseItemEntity> purchaseItemEntityList,
                                    int itemWidth) {
        this.listener = purchasesLikeItemViewTypeListener;
        this.purchaseItemEntityList = purchaseItemEntityList;
        this.itemWidth = itemWidth;
    }

    private final List<PurchaseItemEntity> purchaseItemEntityList;
    private final int itemWidth;

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter shows an empty section and never
        // reaches bindItemView.
        return purchaseItemEntityList == null ? 0 : purchaseItemEntityList.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new PurchaseLikeItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder is the only place holders for this view type are
        // made, and it always builds a PurchaseLikeItemViewHolder.
        bindItemView((PurchaseLikeItemViewHolder) holder, position);
    }

    private void bindItemView(final PurchaseLikeItemViewHolder holder, int position) {
        PurchaseItemEntity purchaseItemEntity = purchaseItemEntityList.get(position);
        // GONE removes the discount label from the layout when the text is empty. The text is only
        // set when present, so a recycled view may keep an older value, but only while hidden.
        holder.discountTextView.setVisibility(!StringUtil.isEmpty(purchaseItemEntity.getDiscount()) ? View.VISIBLE : View.GONE);
        if (!StringUtil.isEmpty(purchaseItemEntity.getDiscount())) {
            holder.discountTextView.setText(purchaseItemEntity.getDiscount());
        }

        holder.photoFrescoImageView.setUri(purchaseItemEntity.getIconUrl()).loadImage();
        holder.likeTypeTextView.setText(purchaseItemEntity.getTitle());
        holder.likeCountTextView.setText(purchaseItemEntity.getProductName());

        // getSkuDetails must return non-null here. Example: 12990000 micros divided by 1000000
        // gives 12, because long division drops the fraction, and a currency code of USD makes the
        // label "USD 12".
        SkuDetails skuDetails = purchaseItemEntity.getSkuDetails();
        // Price comes in micros; show whole units only
        long monthPrice = skuDetails.getPriceAmountMicros() / 1000000;
        String currencyCode = skuDetails.getPriceCurrencyCode();
        holder.priceTextView.setText(String.format("%s %s", currencyCode, String.valueOf(monthPrice)));

        // INVISIBLE, unlike GONE, keeps the space the unit text would occupy, so the item's layout
        // does not shift when an item has no unit.
        if (StringUtil.isEmpty(purchaseItemEntity.getUnit())) {
            holder.countPriceTextView.setVisibility(View.INVISIBLE);

        } else {
            holder.countPriceTextView.setVisibility(View.VISIBLE);
            holder.countPriceTextView.setText(purchaseItemEntity.getUnit());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_purchase_like_item;
    }

    private class PurchaseLikeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemLinearLayout;
        TextView discountTextView;
        FrescoImageView photoFrescoImageView;
        TextView likeTypeTextView;
        TextView likeCountTextView;
        TextView priceTextView;
        TextView countPriceTextView;

        private PurchaseLikeItemViewHolder(View itemView) {
            super(itemView);
            bindViewHolder(itemView);
        }

        private void bindViewHolder(View itemView) {
            // The inflated view must already have layout params or this dereference throws; the
            // width is set once per holder, not on every bind.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;

            itemLinearLayout = itemView.findViewById(R.id.adapterPurchaseLikeItem_itemLinearLayout);
            // Only the inner layout receives clicks, and the holder itself handles them through
            // onClick.
            itemLinearLayout.setOnClickListener(this);

            discountTextView = itemView.findViewById(R.id.adapterPurchaseLikeItem_discountTextView);
            photoFrescoImageView = itemView.findViewById(R.id.adapterPurchaseLikeItem_iconFrescoImageView);
            likeTypeTextView = itemView.findViewById(R.id.adapterPurchaseLikeItem_likeTypeTextView);
            likeCountTextView = itemView.findViewById(R.id.adapterPurchaseLikeItem_likeCountTextView);
            priceTextView = itemView.findViewById(R.id.adapterPurchaseLikeItem_priceTextView);
            countPriceTextView = itemView.findViewById(R.id.adapterPurchaseLikeItem_countPriceTextView);
        }

        @Override
        public void onClick(View v) {
            v.getId();
            // getLayoutPosition is the position as currently laid out, which matches the index
            // bindItemView used for the same list.
            listener.onPurchasesLikeItemClick(getLayoutPosition());
        }
    }

    private final PurchasesLikeItemViewTypeListener listener;

    /**
     * Implemented by the screen that owns the list, to react when the user picks a like package by
     * its position.
     */
    public interface PurchasesLikeItemViewTypeListener {
        void onPurchasesLikeItemClick(int position);
    }
}
