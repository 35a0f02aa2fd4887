/*
 * Holds the server's reply after a looping video is uploaded, filled by Gson from the JSON keys in
 * the @SerializedName annotations. The fields carry the stored video's addresses, identifiers,
 * size details and upload time. Callers read them through the getters, which are grouped before
 * the setters, and nothing here validates or links the values to each other. Unlike the profile
 * media entity, this class is not Serializable.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 說明 : 上傳循環影片成功後資料 entity
 */
public class UploadLoopVideoResponseEntity {

    @SerializedName("img_path")
    private String imgPath;

    @SerializedName("movie_desktop_url")
    private String movieDesktopUrl;

    /**
     * Declared int, so Gson rejects a fractional number such as 12.5 and fails the whole parse,
     * while an absent key leaves 0.
     */
    @SerializedName("movie_duration")
    private int movieDuration;

    @SerializedName("movie_host")
    private String movieHost;

    @SerializedName("movie_id")
    private String movieId;

    @SerializedName("movie_mobile_url")
    private String movieMobileUrl;

    /**
     * Kept as the text the server returns; no digest is computed or compared in this class.
     */
    @SerializedName("movie_original_md5")
    private String movieOriginalMd5;

    @SerializedName("movie_original_url")
    private String movieOriginalUrl;

    @SerializedName("movie_path")
    private String moviePath;

    @SerializedName("movie_suffix")
    private String movieSuffix;

    /**
     * Kept as an unparsed string; the numeric timestamp for the same upload is read separately
     * into movie_upload_ts.
     */
    @SerializedName("movie_upload_datetime")
    private String movieUploadDatetime;

    /**
     * A double keeps a fractional timestamp in full, for example 12.75 stays 12.75, whereas
     * casting to long would truncate it to 12.
     */
    @SerializedName("movie_upload_ts")
    private double movieUploadTs;

    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("movie_upload_uno")
    private int movieUploadUno;

    /**
     * Each getter returns the field as parsed, which is null for any String key the response
     * omitted.
     */
    public String getImgPath() {
        return imgPath;
    }

    public String getMovieDesktopUrl() {
        return movieDesktopUrl;
    }

    public int getMovieDuration() {
        return movieDuration;
    }

    public String getMovieHost() {
        return movieHost;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getMovieMobileUrl() {
        return movieMobileUrl;
    }

    public String getMovieOriginalMd5() {
        return movieOriginalMd5;
    }

    public String getMovieOriginalUrl() {
        return movieOriginalUrl;
    }

    public String getMoviePath() {
        return moviePath;
    }

    public String getMovieSuffix() {
        return movieSuffix;
    }

    public String getMovieUploadDatetime() {
        return movieUploadDatetime;
    }

    public double getMovieUploadTs() {
        return movieUploadTs;
    }

    public int getMovieUploadUno() {
        return movieUploadUno;
    }

    /**
     * The setters only assign, so a value set here is not checked against the other fields.
     */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMovieDesktopUrl(String movieDesktopUrl) {
        this.movieDesktopUrl = movieDesktopUrl;
    }

    public void setMovieDuration(int movieDuration) {
        this.movieDuration = movieDuration;
    }

    public void setMovieHost(String movieHost) {
        this.movieHost = movieHost;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setMovieMobileUrl(String movieMobileUrl) {
        this.movieMobileUrl = movieMobileUrl;
    }

    public void setMovieOriginalMd5(String movieOriginalMd5) {
        this.movieOriginalMd5 = movieOriginalMd5;
    }

    public void setMovieOriginalUrl(String movieOriginalUrl) {
        this.movieOriginalUrl = movieOriginalUrl;
    }

    public void setMoviePath(String moviePath) {
        this.moviePath = moviePath;
    }

    public void setMovieSuffix(String movieSuffix) {
        this.movieSuffix = movieSuffix;
    }

    public void setMovieUploadDatetime(String movieUploadDatetime) {
        this.movieUploadDatetime = movieUploadDatetime;
    }

    public void setMovieUploadTs(double movieUploadTs) {
        this.movieUploadTs = movieUploadTs;
    }

    public void setMovieUploadUno(int movieUploadUno) {
        this.movieUploadUno = movieUploadUno;
    }
}
