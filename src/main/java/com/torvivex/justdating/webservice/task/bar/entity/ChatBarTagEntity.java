/*
 * Describes one chat bar tag as the server sends it (opt, icon, txt), plus a selection flag held
 * on the same object. Being Serializable lets the whole entity be passed on as one value.
 */
package com.torvivex.justdating.webservice.task.bar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBarTagEntity implements Serializable {
    /**
     * The opt value is the same field name that ChatBarListTask sends to request a tag's list.
     */
    @SerializedName("opt")
    private String tag;
    @SerializedName("icon")
    private String tagIcon;
    @SerializedName("txt")
    private String tagText;
    /**
     * Has no annotation, so Gson maps it by its field name "isSelect"; it starts false and only
     * changes through setIsSelect.
     */
    private boolean isSelect;

    public String getTag() {
        return tag;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTagText() {
        return tagText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
