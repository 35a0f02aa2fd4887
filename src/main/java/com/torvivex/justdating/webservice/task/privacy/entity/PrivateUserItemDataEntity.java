/*
 * Holds one user row parsed by Gson: int status and flag fields, a long timestamp, profile
 * strings, counters kept as text, and a nested SubPrivateUserMoneyEntity. Several keys
 * (likes_member, praise_rate, sub_member, description) match those in PrivatePhotoInitEntity. The
 * same getter names therefore read the same JSON values in both classes. The class implements
 * Serializable, and writing an instance also writes the nested entity.
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivateUserItemDataEntity implements Serializable {

    @SerializedName("status")
    private int statusType;
    @SerializedName("ssv")
    private int ssVip;
    @SerializedName("vip")
    private int vip;
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    /**
     * Read from the same "sub_status" key as PrivatePhotoListResponseEntity.subStatusType, and
     * like every int field here it defaults to 0 when the key is absent.
     */
    @SerializedName("sub_status")
    private int subStatusType;
    /**
     * likeType is an int read from "likes", a different key from likeCount, which is a string read
     * from "likes_member". The two are separate values, not one number in two types.
     */
    @SerializedName("likes")
    private int likeType;
    /**
     * A primitive long, so a missing "latest_ts" key leaves 0 rather than null.
     */
    @SerializedName("latest_ts")
    private long timeStamp;
    @SerializedName("ageHide")
    private int ageHide;
    @SerializedName("user_nickname")
    private String nickname;
    @SerializedName("user_age")
    private String age;
    @SerializedName("user_photo")
    private String photoUrl;
    /**
     * The member id here is read from "channel_uno", unlike the "subscriber" key used in
     * PrivatePhotoSubFansItemDataEntity.
     */
    @SerializedName("channel_uno")
    private String memberId;
    @SerializedName("expiry_dt")
    private String expiryDate;
    /**
     * These counters and the rating are kept as raw strings, so callers must parse them and handle
     * a null or non-numeric value.
     */
    @SerializedName("newsfeed_cnts")
    private String photoCount;
    @SerializedName("likes_member")
    private String likeCount;
    @SerializedName("praise_rate")
    private String rating;
    @SerializedName("sub_member")
    private String subCount;
    @SerializedName("description")
    private String message;
    /**
     * Java serialization writes this nested object along with the row. It throws
     * NotSerializableException unless SubPrivateUserMoneyEntity also implements Serializable or
     * the field is null.
     */
    @SerializedName("subLevelItems")
    private SubPrivateUserMoneyEntity subPrivateUserMoneyEntity;

    public String getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getHideVipTAGType() {
        return hideVipTAGType;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getLikeType() {
        return likeType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRating() {
        return rating;
    }

    public int getSsVip() {
        return ssVip;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getSubCount() {
        return subCount;
    }

    public SubPrivateUserMoneyEntity getSubPrivateUserMoneyEntity() {
        return subPrivateUserMoneyEntity;
    }

    public int getSubStatusType() {
        return subStatusType;
    }

    public long getTimeStamp() {
        return timeStamp;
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

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setHideVipTAGType(int hideVipTAGType) {
        this.hideVipTAGType = hideVipTAGType;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSsVip(int ssVip) {
        this.ssVip = ssVip;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public void setSubPrivateUserMoneyEntity(SubPrivateUserMoneyEntity subPrivateUserMoneyEntity) {
        this.subPrivateUserMoneyEntity = subPrivateUserMoneyEntity;
    }

    public void setSubStatusType(int subStatusType) {
        this.subStatusType = subStatusType;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
