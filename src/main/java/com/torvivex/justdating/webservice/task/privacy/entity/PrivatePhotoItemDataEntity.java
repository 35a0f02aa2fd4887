package com.torvivex.justdating.webservice.task.privacy.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One private photo or video of a member (/justfans/newsfeed.php list, newsfeed_single.php). newsfeedType 2 = photo,
 * 4 = video. pushStatus is the viewer's vote: 1 = good, -1 = bad, 0 = none; the counts are texts the screen
 * adjusts locally after a vote. subStatus 1 = the viewer subscribes, so the media is shown.
 */
public class PrivatePhotoItemDataEntity implements Serializable {

    @SerializedName("newsfeed_id")
    private String photoId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("album_path")
    private String photoUrl;
    @SerializedName("movie_path")
    private String videoUrl;
    @SerializedName("message")
    private String message;
    @SerializedName("offset_y")
    private float offsetY;
    @SerializedName("newsfeed_type")
    private int newsfeedType;
    @SerializedName("good_cnt")
    private String goodCount;
    @SerializedName("bad_cnt")
    private String badCount;
    @SerializedName("push_status")
    private int pushStatus;
    @SerializedName("sub_status")
    private int subStatus;

    public String getPhotoId() {
        return photoId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMessage() {
        return message;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getNewsfeedType() {
        return newsfeedType;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getBadCount() {
        return badCount;
    }

    public void setBadCount(String badCount) {
        this.badCount = badCount;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }
}
