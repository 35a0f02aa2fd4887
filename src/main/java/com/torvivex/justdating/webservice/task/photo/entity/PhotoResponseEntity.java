package com.torvivex.justdating.webservice.task.photo.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of a photo upload: the stored path of the picture.
 */
public class PhotoResponseEntity implements Serializable {

    @SerializedName("imagePath")
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
