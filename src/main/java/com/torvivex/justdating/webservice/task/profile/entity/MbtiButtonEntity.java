package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The button under the MBTI description: its label and the page it opens.
 */
/**
 * The button under the MBTI type list (its text and link); the app does not show it yet.
 */
public class MbtiButtonEntity implements Serializable {

    @SerializedName(value = "txt", alternate = "text")
    private String text;
    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
