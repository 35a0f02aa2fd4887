/*
 * Carries one dating-match entry inside a chat room item: content, two user ids and a status code,
 * each filled by Gson from its JSON key.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomDatingMatchItemEntity implements Serializable {
    @SerializedName("content")
    private String content;
    /**
     * The JSON key "receiver" lands in a field named otherUId. Change the annotation, not the
     * field name, to alter the wire key.
     */
    @SerializedName("receiver")
    private String otherUId;
    @SerializedName("sender")
    private String sender;
    /**
     * Stays 0 when the key is missing, because an int field keeps its default.
     */
    @SerializedName("status")
    private int status;

    public String getContent() {
        return content;
    }

    public String getOtherUId() {
        return otherUId;
    }

    public String getSender() {
        return sender;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
