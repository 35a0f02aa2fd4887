/*
 * Describes one group of AI brief labels as decoded by Gson: a title, a type, a list of sub-items
 * read from the JSON key label, and a count read from items. Next to these sits a hasSelected
 * flag, the only field with no SerializedName.
 */
package com.torvivex.justdating.webservice.task.profile.ai.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AIBriefItemEntity implements Serializable
{
    /**
     * The key label holds a list of sub-items, not a single label string.
     */
    @SerializedName("label")
    private List<AIBriefSubItemEntity> aiBriefSubItemEntityList;
    /**
     * As a primitive it reads false until setHasSelected changes it.
     */
    private boolean hasSelected;
    @SerializedName("items")
    private int selectMaxCount;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public List<AIBriefSubItemEntity> getAiBriefSubItemEntityList() {
        return aiBriefSubItemEntityList;
    }

    public int getSelectMaxCount() {
        return selectMaxCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setAiBriefSubItemEntityList(List<AIBriefSubItemEntity> aiBriefSubItemEntityList) {
        this.aiBriefSubItemEntityList = aiBriefSubItemEntityList;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public void setSelectMaxCount(int selectMaxCount) {
        this.selectMaxCount = selectMaxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
