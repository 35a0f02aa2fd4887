package com.torvivex.justdating.webservice.task.init.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One ad banner of the init data ("ad_banner"). */
public class AdBannerItemEntity implements Serializable {

    @SerializedName("title")
    private String title;

    public String getTitle() { return title; }
}
