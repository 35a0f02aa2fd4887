/*
 * Upload-video result that Gson fills from three keys: an int status-like field and two
 * URL-or-path strings.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadVideoResponseEntity implements Serializable {
    @SerializedName("s")
    private int s;
    /**
     * Gson matches keys case-sensitively, so "Video" and "Gallery" must keep their capital letters
     * to match the server's keys.
     */
    @SerializedName("Video")
    private String video;
    @SerializedName("Gallery")
    private String gallery;


    public int getS() {
        return s;
    }

    public String getVideo() {
        return video;
    }

    public String getGallery() {
        return gallery;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }
}
