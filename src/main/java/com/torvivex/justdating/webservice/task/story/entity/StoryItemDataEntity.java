package com.torvivex.justdating.webservice.task.story.entity;

import com.google.gson.annotations.SerializedName;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One user's story group in the story bar (/dynamic/dynamicList.php): the user, the cover photo, the
 * stories ("dynamic") and how many of them the viewer has not seen. watchedType 1 = all seen. A user
 * who runs a chat bar carries its settings. The list on screen starts with a placeholder entry for
 * the "add story" button (addStory true), built with the one-argument constructor.
 */
public class StoryItemDataEntity implements Serializable {

    @SerializedName("_id")
    private String storyId;
    @SerializedName("no")
    private String memberId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("img")
    private String userPhotoUrl;
    @SerializedName("gender")
    private String gender;
    @SerializedName("watched")
    private int watchedType;
    @SerializedName("unread")
    private int unreadCount;
    @SerializedName("photo")
    private StoryPhotoItemEntity storyPhotoItemEntity;
    @SerializedName("dynamic")
    private List<StoryViewerItemEntity> storyViewerItemEntityList;
    @SerializedName("chat_bar_setting")
    private ChatBarSettingEntity chatBarSettingEntity;
    private transient boolean addStory;

    public StoryItemDataEntity() {
    }

    public StoryItemDataEntity(boolean addStory) {
        this.addStory = addStory;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public String getGender() {
        return gender;
    }

    public int getWatchedType() {
        return watchedType;
    }

    public void setWatchedType(int watchedType) {
        this.watchedType = watchedType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public StoryPhotoItemEntity getStoryPhotoItemEntity() {
        return storyPhotoItemEntity;
    }

    public List<StoryViewerItemEntity> getStoryViewerItemEntityList() {
        return storyViewerItemEntityList;
    }

    public ChatBarSettingEntity getChatBarSettingEntity() {
        return chatBarSettingEntity;
    }

    public boolean isAddStory() {
        return addStory;
    }
}
