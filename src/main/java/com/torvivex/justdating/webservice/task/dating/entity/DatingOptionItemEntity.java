/*
 * One titled group of choices read from JSON: title maps to the title key and items to a list of
 * PreferItemEntity. Either stays null if its key is missing. It is Serializable, so it can be
 * carried inside DatingOptionEntity.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DatingOptionItemEntity implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("items")
    private List<PreferItemEntity> items;

    public List<PreferItemEntity> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<PreferItemEntity> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
