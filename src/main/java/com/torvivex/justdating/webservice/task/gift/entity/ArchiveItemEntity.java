/*
 * Gson-bound record with seven text fields (six keyed ach_* plus favor) and one integer, gain.
 * Every field except gain is a String, so any value that has to be compared or summed as a number
 * must be parsed by the caller.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArchiveItemEntity implements Serializable {

    @SerializedName("ach_cond")
    private String achCond;

    @SerializedName("ach_desc")
    private String achDesc;

    @SerializedName("ach_icon")
    private String achIcon;

    @SerializedName("ach_id")
    private String achId;

    @SerializedName("ach_name")
    private String achName;

    @SerializedName("ach_type")
    private String achType;

    /**
     * Text here, as in GiftItemEntity, while CommonMissionItemEntity and
     * SpecialMissionPurchaseEntity read the same key as int.
     */
    @SerializedName("favor")
    private String favor;

    /**
     * The only int field: Gson rejects a non-numeric JSON value for it with a parse error instead
     * of storing it, and an absent key yields 0.
     */
    @SerializedName("gain")
    private int gain;

    public String getAchCond() {
        return achCond;
    }

    public String getAchDesc() {
        return achDesc;
    }

    public String getAchIcon() {
        return achIcon;
    }

    public String getAchId() {
        return achId;
    }

    public String getAchName() {
        return achName;
    }

    public String getAchType() {
        return achType;
    }

    public String getFavor() {
        return favor;
    }

    public int getGain() {
        return gain;
    }

    public void setAchCond(String achCond) {
        this.achCond = achCond;
    }

    public void setAchDesc(String achDesc) {
        this.achDesc = achDesc;
    }

    public void setAchIcon(String achIcon) {
        this.achIcon = achIcon;
    }

    public void setAchId(String achId) {
        this.achId = achId;
    }

    public void setAchName(String achName) {
        this.achName = achName;
    }

    public void setAchType(String achType) {
        this.achType = achType;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }
}
