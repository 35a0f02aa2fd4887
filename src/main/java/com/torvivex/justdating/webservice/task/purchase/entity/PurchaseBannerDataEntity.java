package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The banner pager of a purchase screen: its title and its pages.
 */
public class PurchaseBannerDataEntity implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<PurchaseBannerEntity> purchaseBannerEntityList;

    public String getTitle() {
        return title;
    }

    public List<PurchaseBannerEntity> getPurchaseBannerEntityList() {
        return purchaseBannerEntityList;
    }
}
