/*
 * Holds one banner record deserialized by Gson, mapping the snake_case keys even_id, even_type,
 * even_banner and even_url onto camelCase fields with plain accessors.
 */
package com.torvivex.justdating.webservice.task.init.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other entities here, it does not implement Serializable, so it cannot be passed
 * through Java serialization as is.
 */
public class ChatBannerEntity {
    /**
     * All four values are Strings and stay null when their keys are missing from the JSON.
     */
    @SerializedName("even_id")
    private String evenId;

    @SerializedName("even_type")
    private String evenType;

    @SerializedName("even_banner")
    private String evenBanner;

    @SerializedName("even_url")
    private String evenUrl;

    public String getEvenBanner() {
        return evenBanner;
    }

    public void setEvenBanner(String evenBanner) {
        this.evenBanner = evenBanner;
    }

    public String getEvenId() {
        return evenId;
    }

    public void setEvenId(String evenId) {
        this.evenId = evenId;
    }

    public String getEvenType() {
        return evenType;
    }

    public void setEvenType(String evenType) {
        this.evenType = evenType;
    }

    public String getEvenUrl() {
        return evenUrl;
    }

    public void setEvenUrl(String evenUrl) {
        this.evenUrl = evenUrl;
    }
}
