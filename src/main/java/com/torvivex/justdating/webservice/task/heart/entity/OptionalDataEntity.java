/*
 * Holds two ints that Gson reads from the keys lateNightStart and lateNightEnd into fields named
 * nightFeedStartTime and nightFeedEndTime. Absent keys leave 0, and nothing checks start against
 * end.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionalDataEntity implements Serializable {

    @SerializedName("lateNightEnd")
    private int nightFeedEndTime;

    @SerializedName("lateNightStart")
    private int nightFeedStartTime;

    public int getNightFeedEndTime() {
        return nightFeedEndTime;
    }

    public int getNightFeedStartTime() {
        return nightFeedStartTime;
    }

    public void setNightFeedEndTime(int nightFeedEndTime) {
        this.nightFeedEndTime = nightFeedEndTime;
    }

    public void setNightFeedStartTime(int nightFeedStartTime) {
        this.nightFeedStartTime = nightFeedStartTime;
    }
}
