/*
 * Holds one applicant's profile, as deserialized by Gson from the "applyUsers" array inside a
 * DatingItemEntity. Several field names differ from their JSON keys, and the @SerializedName
 * annotations are the only link between the two. The class is Serializable so it can travel inside
 * the Serializable DatingItemEntity. It has no logic of its own; each getter and setter reads or
 * writes one field.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyDatingItemEntity implements Serializable {
    /**
     * The JSON key "no" carries the member id; renaming the field is harmless, but the annotation
     * value must keep matching the server key.
     */
    @SerializedName("no")
    private String memberId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("gender")
    private String gender;

    @SerializedName("signature")
    private String signature;

    @SerializedName("age")
    private int age;

    /**
     * ageHide is a separate int delivered alongside age; the class applies no rule combining the
     * two.
     */
    @SerializedName("ageHide")
    private int ageHide;

    @SerializedName("city")
    private String city;

    @SerializedName("title")
    private String title;

    /**
     * chose is kept exactly as the server sends it.
     */
    @SerializedName("chose")
    private int chose;

    /**
     * img and img_big are two separate URLs, stored in photoUrl and photoBigUrl respectively.
     */
    @SerializedName("img")
    private String photoUrl;

    @SerializedName("img_big")
    private String photoBigUrl;

    @SerializedName("vip")
    private int vip;

    /**
     * show_date is mapped to applyTime and kept as the raw string, not parsed into a date.
     */
    @SerializedName("show_date")
    private String applyTime;

    /**
     * create_ts is a String here, whereas DatingItemEntity maps the same key to a long, so the two
     * classes are not interchangeable on that field.
     */
    @SerializedName("create_ts")
    private String createTs;

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    public int getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public int getChose() {
        return chose;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhotoBigUrl() {
        return photoBigUrl;
    }

    public int getVip() {
        return vip;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoBigUrl(String photoBigUrl) {
        this.photoBigUrl = photoBigUrl;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }
}
