/*
 * Describes one result item parsed by Gson: text fields, tag and flag lists, and a media_formats
 * map of MediaObject renditions are filled from the JSON keys named in @SerializedName. Two
 * further fields, spanSize and imageRatio, carry no annotation, so Gson matches them only by their
 * own field names and they are otherwise set through their setters. Both are volatile, so a value
 * written on one thread is seen by readers on another.
 */
package com.torvivex.justdating.webservice.task.tenor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ResultsItem implements Serializable {
    @SerializedName("itemurl")
    private String itemurl;

    @SerializedName("hasaudio")
    private boolean hasaudio;

    @SerializedName("url")
    private String url;

    @SerializedName("title")
    private String title;

    @SerializedName("flags")
    private List<String> flags;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("content_description")
    private String contentDescription;

    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap here; each string key maps to
     * one MediaObject, and the getter hands out this same map, so changes made by callers are
     * shared with this item.
     */
    @SerializedName("media_formats")
    private HashMap<String, MediaObject> mediaFormats;

    @SerializedName("id")
    private String id;

    @SerializedName("created")
    private float created;

    /**
     * Starts at 1 through the field initializer, which runs because the class has an implicit
     * no-argument constructor that Gson can call; it stays 1 unless a setter or a spanSize JSON
     * key changes it.
     */
    private volatile int spanSize = 1;

    private volatile float imageRatio;

    public String getContentDescription() {
        return contentDescription;
    }

    public float getCreated() {
        return created;
    }

    public List<String> getFlags() {
        return flags;
    }

    public String getId() {
        return id;
    }

    public float getImageRatio() {
        return imageRatio;
    }

    public String getItemurl() {
        return itemurl;
    }

    public HashMap<String, MediaObject> getMediaFormats() {
        return mediaFormats;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasaudio() {
        return hasaudio;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setCreated(float created) {
        this.created = created;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setHasaudio(boolean hasaudio) {
        this.hasaudio = hasaudio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRatio(float imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setItemurl(String itemurl) {
        this.itemurl = itemurl;
    }

    public void setMediaFormats(HashMap<String, MediaObject> mediaFormats) {
        this.mediaFormats = mediaFormats;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
