/*
 * Holds a reply attached to a chat message: its text, type, replying user and the nested object
 * under "oriMsg", all read by Gson. It also carries a JsonObject that only its own setter assigns.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomReplyItemEntity implements Serializable {
    @SerializedName("content")
    private String content;
    /**
     * The nested JSON object under "oriMsg" is parsed into this entity. An absent key leaves it
     * null.
     */
    @SerializedName("oriMsg")
    private ChatRoomReplyOriginalItemEntity originalItem;
    @SerializedName("replyType")
    private int replyType;
    @SerializedName("replyUId")
    private String replyUId;

    /**
     * It has no annotation, so Gson would match it under its field name. Volatile makes a value
     * set on one thread visible to readers on other threads.
     */
    private volatile JsonObject sendContentJsonObject;

    public String getContent() {
        return content;
    }

    public ChatRoomReplyOriginalItemEntity getOriginalItem() {
        return originalItem;
    }

    public int getReplyType() {
        return replyType;
    }

    public String getReplyUId() {
        return replyUId;
    }

    public JsonObject getSendContentJsonObject() {
        return sendContentJsonObject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOriginalItem(ChatRoomReplyOriginalItemEntity originalItem) {
        this.originalItem = originalItem;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setReplyUId(String replyUId) {
        this.replyUId = replyUId;
    }

    public void setSendContentJsonObject(JsonObject sendContentJsonObject) {
        this.sendContentJsonObject = sendContentJsonObject;
    }
}
