package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile comment attached to a chat message; subType is kept as the raw int from JSON.
 */
public class ChatRoomProfileCommentItemEntity implements Serializable {

    @SerializedName("content")
    private String content;

    @SerializedName("info")
    private String info;

    @SerializedName("subType")
    private int subType;

    public ChatRoomProfileCommentItemEntity() {
    }

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return the info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @return the subType
     */
    public int getSubType() {
        return subType;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @param subType the subType to set
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }
}
