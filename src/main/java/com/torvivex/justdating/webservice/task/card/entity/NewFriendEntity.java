/*
 * Holds one friend entry as Gson reads it from a response, mapping the JSON keys in each
 * @SerializedName onto these fields and exposing them through plain getters and setters. It
 * implements Serializable so an instance can be passed whole wherever Java serialization is used.
 * Keys missing from the JSON leave the Java defaults: 0 for the int fields and null for the
 * strings.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFriendEntity implements Serializable {
    @SerializedName("blur")
    private int blur;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("img")
    private String img;
    /**
     * The JSON key is "no", not "memberId". Renaming the field is harmless, but changing the
     * annotation breaks parsing of this value.
     */
    @SerializedName("no")
    private String memberId;
    @SerializedName("age")
    private int age;
    @SerializedName("city")
    private String city;
    /**
     * The JSON key "vipTAG" lands in a field named hideVipTAGType. The two names differ, so search
     * by the key when tracing this value.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    @SerializedName("authTAG")
    private int authTAG;
    @SerializedName("vip")
    private int vip;
    @SerializedName("ssv")
    private int ssv;
    @SerializedName("ageHide")
    private int ageHide;

    public int getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public int getAuthTAG() {
        return authTAG;
    }

    public int getBlur() {
        return blur;
    }

    public String getCity() {
        return city;
    }

    public String getGender() {
        return gender;
    }

    public int getHideVipTAGType() {
        return hideVipTAGType;
    }

    public String getImg() {
        return img;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSsv() {
        return ssv;
    }

    public int getVip() {
        return vip;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeHide(int ageHide) {
        this.ageHide = ageHide;
    }

    public void setAuthTAG(int authTAG) {
        this.authTAG = authTAG;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHideVipTAGType(int hideVipTAGType) {
        this.hideVipTAGType = hideVipTAGType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSsv(int ssv) {
        this.ssv = ssv;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

}
