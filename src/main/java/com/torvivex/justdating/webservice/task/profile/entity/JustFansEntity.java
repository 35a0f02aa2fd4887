/*
 * Gson maps a JSON object onto these fields by their @SerializedName keys, and the class only
 * stores and returns them without validation. Absent keys leave numbers at zero and object or
 * string fields null. subLevelItems is a nested object that Gson builds from its own JSON object.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JustFansEntity implements Serializable {

    /**
     * Gson calls this no-argument constructor when building instances, so any defaults set here
     * would apply to keys missing from the JSON.
     */
    public JustFansEntity() {
    }

    @SerializedName("open")
    private int open;

    @SerializedName("subLevel")
    private String subLevel;

    @SerializedName("subLevelItems")
    private SubLevelItems subLevelItems;

    @SerializedName("description")
    private String description;

    @SerializedName("sub_open")
    private int subOpen;

    @SerializedName("sub_member")
    private String subMember;

    /**
     * Kept as a String, so Gson stores a JSON number here as its text, for example 98.5 becomes
     * "98.5", and no numeric parsing happens.
     */
    @SerializedName("praise_rate")
    private String praiseRate;

    @SerializedName("likes_member")
    private String likesMember;

    /**
     * A long holds JSON numbers past the int limit of 2147483647, such as 3000000000, which an int
     * field would reject during parsing.
     */
    @SerializedName("latest_ts")
    private long latestTs;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSubLevel() {
        return subLevel;
    }

    public void setSubLevel(String subLevel) {
        this.subLevel = subLevel;
    }

    public SubLevelItems getSubLevelItems() {
        return subLevelItems;
    }

    public void setSubLevelItems(SubLevelItems subLevelItems) {
        this.subLevelItems = subLevelItems;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSubOpen() {
        return subOpen;
    }

    public void setSubOpen(int subOpen) {
        this.subOpen = subOpen;
    }

    public String getSubMember() {
        return subMember;
    }

    public void setSubMember(String subMember) {
        this.subMember = subMember;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getLikesMember() {
        return likesMember;
    }

    public void setLikesMember(String likesMember) {
        this.likesMember = likesMember;
    }

    public long getLatestTs() {
        return latestTs;
    }

    public void setLatestTs(long latestTs) {
        this.latestTs = latestTs;
    }
}
