package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chat sticker: its id (what a sticker message carries as {"id": ...}) and the drawable shown for it.
 * The drawable is a local resource, 0 when the app has none for the id.
 */
public class StickerEntity implements Serializable {

    @SerializedName("id")
    private String stickerId;
    private transient int stickerResId;

    public StickerEntity(String stickerId, int stickerResId) {
        this.stickerId = stickerId;
        this.stickerResId = stickerResId;
    }

    public String getStickerId() {
        return stickerId;
    }

    public int getStickerResId() {
        return stickerResId;
    }
}
