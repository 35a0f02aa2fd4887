/*
 * Gson reads one mission row into this class, and the action, daily and grade lists of
 * AgentTaskListEntity all use it. Its fields fall into task_* keys, gain_* and coupon_* keys,
 * identity keys (uno, giver_uno) and a few counters. Most values are kept as the Strings received;
 * only favor, rs_flag and ssv_days are int, so only those three can make parsing fail on a
 * non-numeric value. Each field maps through its @SerializedName key, so renaming a Java field is
 * harmless, but changing a key string stops that value from being read.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonMissionItemEntity implements Serializable {

    /**
     * String here but int in SpecialMissionPurchaseEntity for the same key, so values can't move
     * between the two types without conversion; Gson accepts a JSON number into a String field, so
     * either form of input parses here.
     */
    @SerializedName("coupon_order_no")
    private String couponOrderNo;

    @SerializedName("coupon_product_no")
    private String couponProductNo;

    @SerializedName("event_id")
    private String eventId;

    /**
     * int here, whereas GiftItemEntity and ArchiveItemEntity read favor as a String; a quoted
     * numeric value such as "15" still parses to 15, but non-numeric text makes Gson throw.
     */
    @SerializedName("favor")
    private int favor;

    @SerializedName("favorLV")
    private String favorLV;

    @SerializedName("gain_dt")
    private String gainDt;

    @SerializedName("gain_order_no")
    private String gainOrderNo;

    /**
     * gain_qty and task_qty arrive as Strings, so any numeric comparison needs parsing first; for
     * example Integer.parseInt("3") gives 3, while null or empty text throws
     * NumberFormatException.
     */
    @SerializedName("gain_qty")
    private String gainQty;

    @SerializedName("gift_id")
    private String giftId;

    @SerializedName("giver_uno")
    private String giverUno;

    @SerializedName("likes")
    private String likes;

    @SerializedName("product_no")
    private String productNo;

    /**
     * Unlike the String fields around it, this is an int, so an absent key reads as 0 and can't be
     * told apart from an explicit 0.
     */
    @SerializedName("rs_flag")
    private int rsFlag;

    /**
     * String here but int in SpecialMissionPurchaseEntity under the same key.
     */
    @SerializedName("special_task_id")
    private String specialTaskId;

    /**
     * ssv_days is an int while vip_days below is a String, so the two day counts need different
     * handling.
     */
    @SerializedName("ssv_days")
    private int ssvDays;

    @SerializedName("task")
    private String task;

    @SerializedName("task_dt")
    private String taskDt;

    @SerializedName("task_id")
    private String taskId;

    /**
     * SpecialMissionPurchaseEntity has no task_qty key; it carries purchaseURL instead.
     */
    @SerializedName("task_qty")
    private String taskQty;

    @SerializedName("task_sort")
    private String taskSort;

    @SerializedName("task_type")
    private String taskType;

    @SerializedName("task_unit")
    private String taskUnit;

    @SerializedName("uno")
    private String uno;

    @SerializedName("vip_days")
    private String vipDays;

    /**
     * winedrops (plural) is text here, while AgentTaskListEntity reads winedrop as long and
     * SendGiftResponseEntity reads it as int.
     */
    @SerializedName("winedrops")
    private String winedrops;

    public String getCouponOrderNo() {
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

    public String getGainOrderNo() {
        return gainOrderNo;
    }

    public String getGainQty() {
        return gainQty;
    }

    public String getGiftId() {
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

    public int getRsFlag() {
        return rsFlag;
    }

    public String getSpecialTaskId() {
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

    public String getTaskQty() {
        return taskQty;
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

    public void setCouponOrderNo(String couponOrderNo) {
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

    public void setGainOrderNo(String gainOrderNo) {
        this.gainOrderNo = gainOrderNo;
    }

    public void setGainQty(String gainQty) {
        this.gainQty = gainQty;
    }

    public void setGiftId(String giftId) {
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

    public void setRsFlag(int rsFlag) {
        this.rsFlag = rsFlag;
    }

    public void setSpecialTaskId(String specialTaskId) {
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

    public void setTaskQty(String taskQty) {
        this.taskQty = taskQty;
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
