/*
 * Carries search filter settings, and most of its fields travel under short JSON keys such as "d",
 * "l1" and "l2". Only setCityCode changes its input; every other accessor stores or returns the
 * value as it is.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchConditionEntity implements Serializable {
    @SerializedName("d")
    private int distance; // 搜尋距離
    /**
     * The setters accept any pair of ages, so keeping ageStart no greater than ageEnd is up to
     * callers.
     */
    @SerializedName("age_s")
    private int ageStart; // 搜尋年齡起始
    @SerializedName("age_e")
    private int ageEnd; // 搜尋年齡結束
    @SerializedName("l1")
    private String countryCode;
    @SerializedName("l2")
    private String cityCode; // 城市
    @SerializedName("natureFilter")
    private int natureFilter;
    @SerializedName("authTAG")
    private int authTag;
    @SerializedName("vipFilter")
    private int vipTag;
    private String countryValue;
    private String cityValue;
    private int joinStatus;


    public int getAgeEnd() {
        return ageEnd;
    }

    public int getAgeStart() {
        return ageStart;
    }

    public int getAuthTag() {
        return authTag;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityValue() {
        return cityValue;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public int getDistance() {
        return distance;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getNatureFilter() {
        return natureFilter;
    }

    public int getVipTag() {
        return vipTag;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public void setAgeStart(int ageStart) {
        this.ageStart = ageStart;
    }

    public void setAuthTag(int authTag) {
        this.authTag = authTag;
    }

    public void setCityCode(String cityCode) {
        // A city code that StringUtils.isSameIgnoreCase matches with "0" is stored as "all", so
        // setCityCode("0") keeps "all" while setCityCode("12") keeps "12". Gson fills fields
        // directly without calling setters, so a "0" parsed from JSON stays "0".
        this.cityCode = StringUtils.isSameIgnoreCase(cityCode, "0") ? "all" : cityCode;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setNatureFilter(int natureFilter) {
        this.natureFilter = natureFilter;
    }

    public void setVipTag(int vipTag) {
        this.vipTag = vipTag;
    }
}
