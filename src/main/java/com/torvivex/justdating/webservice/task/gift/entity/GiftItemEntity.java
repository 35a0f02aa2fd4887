/*
 * Gson reads one gift into this class, which AgentTaskViewingEntity's gift list and every
 * GiftGalleryEventItemEntity group both use. It mixes String identifiers, names and paths with
 * five int fields: gift_qty and four keyed blindBox, lock, quiz and sketch. Every field maps
 * through its @SerializedName key, so renaming a Java field is harmless, but changing a key string
 * stops that value from being read.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftItemEntity implements Serializable {

    /**
     * An absent key leaves each int field in this class at 0, the same as an explicit 0 in the
     * JSON, so code that tests them can't tell the two apart.
     */
    @SerializedName("blindBox")
    private int blindBox;

    /**
     * Two path fields are kept, dynamic_path and gift_path; either one is null when its key is
     * absent.
     */
    @SerializedName("dynamic_path")
    private String dynamicPath;

    @SerializedName("favor")
    private String favor;

    @SerializedName("favorLV")
    private String favorLV;

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("gift_name")
    private String giftName;

    @SerializedName("gift_path")
    private String giftPath;

    @SerializedName("gift_qty")
    private int giftQty;

    @SerializedName("gift_type")
    private String giftType;

    @SerializedName("lock")
    private int lock;

    @SerializedName("quiz")
    private int quiz;

    @SerializedName("sketch")
    private int sketch;

    /**
     * Singular winedrop is text here, while SendGiftResponseEntity reads the same key as int.
     */
    @SerializedName("winedrop")
    private String winedrop;

    public int getBlindBox() {
        return blindBox;
    }

    public String getDynamicPath() {
        return dynamicPath;
    }

    public String getFavor() {
        return favor;
    }

    public String getFavorLV() {
        return favorLV;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPath() {
        return giftPath;
    }

    public int getGiftQty() {
        return giftQty;
    }

    public String getGiftType() {
        return giftType;
    }

    public int getLock() {
        return lock;
    }

    public int getQuiz() {
        return quiz;
    }

    public int getSketch() {
        return sketch;
    }

    public String getWinedrop() {
        return winedrop;
    }

    public void setBlindBox(int blindBox) {
        this.blindBox = blindBox;
    }

    public void setDynamicPath(String dynamicPath) {
        this.dynamicPath = dynamicPath;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public void setFavorLV(String favorLV) {
        this.favorLV = favorLV;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPath(String giftPath) {
        this.giftPath = giftPath;
    }

    public void setGiftQty(int giftQty) {
        this.giftQty = giftQty;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setQuiz(int quiz) {
        this.quiz = quiz;
    }

    public void setSketch(int sketch) {
        this.sketch = sketch;
    }

    public void setWinedrop(String winedrop) {
        this.winedrop = winedrop;
    }
}
