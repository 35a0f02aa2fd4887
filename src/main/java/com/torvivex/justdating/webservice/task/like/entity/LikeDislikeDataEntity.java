/*
 * Carries the reply to a like or dislike request. It extends the common response envelope, so the
 * return code and description come from ResponseEntity, and it adds like-specific fields that Gson
 * fills from the JSON keys named in each @SerializedName. Any key missing from the reply leaves
 * its field at 0 or null. The class is Serializable, so the whole reply can be passed on as one
 * object.
 */
package com.torvivex.justdating.webservice.task.like.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeDislikeDataEntity extends ResponseEntity<Void> implements Serializable {
    @SerializedName("likes")
    private int likes;

    @SerializedName("match")
    private int match;

    /**
     * Null when the reply has no matchInfo object, so check it before reading.
     */
    @SerializedName("matchInfo")
    private MatchInfoEntity matchInfoEntity;

    @SerializedName("refresh")
    private String refresh;

    /**
     * Filled from the key cd_datas; it stays 0 when the reply lacks that key.
     */
    @SerializedName("cd_datas")
    private int waitTime;

    @SerializedName("like_msg")
    private String likeMessage;

    /**
     * Filled from the key ai_brief_panel, and 0 when that key is absent.
     */
    @SerializedName("ai_brief_panel")
    private int showAiBriefType;

    public String getLikeMessage() {
        return likeMessage;
    }

    public int getLikes() {
        return likes;
    }

    public int getMatch() {
        return match;
    }

    public MatchInfoEntity getMatchInfoEntity() {
        return matchInfoEntity;
    }

    public String getRefresh() {
        return refresh;
    }

    public int getShowAiBriefType() {
        return showAiBriefType;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setLikeMessage(String likeMessage) {
        this.likeMessage = likeMessage;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public void setMatchInfoEntity(MatchInfoEntity matchInfoEntity) {
        this.matchInfoEntity = matchInfoEntity;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setShowAiBriefType(int showAiBriefType) {
        this.showAiBriefType = showAiBriefType;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
