/*
 * Holds a response parsed by Gson with a description, three counters kept as strings, a long
 * timestamp, a level string and a map of level items keyed by string. The ResponseEntity base
 * carries no typed data (Void), so callers read everything through these getters. Number-like
 * values stay as raw text, and callers must parse them.
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PrivatePhotoInitEntity extends ResponseEntity<Void> {

    @SerializedName("description")
    private String message;
    @SerializedName("likes_member")
    private String likeCount;
    @SerializedName("praise_rate")
    private String rating;
    @SerializedName("sub_member")
    private String subCount;
    /**
     * A primitive long keeps its default of 0 when the key is missing, so a 0 here cannot be told
     * apart from an explicit zero.
     */
    @SerializedName("broadcast_ts")
    private long waitTimeStamp;
    @SerializedName("subLevel")
    private String subLevel;
    /**
     * Declared as a concrete HashMap, so Gson builds a HashMap for the JSON object under this key.
     * The field stays null when the key is absent, and callers must check before iterating.
     */
    @SerializedName("subLevelItems")
    private HashMap<String, PrivatePhotoSubLevelItemEntity> privatePhotoSubLevelItemHashMap;

    public String getLikeCount() {
        return likeCount;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, PrivatePhotoSubLevelItemEntity> getPrivatePhotoSubLevelItemHashMap() {
        return privatePhotoSubLevelItemHashMap;
    }

    public String getRating() {
        return rating;
    }

    public String getSubCount() {
        return subCount;
    }

    public String getSubLevel() {
        return subLevel;
    }

    public long getWaitTimeStamp() {
        return waitTimeStamp;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrivatePhotoSubLevelItemHashMap(HashMap<String, PrivatePhotoSubLevelItemEntity> privatePhotoSubLevelItemHashMap) {
        this.privatePhotoSubLevelItemHashMap = privatePhotoSubLevelItemHashMap;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public void setSubLevel(String subLevel) {
        this.subLevel = subLevel;
    }

    public void setWaitTimeStamp(long waitTimeStamp) {
        this.waitTimeStamp = waitTimeStamp;
    }
}
