/*
 * Holds one user record that Gson parses from a JSON object, with each field bound to the key in
 * its annotation. It has the same keys and field types as BlockUserDataEntity, but the two share
 * no parent type, so changing one layout does not change the other. The getters and setters only
 * read and write the fields, so an absent key leaves null or 0. It implements Serializable, so a
 * whole instance can be passed through Java serialization.
 */
package com.torvivex.justdating.webservice.task.setting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoAuthorizationDataEntity implements Serializable {

    /**
     * Read from the JSON key "no". Only the annotation decides which key is parsed.
     */
    @SerializedName("no")
    private String memberId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("city")
    private String cityValue;

    @SerializedName("vipTAG")
    private int hideVipTAGType;

    @SerializedName("img")
    private String photoUrl;

    /**
     * Age is a string here, so any numeric use needs parsing by the caller.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("ageHide")
    private int ageHide;

    @SerializedName("vip")
    private int vip;

    /**
     * The key "ssv" is stored apart from "vip". Both default to 0 when missing.
     */
    @SerializedName("ssv")
    private int ssVip;

    public String getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public String getCityValue() {
        return cityValue;
    }

    public int getHideVipTAGType() {
        return hideVipTAGType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getSsVip() {
        return ssVip;
    }

    public int getVip() {
        return vip;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setHideVipTAGType(int hideVipTAGType) {
        this.hideVipTAGType = hideVipTAGType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSsVip(int ssVip) {
        this.ssVip = ssVip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
