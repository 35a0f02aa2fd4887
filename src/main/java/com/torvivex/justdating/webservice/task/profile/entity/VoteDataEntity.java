/*
 * Read-only holder filled by Gson from the profile's vote block: each field is set only through
 * its serialized key, and each getter returns the stored value unchanged, or null when the key was
 * absent.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The vote event block of a profile ("vote_data"): badge, title and page, and the button (text, kind, URL).
 */
public class VoteDataEntity implements Serializable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("title_url")
    private String titleUrl;
    @SerializedName("button")
    private String button;
    @SerializedName("button_type")
    private String buttonType;
    /**
     * Target of the button, kept apart from titleUrl, which belongs to the title.
     */
    @SerializedName("button_url")
    private String buttonUrl;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getButton() {
        return button;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }
}
