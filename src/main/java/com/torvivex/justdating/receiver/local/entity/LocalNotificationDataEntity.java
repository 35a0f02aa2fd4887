/*
 * Mutable bean describing one scheduled local notification: the action string that decides how a
 * tap is routed, the channel settings, the message text and showNotificationTs. It is Serializable
 * so it can be stored and passed as an intent extra. NotificationActionActivity reads it back and
 * switches on getAction().
 */
package com.torvivex.justdating.receiver.local.entity;

import java.io.Serializable;

public class LocalNotificationDataEntity implements Serializable {
    private String action;
    private String channelId;
    private String channelName;
    private String channelDescription;
    private String message;
    /**
     * Stays 0 until setShowNotificationTs is called.
     */
    private long showNotificationTs;

    public LocalNotificationDataEntity() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getShowNotificationTs() {
        return showNotificationTs;
    }

    public void setShowNotificationTs(long showNotificationTs) {
        this.showNotificationTs = showNotificationTs;
    }
}
