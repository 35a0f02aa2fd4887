/*
 * Holds one media rendition read from JSON by Gson, with url, dims, duration and size each bound
 * to a fixed JSON key through @SerializedName; ResultsItem keeps these in its media_formats map
 * under string keys.
 */
package com.torvivex.justdating.webservice.task.tenor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MediaObject implements Serializable {
    @SerializedName("url")
    private String url;

    /**
     * Stored exactly as received; neither its length nor the order of its integers is checked
     * here, and an absent key leaves it null.
     */
    @SerializedName("dims")
    private List<Integer> dims;

    @SerializedName("duration")
    private float duration;

    @SerializedName("size")
    private int size;

    public List<Integer> getDims() {
        return dims;
    }

    public float getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setDims(List<Integer> dims) {
        this.dims = dims;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
