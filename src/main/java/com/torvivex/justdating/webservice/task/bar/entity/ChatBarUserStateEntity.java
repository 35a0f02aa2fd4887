/*
 * Holds a user's current state as an icon URL and a text, parsed from the current_state object in
 * each chat bar user entry.
 */
package com.torvivex.justdating.webservice.task.bar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBarUserStateEntity  implements Serializable {
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("txt")
    private String txt;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTxt() {
        return txt;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
