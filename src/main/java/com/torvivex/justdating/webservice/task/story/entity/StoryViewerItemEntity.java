package com.torvivex.justdating.webservice.task.story.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One story of a user's story group ("dynamic" list of StoryItemDataEntity): its photo or video, text and
 * what the viewer did with it (watchedType 1 = seen; storyLikeType 1 = liked).
 */
public class StoryViewerItemEntity implements Serializable {

    @SerializedName("_id")
    private String storyId;
    @SerializedName("_msg")
    private String storyContent;
    @SerializedName("_movie")
    private String storyVideoUrl;
    /**
     * Named as a list in the code but one photo: the story's picture.
     */
    @SerializedName("photo")
    private StoryPhotoItemEntity storyPhotoItemEntityList;
    @SerializedName("view_cnt")
    private String viewerCount;
    @SerializedName("watched")
    private int watchedType;
    @SerializedName("hit")
    private int storyLikeType;

    public String getStoryId() {
        return storyId;
    }

    public String getStoryContent() {
        return storyContent;
    }

    public String getStoryVideoUrl() {
        return storyVideoUrl;
    }

    public StoryPhotoItemEntity getStoryPhotoItemEntityList() {
        return storyPhotoItemEntityList;
    }

    public String getViewerCount() {
        return viewerCount;
    }

    public int getWatchedType() {
        return watchedType;
    }

    public void setWatchedType(int watchedType) {
        this.watchedType = watchedType;
    }

    public int getStoryLikeType() {
        return storyLikeType;
    }

    public void setStoryLikeType(int storyLikeType) {
        this.storyLikeType = storyLikeType;
    }
}
