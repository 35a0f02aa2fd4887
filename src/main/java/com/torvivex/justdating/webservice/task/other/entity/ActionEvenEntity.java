/*
 * Describes one event entry parsed by Gson: an id, a type, a link URL, a banner image URL and an
 * integer outside flag. It does not extend ResponseEntity, so it has no status or return code of
 * its own.
 */
package com.torvivex.justdating.webservice.task.other.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionEvenEntity implements Serializable {

    @SerializedName("even_id")
    private String evenId;

    /**
     * Parsed as an int, so a missing even_outside key reads as 0.
     */
    @SerializedName("even_outside")
    private int evenOutsideType;

    @SerializedName("even_url")
    private String evenUrl;

    /**
     * The key even_type is stored as eventType, while the other fields keep the "even" spelling;
     * getters follow the field names.
     */
    @SerializedName("even_type")
    private String eventType;

    /**
     * The even_banner key is read into photoUrl, so look up this getter for the banner image.
     */
    @SerializedName("even_banner")
    private String photoUrl;

    public String getEvenId() {
        return evenId;
    }

    public int getEvenOutsideType() {
        return evenOutsideType;
    }

    public String getEvenUrl() {
        return evenUrl;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setEvenId(String evenId) {
        this.evenId = evenId;
    }

    public void setEvenOutsideType(int evenOutsideType) {
        this.evenOutsideType = evenOutsideType;
    }

    public void setEvenUrl(String evenUrl) {
        this.evenUrl = evenUrl;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
