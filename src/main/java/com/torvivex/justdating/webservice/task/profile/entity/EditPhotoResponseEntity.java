/*
 * Gson fills this object from a JSON object whose keys hold arrays, and each array becomes a list
 * field; the class adds only getters and setters. A missing key leaves its list null, while an
 * empty array gives an empty list, so callers must check for null before iterating. Getters return
 * the stored list itself, so changing that list changes this object.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EditPhotoResponseEntity implements Serializable {
    @SerializedName("photo")
    private List<String> photo;
    @SerializedName("photo_i")
    private List<String> photoI;
    @SerializedName("photo_media")
    private List<ProfileMediaItemEntity> photoMediaList;
    /**
     * Elements are boxed Integer, so a JSON null inside the array becomes a null element, and
     * unboxing it to int throws a NullPointerException.
     */
    @SerializedName("photo_open")
    private List<Integer> photoOpen;
    @SerializedName("photo_open_i")
    private List<String> photoOpenI;
    @SerializedName("photo_ori")
    private List<String> photoOri;

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public List<String> getPhotoI() {
        return photoI;
    }

    public void setPhotoI(List<String> photoI) {
        this.photoI = photoI;
    }

    public List<ProfileMediaItemEntity> getPhotoMediaList() {
        return photoMediaList;
    }

    public void setPhotoMediaList(List<ProfileMediaItemEntity> photoMediaList) {
        this.photoMediaList = photoMediaList;
    }

    public List<Integer> getPhotoOpen() {
        return photoOpen;
    }

    public void setPhotoOpen(List<Integer> photoOpen) {
        this.photoOpen = photoOpen;
    }

    public List<String> getPhotoOpenI() {
        return photoOpenI;
    }

    public void setPhotoOpenI(List<String> photoOpenI) {
        this.photoOpenI = photoOpenI;
    }

    public List<String> getPhotoOri() {
        return photoOri;
    }

    public void setPhotoOri(List<String> photoOri) {
        this.photoOri = photoOri;
    }
}
