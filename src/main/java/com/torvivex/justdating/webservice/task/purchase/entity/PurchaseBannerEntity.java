package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner page of a purchase screen. type names the feature the banner advertises (compared with
 * the feature type the screen was opened for); a banner with a web URL opens it when tapped.
 */
public class PurchaseBannerEntity implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("web_url")
    private String webUrl;

    public String getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
