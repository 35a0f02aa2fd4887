/*
 * Extends the generic response type with its payload fixed to a list of chat photo items, and adds
 * one count read from "photoCount".
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatPhotoListResponseEntity extends ResponseEntity<List<ChatPhotoDataItemEntity>> {

    /**
     * Kept as text. Gson also stores a JSON number here as its string form, so callers must parse
     * it.
     */
    @SerializedName("photoCount")
    private String photoCount;

    /**
     * @return the photoCount
     */
    public String getPhotoCount() {
        return photoCount;
    }

    /**
     * @param photoCount the photoCount to set
     */
    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }
}
