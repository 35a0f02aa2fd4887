/*
 * Gson target for three lists of PreferItemEntity, keyed date_action, date_place and date_time,
 * with no logic. Unlike DatingOptionEntity, the lists carry no title and the class is not
 * Serializable.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatingPreferListResponseEntity {

    /**
     * A key missing from the JSON leaves its list null rather than empty, so callers should check
     * for both.
     */
    @SerializedName("date_action")
    private List<PreferItemEntity> dateAction;

    @SerializedName("date_place")
    private List<PreferItemEntity> datePlace;

    @SerializedName("date_time")
    private List<PreferItemEntity> dateTime;


    public List<PreferItemEntity> getDateAction() {
        return dateAction;
    }

    public List<PreferItemEntity> getDatePlace() {
        return datePlace;
    }

    public List<PreferItemEntity> getDateTime() {
        return dateTime;
    }

    public void setDateAction(List<PreferItemEntity> dateAction) {
        this.dateAction = dateAction;
    }

    public void setDatePlace(List<PreferItemEntity> datePlace) {
        this.datePlace = datePlace;
    }

    public void setDateTime(List<PreferItemEntity> dateTime) {
        this.dateTime = dateTime;
    }
}
