/*
 * Holds a Gson-mapped set of dating options: six DatingOptionItemEntity groups, each a title plus
 * a list of PreferItemEntity choices, and five integer values. It is a plain bean with getters and
 * setters and no logic. It is Serializable, so Java serialization of an instance also needs any
 * non-null group objects and their lists to be serializable.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DatingOptionEntity implements Serializable {

    /**
     * The six group fields use camelCase JSON keys, unlike the integer fields below. A group
     * missing from the JSON stays null, so callers of these getters must handle null.
     */
    @SerializedName("dateAction")
    private DatingOptionItemEntity dateAction;

    @SerializedName("datePlace")
    private DatingOptionItemEntity datePlace;

    @SerializedName("dateTime")
    private DatingOptionItemEntity dateTime;

    @SerializedName("datePlayer")
    private DatingOptionItemEntity datePlayer;

    @SerializedName("dateMsg")
    private DatingOptionItemEntity dateMsg;

    @SerializedName("datePay")
    private DatingOptionItemEntity datePay;

    @SerializedName("winedrop")
    private int wineDrop;

    @SerializedName("top_minute")
    private int topMinute;

    @SerializedName("top_cost")
    private int topCost;

    /**
     * Kept as an int rather than a boolean, so it holds whatever number the JSON carries and no
     * conversion is done here.
     */
    @SerializedName("allow_post_date")
    private int allowPostDate;

    @SerializedName("latest_msg_id")
    private int latestMsgId;

    public int getAllowPostDate() {
        return allowPostDate;
    }

    public DatingOptionItemEntity getDateAction() {
        return dateAction;
    }

    public DatingOptionItemEntity getDateMsg() {
        return dateMsg;
    }

    public DatingOptionItemEntity getDatePay() {
        return datePay;
    }

    public DatingOptionItemEntity getDatePlace() {
        return datePlace;
    }

    public DatingOptionItemEntity getDatePlayer() {
        return datePlayer;
    }

    public DatingOptionItemEntity getDateTime() {
        return dateTime;
    }

    public int getLatestMsgId() {
        return latestMsgId;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopMinute() {
        return topMinute;
    }

    public int getWineDrop() {
        return wineDrop;
    }

    public void setAllowPostDate(int allowPostDate) {
        this.allowPostDate = allowPostDate;
    }

    public void setDateAction(DatingOptionItemEntity dateAction) {
        this.dateAction = dateAction;
    }

    public void setDateMsg(DatingOptionItemEntity dateMsg) {
        this.dateMsg = dateMsg;
    }

    public void setDatePay(DatingOptionItemEntity datePay) {
        this.datePay = datePay;
    }

    public void setDatePlace(DatingOptionItemEntity datePlace) {
        this.datePlace = datePlace;
    }

    public void setDatePlayer(DatingOptionItemEntity datePlayer) {
        this.datePlayer = datePlayer;
    }

    public void setDateTime(DatingOptionItemEntity dateTime) {
        this.dateTime = dateTime;
    }

    public void setLatestMsgId(int latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopMinute(int topMinute) {
        this.topMinute = topMinute;
    }

    public void setWineDrop(int wineDrop) {
        this.wineDrop = wineDrop;
    }

}
