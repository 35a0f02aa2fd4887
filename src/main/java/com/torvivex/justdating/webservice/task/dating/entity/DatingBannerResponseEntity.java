package com.torvivex.justdating.webservice.task.dating.entity;

import com.google.gson.annotations.SerializedName;
import com.torvivex.justdating.webservice.ResponseEntity;

/**
 * The answer of the date banner list: the usual envelope plus the URL the list's action button opens.
 */
public class DatingBannerResponseEntity<T> extends ResponseEntity<T> {

    @SerializedName("action_url")
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }
}
