/*
 * Gson maps one JSON object onto these fields, and the class only stores and returns them without
 * validation; absent keys leave ints at 0 and strings null.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostAlbumItemEntity implements Serializable {
    /**
     * Most JSON keys here start with an underscore while the Java fields do not, and source has
     * none. The annotation strings must match the server keys exactly, or the field stays at its
     * default.
     */
    @SerializedName("_album")
    private String album;
    @SerializedName("_id")
    private String id;

    @SerializedName("_no")
    private String no;
    @SerializedName("_open")
    private int open;
    @SerializedName("source")
    private String source;
    @SerializedName("_valid_cnt")
    private int validCnt;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getValidCnt() {
        return validCnt;
    }

    public void setValidCnt(int validCnt) {
        this.validCnt = validCnt;
    }
}
