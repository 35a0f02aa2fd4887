package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The JSON body of a gift message in a chat room (message type 21): which gift, how many, its pictures, the
 * sender's note and the wine drops it was worth. blindBox 1 = the gift came from a blind box.
 */
public class ChatGiftMessageEntity implements Serializable {

    @SerializedName("giftName")
    private String giftName;
    @SerializedName("count")
    private String count;
    @SerializedName("giftPath")
    private String giftPath;
    @SerializedName("giftDynamicPath")
    private String giftDynamicPath;
    @SerializedName("content")
    private String content;
    @SerializedName("blindBox")
    private Integer blindBox;
    @SerializedName("integral")
    private String integral;

    public String getGiftName() {
        return giftName;
    }

    public String getCount() {
        return count;
    }

    public String getGiftPath() {
        return giftPath;
    }

    public String getGiftDynamicPath() {
        return giftDynamicPath;
    }

    public String getContent() {
        return content;
    }

    public Integer getBlindBox() {
        return blindBox;
    }

    public String getIntegral() {
        return integral;
    }
}
