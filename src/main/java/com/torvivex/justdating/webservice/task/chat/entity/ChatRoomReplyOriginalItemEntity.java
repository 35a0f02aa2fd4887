/*
 * Holds the message being quoted by a reply: Gson fills the text, sender and the two int codes
 * from the annotated JSON keys, while the media fields carry no @SerializedName, so their JSON
 * names follow the Gson instance's naming policy, or callers set them. A missing key leaves 0 or
 * null.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomReplyOriginalItemEntity implements Serializable {
    @SerializedName("msg")
    private String msg;
    @SerializedName("sender")
    private String sender;
    @SerializedName("replyType")
    private int replyType;
    @SerializedName("type")
    private int type;
    /**
     * Volatile makes each write visible to other threads on its own, but the six media fields are
     * not updated together, so a reader can see a new photo URL with the old width and height.
     */
    private volatile int stickerResId;
    private volatile int photoWidth;
    private volatile int photoHeight;
    private volatile String photoUrl;
    private volatile String videoUrl;
    private volatile int limitedMediaType;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStickerResId(int stickerResId) {
        this.stickerResId = stickerResId;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getSender() {
        return sender;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getType() {
        return type;
    }

    public int getStickerResId() {
        return stickerResId;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setLimitedMediaType(int limitedMediaType) {
        this.limitedMediaType = limitedMediaType;
    }

    public int getLimitedMediaType() {
        return limitedMediaType;
    }
}
