/*
 * Extends the generic ResponseEntity wrapper with four more top-level JSON values: an
 * ActionEvenEntity under action_even, two integer flags and a string timestamp. Gson fills them,
 * and plain getters and setters expose them.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.google.gson.annotations.SerializedName;

public class DatingResponseEntity<T> extends ResponseEntity<T> {

    @SerializedName("action_even")
    private ActionEvenEntity actionEvenEntity;

    @SerializedName("has_online_post")
    private int hasOnlinePost;

    @SerializedName("can_post")
    private int isCanPost;

    /**
     * Read as a String, not a number, so any parsing into a time is left to callers.
     */
    @SerializedName("can_post_ts")
    private String canPostTs;

    /**
     * Named for a banner but returns the action_even field; the matching setter below writes the
     * same field.
     */
    public ActionEvenEntity getDatingBannerEntity() {
        return actionEvenEntity;
    }

    public String getCanPostTs() {
        return canPostTs;
    }

    public int getHasOnlinePost() {
        return hasOnlinePost;
    }

    public int getIsCanPost() {
        return isCanPost;
    }

    public void setCanPostTs(String canPostTs) {
        this.canPostTs = canPostTs;
    }

    public void setDatingBannerEntity(ActionEvenEntity actionEvenEntity) {
        this.actionEvenEntity = actionEvenEntity;
    }

    public void setHasOnlinePost(int hasOnlinePost) {
        this.hasOnlinePost = hasOnlinePost;
    }

    public void setIsCanPost(int isCanPost) {
        this.isCanPost = isCanPost;
    }
}
