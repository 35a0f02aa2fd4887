package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One chosen item of a member's dating preference (time, place or action): code, name, and
 * whether it is the free-text "other" item.
 */
public class DatingIconItemEntity implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("isOther")
    private int isOther;
    private boolean selected;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isIsOther() { return isOther == 1; }

    public void setIsOther(boolean other) { this.isOther = other ? 1 : 0; }

    public void setOther(boolean other) { setIsOther(other); }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
