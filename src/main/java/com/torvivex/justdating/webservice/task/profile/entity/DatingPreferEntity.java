/*
 * Gson fills three lists of chosen items, their free-text "other" entries and three display texts
 * from the "date_pref" JSON. The lists and "other" texts have setters, so a screen can change them
 * in place. The display texts have no setters and keep their parsed values, so editing a list does
 * not change its display text.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A member's dating preferences ("date_pref"): the chosen time, place and action items, each with
 * the text of its "other" item.
 */
public class DatingPreferEntity implements Serializable {

    /**
     * Each list is null, not empty, when its key is missing; the setters store the passed list
     * itself, not a copy.
     */
    @SerializedName("date_time")
    private List<DatingIconItemEntity> dateTimeIcon;
    @SerializedName("date_place")
    private List<DatingIconItemEntity> datePlaceIcon;
    @SerializedName("date_action")
    private List<DatingIconItemEntity> dateActionIcon;
    /**
     * The free text typed for a kind's "other" item is kept apart from its list, in these three
     * strings.
     */
    @SerializedName("time_other")
    private String dateTimeOther;
    @SerializedName("place_other")
    private String datePlaceOther;
    @SerializedName("action_other")
    private String dateActionOther;
    /**
     * The chosen options of each kind as one display text (the profile shows them joined).
     */
    @SerializedName("time_txt")
    private String dateTimeTxt;
    /**
     * Like time_txt, these are set by parsing and have no setter, so edits to the lists leave them
     * as they were.
     */
    @SerializedName("place_txt")
    private String datePlaceTxt;
    @SerializedName("action_txt")
    private String dateActionTxt;

    public List<DatingIconItemEntity> getDateTimeIcon() { return dateTimeIcon; }

    public void setDateTimeIcon(List<DatingIconItemEntity> dateTimeIcon) { this.dateTimeIcon = dateTimeIcon; }

    public List<DatingIconItemEntity> getDatePlaceIcon() { return datePlaceIcon; }

    public void setDatePlaceIcon(List<DatingIconItemEntity> datePlaceIcon) { this.datePlaceIcon = datePlaceIcon; }

    public List<DatingIconItemEntity> getDateActionIcon() { return dateActionIcon; }

    public void setDateActionIcon(List<DatingIconItemEntity> dateActionIcon) { this.dateActionIcon = dateActionIcon; }

    public String getDateTimeOther() { return dateTimeOther; }

    public void setDateTimeOther(String dateTimeOther) { this.dateTimeOther = dateTimeOther; }

    public String getDatePlaceOther() { return datePlaceOther; }

    public void setDatePlaceOther(String datePlaceOther) { this.datePlaceOther = datePlaceOther; }

    public String getDateActionOther() { return dateActionOther; }

    public void setDateActionOther(String dateActionOther) { this.dateActionOther = dateActionOther; }

    public String getDateTimeTxt() { return dateTimeTxt; }

    public String getDatePlaceTxt() { return datePlaceTxt; }

    public String getDateActionTxt() { return dateActionTxt; }
}
