package com.torvivex.justdating.webservice.task.profile.ai.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One answer option of an AI self-introduction question ("label"): its code, the text (editable by the user),
 * the request parameter it fills, and whether it is picked (local state).
 */
public class AIBriefSubItemEntity implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("param")
    private String param;
    private transient boolean selected;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParam() {
        return param;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
