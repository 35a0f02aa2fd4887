package com.torvivex.justdating.webservice.task.feed.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One uploaded picture of a new feed post, sent as JSON in the post's "image" field.
 */
public class AddFeedPhotoItemEntity implements Serializable {

    @SerializedName("img_path")
    private String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
