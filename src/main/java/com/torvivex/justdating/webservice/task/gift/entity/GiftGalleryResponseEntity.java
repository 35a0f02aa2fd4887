/*
 * Response shape for a gift gallery: the ResponseEntity base is typed with List<GiftItemEntity>,
 * and this subclass adds grouped gifts read from activityData.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftGalleryResponseEntity extends ResponseEntity<List<GiftItemEntity>> implements Serializable {

    /**
     * Stays null when the response has no activityData key.
     */
    @SerializedName("activityData")
    private List<GiftGalleryEventItemEntity> activityData;

    public List<GiftGalleryEventItemEntity> getActivityData() {
        return activityData;
    }

    public void setActivityData(List<GiftGalleryEventItemEntity> activityData) {
        this.activityData = activityData;
    }
}
