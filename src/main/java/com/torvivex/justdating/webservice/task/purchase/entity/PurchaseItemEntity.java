package com.torvivex.justdating.webservice.task.purchase.entity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of the purchase catalogue (PurchaseItemDataEntity "items", or the special offer of the
 * panel answer). The store details are not sent by the server: the purchase screens look them up
 * through the billing client by product code and set them here; they are transient, so they are
 * neither serialized nor part of the JSON handed between screens.
 */
public class PurchaseItemEntity implements Serializable {

    @SerializedName("product_code")
    private String productCode;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("title")
    private String title;
    /**
     * Subscription length in months; 0 for a one-time product.
     */
    @SerializedName("month")
    private int month;
    /**
     * Price text per unit (for example per month) shown under the price; empty when none.
     */
    @SerializedName("unit")
    private String unit;
    /**
     * Original price text, shown struck through beside the offer.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * Offer price text of the special product.
     */
    @SerializedName("trials_amount")
    private String trialsAmount;
    @SerializedName("discount")
    private String discount;
    @SerializedName("promotion")
    private String promotion;
    @SerializedName("icon")
    private String iconUrl;
    /**
     * Seconds the special offer stays open.
     */
    @SerializedName("countdown")
    private long countdown;
    @SerializedName("select")
    private boolean select;

    private transient ProductDetails productDetails;
    private transient SkuDetails skuDetails;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getTitle() {
        return title;
    }

    public int getMonth() {
        return month;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getTrialsAmount() {
        return trialsAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getCountdown() {
        return countdown;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
