package com.torvivex.justdating.webservice.task.story.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The photo of a story (or the cover photo of a user's story group).
 */
public class StoryPhotoItemEntity implements Serializable {

    @SerializedName("path")
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }
}
