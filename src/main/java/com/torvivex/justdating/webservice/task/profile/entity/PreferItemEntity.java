package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a preference list (dating time, place, action, chat topic): code, name, and
 * whether it is the free-text "other" option; selected is the screen's choice.
 */
public class PreferItemEntity implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("name")
    private String name;
    @SerializedName("isOther")
    private int isOther;
    private boolean selected;

    public int getCode() { return code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isOther() { return isOther == 1; }

    public void setOther(boolean other) { this.isOther = other ? 1 : 0; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
