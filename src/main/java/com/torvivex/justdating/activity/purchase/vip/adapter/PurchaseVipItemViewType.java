/*
 * Supplies RecyclerViewAdapter with the layout, view holder, item count and binding for a list of
 * VIP purchase items, each drawn at a fixed width. Holders are created for views inflated from
 * getLayoutId and filled per position from the PurchaseItemEntity list held by reference. Each
 * entity's select flag controls the item's selected state and whether its discount label shows, so
 * the caller changes the highlighted item by updating those flags and rebinding. Taps on an item's
 * inner layout reach the listener as the holder's layout position.
 */
package com.torvivex.justdating.activity.purchase.vip.adapter;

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

public class PurchaseVipItemViewType implements RecyclerViewAdapter.ViewTypeInterface {

    /**
     * itemWidth is applied as the pixel width of every item view when its holder is created.
     */
    public PurchaseVipItemViewType(PurchasesVipItemViewTypeListener purchasesVipItemViewTypeListener,
                                   List<PurchaseItemEntity> purchaseItemEntityList,
                                   int itemWidth) {
        this.listener = purchasesVipItemViewTypeListener;
        this.purchaseItemEntityList = purchaseItemEntityList;
        this.itemWidth = itemWidth;
    }

    private final List<PurchaseItemEntity> purchaseItemEntityList;
    private final int itemWidth;

    @Override
    public int getItemCount() {
        // A null list yields zero items, so no bind is attempted.
        return purchaseItemEntityList == null ? 0 : purchaseItemEntityList.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new PurchaseVipItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because getViewHolder only ever returns PurchaseVipItemViewHolder for this
        // view type.
        bindItemView((PurchaseVipItemViewHolder) holder, position);
    }

    private void bindItemView(final PurchaseVipItemViewHolder holder, int position) {
        PurchaseItemEntity purchaseItemEntity = purchaseItemEntityList.get(position);
        // setSelected lets state-list drawables in the layout highlight the chosen item.
        holder.itemLinearLayout.setSelected(purchaseItemEntity.isSelect());
        // The discount shows only when both conditions hold. Example: a selected item with
        // discount "-20%" shows the label, while the same item unselected hides it with GONE.
        holder.discountTextView.setVisibility(purchaseItemEntity.isSelect() && !StringUtil.isEmpty(purchaseItemEntity.getDiscount()) ? View.VISIBLE : View.GONE);

        if (!StringUtil.isEmpty(purchaseItemEntity.getDiscount())) {
            holder.discountTextView.setText(purchaseItemEntity.getDiscount());
        }

        holder.photoFrescoImageView.setUri(purchaseItemEntity.getIconUrl()).loadImage();
        holder.monthTextView.setText(purchaseItemEntity.getProductName());

        // getSkuDetails must be non-null here. Example: 29990000 micros divided by 1000000 gives
        // 29 through truncating long division, so with currency EUR the price reads "EUR 29".
        SkuDetails skuDetails = purchaseItemEntity.getSkuDetails();
        // Price comes in micros; show whole units only
        long monthPrice = skuDetails.getPriceAmountMicros() / 1000000;
        String currencyCode = skuDetails.getPriceCurrencyCode();
        holder.priceTextView.setText(String.format("%s %s", currencyCode, String.valueOf(monthPrice)));

        // INVISIBLE keeps the unit text's space, so items without a unit keep the same layout as
        // items with one.
        if (StringUtil.isEmpty(purchaseItemEntity.getUnit())) {
            holder.monthPriceTextView.setVisibility(View.INVISIBLE);

        } else {
            holder.monthPriceTextView.setVisibility(View.VISIBLE);
            holder.monthPriceTextView.setText(purchaseItemEntity.getUnit());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_purchase_vip_item;
    }

    private class PurchaseVipItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemLinearLayout;
        TextView discountTextView;
        FrescoImageView photoFrescoImageView;
        TextView monthTextView;
        TextView priceTextView;
        TextView monthPriceTextView;

        private PurchaseVipItemViewHolder(View itemView) {
            super(itemView);
            bindViewHolder(itemView);
        }

        private void bindViewHolder(View itemView) {
            // Layout params must already exist on the inflated view; the width is fixed here once,
            // not per bind.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;

            itemLinearLayout = itemView.findViewById(R.id.adapterPurchaseVipItem_itemLinearLayout);
            itemLinearLayout.setOnClickListener(this);

            discountTextView = itemView.findViewById(R.id.adapterPurchaseVipItem_discountTextView);
            photoFrescoImageView = itemView.findViewById(R.id.adapterPurchaseVipItem_iconFrescoImageView);
            monthTextView = itemView.findViewById(R.id.adapterPurchaseVipItem_monthTextView);
            priceTextView = itemView.findViewById(R.id.adapterPurchaseVipItem_priceTextView);
            monthPriceTextView = itemView.findViewById(R.id.adapterPurchaseVipItem_monthPriceTextView);
        }

        @Override
        public void onClick(View v) {
            // Reports the item's current layout position, which indexes the same list bindItemView
            // reads.
            listener.onPurchasesVipItemClick(getLayoutPosition());
        }
    }

    private final PurchasesVipItemViewTypeListener listener;

    /**
     * Implemented by the owning screen, which typically moves the select flag to the tapped
     * position and rebinds.
     */
    public interface PurchasesVipItemViewTypeListener {
        void onPurchasesVipItemClick(int position);
    }
}
