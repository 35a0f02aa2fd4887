/*
 * Chat-room response that passes the list of room items to the ChatResponseEntity superclass
 * through its type argument and adds per-room settings beside it. Gson maps each field from its
 * annotated key and leaves 0 or null for any absent key. Nested objects are read into types from
 * the call and profile packages. Java serialization of the whole object also needs those nested
 * types and the superclass state to be serializable.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatRoomResponseEntity extends ChatResponseEntity<List<ChatRoomItemEntity>> implements Serializable {
    @SerializedName("photoCount")
    private int photoCount;
    @SerializedName("favorite")
    private int favorite;
    @SerializedName("block")
    private int block;
    @SerializedName("wineDropFreeMsg")
    private int wineDropFreeMsg;
    @SerializedName("wineDropSayHiMsg")
    private String wineDropSayHiMsg;
    /**
     * The JSON key "aiMsgArr" differs from the field name, so renaming the field is harmless, but
     * changing the annotation changes the wire format.
     */
    @SerializedName("aiMsgArr")
    private List<String> aiMsgList;
    @SerializedName("like")
    private int like;
    @SerializedName("likeByOther")
    private int likeByOther;
    @SerializedName("showAIDialog")
    private int showAIDialog;
    @SerializedName("roleBtn")
    private String roleBtn;
    @SerializedName("roleLink")
    private String roleLink;
    //免費聊天次數
    @SerializedName("freeChat")
    private int freeChat;
    /**
     * The "chatBarPoint" object is read into the call package's setting type, so any change to
     * that class's fields also changes how this response parses.
     */
    @SerializedName("chatBarPoint")
    private CallWineDropSettingEntity callWineDropSettingEntity;
    @SerializedName("targetPointsCnt")
    private int targetPointsCnt;
    /**
     * Stays null when the server omits the key, so callers must check it before use.
     */
    @SerializedName("chatOnlineFavor")
    private ChatOnlineFavorEntity chatOnlineFavor;

    public int getPhotoCount() {
        return photoCount;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getBlock() {
        return block;
    }

    public String getWineDropSayHiMsg() {
        return wineDropSayHiMsg;
    }

    /**
     * Returns the list Gson built itself rather than a copy, so a caller that changes it changes
     * this response too.
     */
    public List<String> getAiMsgList() {
        return aiMsgList;
    }

    public int getLike() {
        return like;
    }

    public int getLikeByOther() {
        return likeByOther;
    }

    public int getWineDropFreeMsg() {
        return wineDropFreeMsg;
    }

    public int getShowAIDialog() {
        return showAIDialog;
    }

    public String getRoleBtn() {
        return roleBtn;
    }

    public String getRoleLink() {
        return roleLink;
    }

    public int getFreeChat() {
        return freeChat;
    }

    public CallWineDropSettingEntity getCallWineDropSettingEntity() {
        return callWineDropSettingEntity;
    }

    public int getTargetPointsCnt() {
        return targetPointsCnt;
    }

    public ChatOnlineFavorEntity getChatOnlineFavor() {
        return chatOnlineFavor;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeByOther(int likeByOther) {
        this.likeByOther = likeByOther;
    }

    public void setWineDropFreeMsg(int wineDropFreeMsg) {
        this.wineDropFreeMsg = wineDropFreeMsg;
    }

    public void setWineDropSayHiMsg(String wineDropSayHiMsg) {
        this.wineDropSayHiMsg = wineDropSayHiMsg;
    }

    public void setAiMsgList(List<String> aiMsgList) {
        this.aiMsgList = aiMsgList;
    }

    public void setShowAIDialog(int showAIDialog) {
        this.showAIDialog = showAIDialog;
    }

    public void setRoleBtn(String roleBtn) {
        this.roleBtn = roleBtn;
    }

    public void setRoleLink(String roleLink) {
        this.roleLink = roleLink;
    }

    public void setFreeChat(int freeChat) {
        this.freeChat = freeChat;
    }

    public void setCallWineDropSettingEntity(CallWineDropSettingEntity callWineDropSettingEntity) {
        this.callWineDropSettingEntity = callWineDropSettingEntity;
    }

    public void setTargetPointsCnt(int targetPointsCnt) {
        this.targetPointsCnt = targetPointsCnt;
    }

    public void setChatOnlineFavor(ChatOnlineFavorEntity chatOnlineFavor) {
        this.chatOnlineFavor = chatOnlineFavor;
    }
}
