/*
 * Carries one vote event as parsed by Gson: id, title, start and end times, two icon strings and
 * two nested action entities, each bound to the JSON key in its @SerializedName. Accessors only
 * read or replace fields; nothing ties startTime to endTime, so an end before the start is kept as
 * given.
 */
package com.torvivex.justdating.webservice.task.vote;

import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionShowEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteEvenEntity implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Both times are plain longs with no unit conversion here; an absent key leaves 0.
     */
    @SerializedName("start_time")
    private long startTime;

    @SerializedName("end_time")
    private long endTime;

    @SerializedName("icon")
    private String icon;

    /**
     * The JSON key icon_profile differs from the field name, so parsing depends on the annotation
     * string, and renaming profileIcon does not change which key is read.
     */
    @SerializedName("icon_profile")
    private String profileIcon;

    @SerializedName("action_show")
    private ActionShowEntity actionShowEntity;

    @SerializedName("action_even")
    private ActionEvenEntity actionEvenEntity;

    public ActionEvenEntity getActionEvenEntity() {
        return actionEvenEntity;
    }

    public ActionShowEntity getActionShowEntity() {
        return actionShowEntity;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActionEvenEntity(ActionEvenEntity actionEvenEntity) {
        this.actionEvenEntity = actionEvenEntity;
    }

    public void setActionShowEntity(ActionShowEntity actionShowEntity) {
        this.actionShowEntity = actionShowEntity;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
