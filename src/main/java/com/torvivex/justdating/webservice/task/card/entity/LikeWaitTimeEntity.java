package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * How long the user must wait before liking again (seconds; the screen counts it down) and the photo of the
 * user they tried to like.
 */
public class LikeWaitTimeEntity implements Serializable {

    @SerializedName("wait_time")
    private long waitTime;
    @SerializedName("img")
    private String targetPhotoUrl;

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public String getTargetPhotoUrl() {
        return targetPhotoUrl;
    }
}
