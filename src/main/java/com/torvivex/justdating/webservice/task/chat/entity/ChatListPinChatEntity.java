/*
 * Holds the pinned-chat block of a chat response as four strings that Gson fills by JSON key; a
 * key absent from the JSON leaves its field null.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatListPinChatEntity implements Serializable {
    @SerializedName("msg")
    private String msg;
    @SerializedName("title")
    private String title;
    /**
     * The wire key stays "uId" whatever the accessors are called, so renaming getUId or setUId
     * does not change the JSON.
     */
    @SerializedName("uId")
    private String uId;
    @SerializedName("userImage")
    private String userImage;

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getUId() {
        return uId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
