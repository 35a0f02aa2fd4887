/*
 * Carries chat-bar settings parsed by Gson: one list of ChatBarSliderEntity per medium, plus
 * per-medium setting, status and cost numbers, an integral string, a URL and a winedrop count.
 * Video and voice each have a setting, a status and a cost field. Chat has a setting and a cost
 * but no status, plus a separate free-message setting. Every JSON key is bound through
 * SerializedName, and several field names differ from their keys, so trace server data by the
 * annotation rather than the field name. Accessors read and write fields directly, with no
 * validation or copying.
 */
package com.torvivex.justdating.webservice.task.init.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so the list elements' type and the list implementation must also be
 * serializable for the whole object to serialize.
 */
public class ChatBarSettingEntity implements Serializable {

    /**
     * The key chat_class fills the message list. The field name says message while the key says
     * chat.
     */
    @SerializedName("chat_class")
    private List<ChatBarSliderEntity> messageChatBarSliderEntityList;

    @SerializedName("video_class")
    private List<ChatBarSliderEntity> videoChatBarSliderEntityList;

    @SerializedName("voice_class")
    private List<ChatBarSliderEntity> voiceChatBarSliderEntityList;

    /**
     * The key setting_free maps to settingMessageFree, although the key itself does not mention
     * messages.
     */
    @SerializedName("setting_free")
    private int settingMessageFree;

    @SerializedName("setting_chat")
    private int settingChat;

    @SerializedName("chat_cost")
    private int chatCost;

    @SerializedName("setting_voice")
    private int settingVoice;

    /**
     * Every int field stays 0 when its key is absent, so a missing status or cost reads the same
     * as an explicit zero.
     */
    @SerializedName("voice_status")
    private int voiceStatus;

    @SerializedName("voice_cost")
    private int voiceCost;

    @SerializedName("setting_video")
    private int settingVideo;

    @SerializedName("video_status")
    private int videoStatus;

    @SerializedName("video_cost")
    private int videoCost;

    /**
     * Kept as a String while the cost fields are int, so any numeric use requires the caller to
     * parse it.
     */
    @SerializedName("integral")
    private String integral;

    /**
     * The key url is stored under chatBarUrl.
     */
    @SerializedName("url")
    private String chatBarUrl;

    /**
     * The key winedrop maps to wineDrop with a capital D, whereas TaskEventEntity stores the same
     * key in a field named winedrop.
     */
    @SerializedName("winedrop")
    private int wineDrop;

    /**
     * Returns the list reference itself, which is null if chat_class was missing from the JSON.
     */
    public List<ChatBarSliderEntity> getMessageChatBarSliderEntityList() {
        return messageChatBarSliderEntityList;
    }

    /**
     * Stores the given list without copying, so later changes made by the caller show through
     * here.
     */
    public void setMessageChatBarSliderEntityList(List<ChatBarSliderEntity> messageChatBarSliderEntityList) {
        this.messageChatBarSliderEntityList = messageChatBarSliderEntityList;
    }

    public List<ChatBarSliderEntity> getVideoChatBarSliderEntityList() {
        return videoChatBarSliderEntityList;
    }

    /**
     * The parameter name drops Chat, but it still sets the video list.
     */
    public void setVideoChatBarSliderEntityList(List<ChatBarSliderEntity> videoBarSliderEntityList) {
        this.videoChatBarSliderEntityList = videoBarSliderEntityList;
    }

    public List<ChatBarSliderEntity> getVoiceChatBarSliderEntityList() {
        return voiceChatBarSliderEntityList;
    }

    public void setVoiceChatBarSliderEntityList(List<ChatBarSliderEntity> voiceBarSliderEntityList) {
        this.voiceChatBarSliderEntityList = voiceBarSliderEntityList;
    }

    public int getSettingMessageFree() {
        return settingMessageFree;
    }

    public void setSettingMessageFree(int settingMessageFree) {
        this.settingMessageFree = settingMessageFree;
    }

    public int getSettingChat() {
        return settingChat;
    }

    public void setSettingChat(int settingChat) {
        this.settingChat = settingChat;
    }

    public int getChatCost() {
        return chatCost;
    }

    public void setChatCost(int chatCost) {
        this.chatCost = chatCost;
    }

    public int getSettingVoice() {
        return settingVoice;
    }

    public void setSettingVoice(int settingVoice) {
        this.settingVoice = settingVoice;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public int getVoiceCost() {
        return voiceCost;
    }

    public void setVoiceCost(int voiceCost) {
        this.voiceCost = voiceCost;
    }

    public int getSettingVideo() {
        return settingVideo;
    }

    public void setSettingVideo(int settingVideo) {
        this.settingVideo = settingVideo;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(int videoCost) {
        this.videoCost = videoCost;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getChatBarUrl() {
        return chatBarUrl;
    }

    public void setChatBarUrl(String chatBarUrl) {
        this.chatBarUrl = chatBarUrl;
    }

    public int getWineDrop() {
        return wineDrop;
    }

    public void setWineDrop(int wineDrop) {
        this.wineDrop = wineDrop;
    }
}
