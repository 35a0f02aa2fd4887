/*
 * Extends ResponseEntity with a Void data type and adds status fields that Gson reads from the top
 * level of the response, plus a nested NotificationSettingEntity under "notifySetting". startTime
 * and endTime stay raw strings, and no format is checked here. If the server omits
 * "notifySetting", the nested entity stays null, so callers of getNotificationSettingEntity need a
 * null check.
 */
package com.torvivex.justdating.webservice.task.setting.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class SettingGetNotificationStatusResponseEntity extends ResponseEntity<Void> {

    @SerializedName("notifyStatus")
    private int notificationType;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * The key "unknownMsgStatus" fills unknownMessageType.
     */
    @SerializedName("unknownMsgStatus")
    private int unknownMessageType;

    /**
     * Unlike the other fields this one is public, so it can be read or replaced directly as well
     * as through its getter and setter.
     */
    @SerializedName("notifySetting")
    public NotificationSettingEntity notificationSettingEntity;

    public int getNotificationType() {
        return notificationType;
    }

    public String getEndTime() {
        return endTime;
    }

    public NotificationSettingEntity getNotificationSettingEntity() {
        return notificationSettingEntity;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUnknownMessageType() {
        return unknownMessageType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNotificationSettingEntity(
        NotificationSettingEntity notificationSettingEntity) {
        this.notificationSettingEntity = notificationSettingEntity;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUnknownMessageType(int unknownMessageType) {
        this.unknownMessageType = unknownMessageType;
    }
}
