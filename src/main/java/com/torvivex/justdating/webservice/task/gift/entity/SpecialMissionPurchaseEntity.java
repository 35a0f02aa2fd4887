/*
 * Gson reads the purchase block inside SpecialMissionItemEntity into this class. Its keys mostly
 * repeat those of CommonMissionItemEntity, adding purchaseURL and dropping task_qty, but several
 * shared keys have different types: coupon_order_no, gain_order_no, gain_qty, gift_id and
 * special_task_id are int here and String there. So the two classes are not interchangeable: a
 * payload with non-numeric text in one of those keys parses into the other class but makes Gson
 * throw for this one.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialMissionPurchaseEntity implements Serializable {

    /**
     * An int, so a JSON value beyond the int range or with non-digit text makes Gson throw instead
     * of storing it; a quoted number such as "42" is accepted as 42.
     */
    @SerializedName("coupon_order_no")
    private int couponOrderNo;

    @SerializedName("coupon_product_no")
    private String couponProductNo;

    @SerializedName("event_id")
    private String eventId;

    @SerializedName("favor")
    private int favor;

    @SerializedName("favorLV")
    private String favorLV;

    @SerializedName("gain_dt")
    private String gainDt;

    /**
     * gain_order_no is an int here too; an absent key gives 0, which reads the same as an explicit
     * 0.
     */
    @SerializedName("gain_order_no")
    private int gainOrderNo;

    @SerializedName("gain_qty")
    private int gainQty;

    /**
     * gift_id is an int here but a String in GiftItemEntity and CommonMissionItemEntity, so
     * comparing ids across those classes needs a conversion, for example String.valueOf(7) to
     * compare with "7".
     */
    @SerializedName("gift_id")
    private int giftId;

    @SerializedName("giver_uno")
    private String giverUno;

    @SerializedName("likes")
    private String likes;

    @SerializedName("product_no")
    private String productNo;

    /**
     * purchaseURL uses camelCase, unlike the snake_case keys around it, and only this mission
     * class has it; it is null when the key is absent.
     */
    @SerializedName("purchaseURL")
    private String purchaseURL;

    /**
     * rs_flag and ssv_days are int in both mission classes, so these two keys parse the same way
     * in either.
     */
    @SerializedName("rs_flag")
    private int rsFlag;

    /**
     * int here, so non-numeric special_task_id text fails parsing, although
     * CommonMissionItemEntity would keep it as a String.
     */
    @SerializedName("special_task_id")
    private int specialTaskId;

    @SerializedName("ssv_days")
    private int ssvDays;

    @SerializedName("task")
    private String task;

    @SerializedName("task_dt")
    private String taskDt;

    /**
     * task_id stays a String in both mission classes, unlike the int ids above.
     */
    @SerializedName("task_id")
    private String taskId;

    @SerializedName("task_sort")
    private String taskSort;

    @SerializedName("task_type")
    private String taskType;

    @SerializedName("task_unit")
    private String taskUnit;

    @SerializedName("uno")
    private String uno;

    /**
     * vip_days and winedrops stay Strings, as in CommonMissionItemEntity, so any numeric use needs
     * parsing by the caller.
     */
    @SerializedName("vip_days")
    private String vipDays;

    @SerializedName("winedrops")
    private String winedrops;

    public int getCouponOrderNo() {
        return couponOrderNo;
    }

    public String getCouponProductNo() {
        return couponProductNo;
    }

    public String getEventId() {
        return eventId;
    }

    public int getFavor() {
        return favor;
    }

    public String getFavorLV() {
        return favorLV;
    }

    public String getGainDt() {
        return gainDt;
    }

    public int getGainOrderNo() {
        return gainOrderNo;
    }

    public int getGainQty() {
        return gainQty;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiverUno() {
        return giverUno;
    }

    public String getLikes() {
        return likes;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getPurchaseURL() {
        return purchaseURL;
    }

    public int getRsFlag() {
        return rsFlag;
    }

    public int getSpecialTaskId() {
        return specialTaskId;
    }

    public int getSsvDays() {
        return ssvDays;
    }

    public String getTask() {
        return task;
    }

    public String getTaskDt() {
        return taskDt;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskSort() {
        return taskSort;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskUnit() {
        return taskUnit;
    }

    public String getUno() {
        return uno;
    }

    public String getVipDays() {
        return vipDays;
    }

    public String getWinedrops() {
        return winedrops;
    }

    public void setCouponOrderNo(int couponOrderNo) {
        this.couponOrderNo = couponOrderNo;
    }

    public void setCouponProductNo(String couponProductNo) {
        this.couponProductNo = couponProductNo;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public void setFavorLV(String favorLV) {
        this.favorLV = favorLV;
    }

    public void setGainDt(String gainDt) {
        this.gainDt = gainDt;
    }

    public void setGainOrderNo(int gainOrderNo) {
        this.gainOrderNo = gainOrderNo;
    }

    public void setGainQty(int gainQty) {
        this.gainQty = gainQty;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiverUno(String giverUno) {
        this.giverUno = giverUno;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPurchaseURL(String purchaseURL) {
        this.purchaseURL = purchaseURL;
    }

    public void setRsFlag(int rsFlag) {
        this.rsFlag = rsFlag;
    }

    public void setSpecialTaskId(int specialTaskId) {
        this.specialTaskId = specialTaskId;
    }

    public void setSsvDays(int ssvDays) {
        this.ssvDays = ssvDays;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTaskDt(String taskDt) {
        this.taskDt = taskDt;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskSort(String taskSort) {
        this.taskSort = taskSort;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskUnit(String taskUnit) {
        this.taskUnit = taskUnit;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public void setVipDays(String vipDays) {
        this.vipDays = vipDays;
    }

    public void setWinedrops(String winedrops) {
        this.winedrops = winedrops;
    }
}
