/*
 * One titled group of gifts, which Gson reads from keys with a leading underscore (_id, _title,
 * _gifts); GiftGalleryResponseEntity holds a list of these as activityData.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftGalleryEventItemEntity implements Serializable {

    /**
     * The key needs its underscore: a JSON key gifts without it leaves this field null.
     */
    @SerializedName("_gifts")
    private List<GiftItemEntity> gifts;

    @SerializedName("_id")
    private String id;

    @SerializedName("_title")
    private String title;

    public List<GiftItemEntity> getGifts() {
        return gifts;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setGifts(List<GiftItemEntity> gifts) {
        this.gifts = gifts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
