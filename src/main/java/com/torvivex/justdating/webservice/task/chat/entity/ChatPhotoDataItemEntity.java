package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One photo message of a chat (/chat/detail/ with msgType 3). Its message text is a JSON object whose "url"
 * is the photo.
 */
public class ChatPhotoDataItemEntity implements Serializable {

    @SerializedName("msg")
    private String photoUrlJsonString;

    public String getPhotoUrlJsonString() {
        return photoUrlJsonString;
    }
}
