/*
 * Holds one media entry of a profile as Gson reads it from a JSON response: each field takes the
 * value of the JSON key named in its @SerializedName annotation, so the Java name can differ from
 * the key. The getters and setters only read and write those fields, with no checks or
 * conversions. The class is Serializable, which works as long as every field stays serializable,
 * as the current String and int fields are.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 說明 : 取得個人檔案 > 個人大頭貼中相片資料 entity
 */
public class ProfileMediaItemEntity implements Serializable{

    /**
     * Gson matches each key exactly, and a key absent from the JSON leaves a String field null, so
     * callers of any String getter here must expect null.
     */
    @SerializedName("photo")
    private String photo;

    @SerializedName("photo_i")
    private String photoI;

    /**
     * Declared int, so a missing photo_open key leaves 0, and Gson fails the whole parse if the
     * server sends a value it cannot read as a whole number.
     */
    @SerializedName("photo_open")
    private int photoOpen;

    /**
     * Unlike photo_open, this companion key is kept as a String, so changing either type must
     * follow what the server actually sends.
     */
    @SerializedName("photo_open_i")
    private String photoOpenI;

    @SerializedName("photo_ori")
    private String photoOri;

    @SerializedName("movie")
    private String movie;

    @SerializedName("movie_ori")
    private String movieOri;

    @SerializedName("notes")
    private String notes;

    @SerializedName("notes_i")
    private String notesI;

    /**
     * This is the only mixed-case key here; Gson matches it case-sensitively, so lower-casing the
     * annotation would silently leave this field at 0.
     */
    @SerializedName("JustFansOpen")
    private int justFansOpen;

    /**
     * An int like photo_open: an absent key reads as 0, which callers cannot tell apart from an
     * explicit 0.
     */
    @SerializedName("instagram_auth")
    private int instagramAuth;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("movie_i")
    private String movieI;

    /**
     * Stored as raw text with no set of allowed values checked here, so any string the server
     * sends is kept as is.
     */
    @SerializedName("type")
    private String type;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoI() {
        return photoI;
    }

    public void setPhotoI(String photoI) {
        this.photoI = photoI;
    }

    public int getPhotoOpen() {
        return photoOpen;
    }

    public void setPhotoOpen(int photoOpen) {
        this.photoOpen = photoOpen;
    }

    public String getPhotoOpenI() {
        return photoOpenI;
    }

    public void setPhotoOpenI(String photoOpenI) {
        this.photoOpenI = photoOpenI;
    }

    public String getPhotoOri() {
        return photoOri;
    }

    public void setPhotoOri(String photoOri) {
        this.photoOri = photoOri;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getMovieOri() {
        return movieOri;
    }

    public void setMovieOri(String movieOri) {
        this.movieOri = movieOri;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotesI() {
        return notesI;
    }

    public void setNotesI(String notesI) {
        this.notesI = notesI;
    }

    public int getJustFansOpen() {
        return justFansOpen;
    }

    public void setJustFansOpen(int justFansOpen) {
        this.justFansOpen = justFansOpen;
    }

    public int getInstagramAuth() {
        return instagramAuth;
    }

    public void setInstagramAuth(int instagramAuth) {
        this.instagramAuth = instagramAuth;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getMovieI() {
        return movieI;
    }

    public void setMovieI(String movieI) {
        this.movieI = movieI;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
