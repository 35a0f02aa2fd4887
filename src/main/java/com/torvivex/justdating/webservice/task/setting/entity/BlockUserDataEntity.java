/*
 * Holds one user record that Gson parses from a JSON object. Each field takes the value of the
 * JSON key named in its @SerializedName annotation, not the Java field name. The class has no
 * logic: its getters and setters only read and write the fields, so a key missing from the payload
 * leaves the field at its Java default (null for strings, 0 for ints). It implements Serializable,
 * so a whole instance can be passed through Java serialization.
 */
package com.torvivex.justdating.webservice.task.setting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockUserDataEntity implements Serializable {

    /**
     * Read from the JSON key "no". Renaming the Java field does not change the parsed key, but
     * changing the annotation does.
     */
    @SerializedName("no")
    private String memberId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("city")
    private String cityValue;

    /**
     * Bound to the key "vipTAG", the same key that SettingGetDataResponseEntity reads into its own
     * vipTAGType field.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;

    @SerializedName("img")
    private String photoUrl;

    /**
     * Age arrives as a string, not a number, so a caller that needs arithmetic must parse it
     * first.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("ageHide")
    private int ageHide;

    @SerializedName("vip")
    private int vip;

    /**
     * The key "ssv" is kept in its own int, apart from "vip". Both stay 0 when the key is absent.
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
