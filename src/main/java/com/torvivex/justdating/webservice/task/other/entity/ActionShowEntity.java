/*
 * Holds one display action parsed by Gson: an integer join status, an open type string and a URL.
 * It does not extend ResponseEntity, so it has no status fields of its own.
 */
package com.torvivex.justdating.webservice.task.other.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionShowEntity implements Serializable {

    /**
     * An int field, so it reads as 0 when join_status is missing.
     */
    @SerializedName("join_status")
    private int joinStatus;

    @SerializedName("open_type")
    private String openType;

    @SerializedName("url")
    private String url;

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
