/*
 * Holds one user entry from the chat bar list, bound by Gson from short server keys to descriptive
 * field names. It is the element type of ChatBarUserResponseEntity's data list, and it nests a
 * ChatBarUserStateEntity for the user's current state. Being Serializable lets an entry be passed
 * on whole.
 */
package com.torvivex.justdating.webservice.task.bar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBarUserDataEntity implements Serializable {
    /**
     * The server key "no" holds the member id as a String.
     */
    @SerializedName("no")
    private String memberId;
    @SerializedName("img")
    private String photoUrl;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Age stays a String exactly as sent, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("age")
    private String age;
    /**
     * chat_online_show and is_online are int codes whose values the shown code does not interpret;
     * each stays 0 when its key is absent.
     */
    @SerializedName("chat_online_show")
    private int showButtonType;
    @SerializedName("is_online")
    private int onlineType;
    @SerializedName("title_frame_square")
    private String titleFrameSquare;
    /**
     * The voice_brief_url key is exposed as introduceUrl.
     */
    @SerializedName("voice_brief_url")
    private String introduceUrl;
    /**
     * current_state is a nested JSON object parsed into its own entity; it is null when the key is
     * missing.
     */
    @SerializedName("current_state")
    private ChatBarUserStateEntity chatBarUserStateEntity;
    /**
     * winedrop_ratio is stored as an int and defaults to 0 when absent.
     */
    @SerializedName("winedrop_ratio")
    private int wineDropRatio;

    public String getAge() {
        return age;
    }

    public ChatBarUserStateEntity getChatBarUserStateEntity() {
        return chatBarUserStateEntity;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getShowButtonType() {
        return showButtonType;
    }

    public String getTitleFrameSquare() {
        return titleFrameSquare;
    }

    public int getWineDropRatio() {
        return wineDropRatio;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setChatBarUserStateEntity(ChatBarUserStateEntity chatBarUserStateEntity) {
        this.chatBarUserStateEntity = chatBarUserStateEntity;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setShowButtonType(int showButtonType) {
        this.showButtonType = showButtonType;
    }

    public void setTitleFrameSquare(String titleFrameSquare) {
        this.titleFrameSquare = titleFrameSquare;
    }

    public void setWineDropRatio(int wineDropRatio) {
        this.wineDropRatio = wineDropRatio;
    }
}
