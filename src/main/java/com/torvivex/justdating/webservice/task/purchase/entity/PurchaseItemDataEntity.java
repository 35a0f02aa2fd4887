package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One product group of the catalogue (vip, ssv, like, winedrop): its products and the banner shown
 * above them. Either may be null when the server leaves it out.
 */
public class PurchaseItemDataEntity implements Serializable {

    @SerializedName("items")
    private List<PurchaseItemEntity> purchaseItemEntityList;
    @SerializedName("banner")
    private PurchaseBannerDataEntity purchaseBannerDataEntity;

    public List<PurchaseItemEntity> getPurchaseItemEntityList() {
        return purchaseItemEntityList;
    }

    public PurchaseBannerDataEntity getPurchaseBannerDataEntity() {
        return purchaseBannerDataEntity;
    }
}
