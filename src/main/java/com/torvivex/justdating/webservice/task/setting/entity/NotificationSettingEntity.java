/*
 * Carries a set of per-event notification flags as ints, and Gson fills each one from the JSON key
 * in its annotation. SettingGetNotificationStatusResponseEntity holds one instance of this class
 * under the key "notifySetting". Nothing here checks or limits the values, so any integer the
 * server sends is kept as is, and an absent key leaves 0. Several Java names differ from their
 * keys: for example, datingType reads "applyDate" and postType reads "feedComment". Match server
 * payloads by the key, not by the field name.
 */
package com.torvivex.justdating.webservice.task.setting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationSettingEntity implements Serializable {

    @SerializedName("match")
    private int matchType;

    @SerializedName("applyDate")
    private int datingType;

    @SerializedName("chat")
    private int chatType;

    @SerializedName("likeMe")
    private int likeMeType;

    /**
     * The key "liked" fills myLikeType, while the separate key "likeMe" fills likeMeType. Swapping
     * the annotations would silently swap the two values.
     */
    @SerializedName("liked")
    private int myLikeType;

    /**
     * The key "likedDate" fills likeDatingType.
     */
    @SerializedName("likedDate")
    private int likeDatingType;

    @SerializedName("visitor")
    private int visitorType;

    @SerializedName("feedComment")
    private int postType;

    /**
     * The key "likedFeed" fills likeFeedType.
     */
    @SerializedName("likedFeed")
    private int likeFeedType;

    public int getChatType() {
        return chatType;
    }

    public int getDatingType() {
        return datingType;
    }

    public int getLikeDatingType() {
        return likeDatingType;
    }

    public int getLikeFeedType() {
        return likeFeedType;
    }

    public int getLikeMeType() {
        return likeMeType;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getMyLikeType() {
        return myLikeType;
    }

    public int getPostType() {
        return postType;
    }

    public int getVisitorType() {
        return visitorType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setDatingType(int datingType) {
        this.datingType = datingType;
    }

    public void setLikeDatingType(int likeDatingType) {
        this.likeDatingType = likeDatingType;
    }

    public void setLikeFeedType(int likeFeedType) {
        this.likeFeedType = likeFeedType;
    }

    public void setLikeMeType(int likeMeType) {
        this.likeMeType = likeMeType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMyLikeType(int myLikeType) {
        this.myLikeType = myLikeType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setVisitorType(int visitorType) {
        this.visitorType = visitorType;
    }
}
