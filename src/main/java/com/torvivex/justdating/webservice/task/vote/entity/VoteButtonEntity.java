/*
 * Holds the text, URL and open type of a button, read by Gson from the keys txt, url and
 * open_type; VoteEventResponseEntity fills it from apply_button.
 */
package com.torvivex.justdating.webservice.task.vote.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteButtonEntity implements Serializable {
    @SerializedName("txt")
    private String text;

    @SerializedName("url")
    private String url;

    /**
     * Kept as a raw string; no set of allowed values is checked here.
     */
    @SerializedName("open_type")
    private String buttonType;

    public String getButtonType() {
        return buttonType;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
