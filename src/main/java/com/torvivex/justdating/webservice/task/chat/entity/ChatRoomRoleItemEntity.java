/*
 * Gson parses the JSON body of a type-24 message into these fields, and the getters return them
 * unchanged.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The JSON body of a role (question card) message in a chat room (message type 24).
 */
public class ChatRoomRoleItemEntity implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("content")
    private String content;
    /**
     * The picture URL; it is null when the body omits it.
     */
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * A type code inside the body itself, apart from the room message's type 24; a missing key
     * leaves it 0.
     */
    @SerializedName("msgType")
    private int msgType;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMsgType() {
        return msgType;
    }
}
