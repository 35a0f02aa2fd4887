/*
 * Holds one subscriber row parsed by Gson: int flags, a nickname, an age, a member id, an expiry
 * date, a photo URL, and an amount with its currency. It implements Serializable, and every field
 * is a primitive or a String. Java serialization can therefore write the whole object with no
 * extra setup. The expiry date, amount and age stay as the raw strings from the server, and
 * nothing here parses or checks them.
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivatePhotoSubFansItemDataEntity implements Serializable {

    /**
     * The int fields read 0 for any missing key, so a 0 cannot be told apart from a value the
     * server sent.
     */
    @SerializedName("vipTAG")
    private int hideVipTAGType;
    @SerializedName("ssv")
    private int ssVip;
    @SerializedName("vip")
    private int vip;
    @SerializedName("ageHide")
    private int ageHide;
    @SerializedName("user_nickname")
    private String nickname;
    @SerializedName("user_age")
    private String age;
    /**
     * The member id comes from the key "subscriber". PrivateUserItemDataEntity fills its memberId
     * from "channel_uno" instead.
     */
    @SerializedName("subscriber")
    private String memberId;
    @SerializedName("expiry_dt")
    private String expiryDate;
    @SerializedName("user_photo")
    private String photoUrl;
    /**
     * The amount is kept as text and paired with the currency below, and nothing here converts it
     * to a number.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("status")
    private int statusType;

    public String getAge() {
        return age;
    }

    public int getAgeHide() {
        return ageHide;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpiryDate() {
        return expiryDate;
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

    public int getStatusType() {
        return statusType;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
