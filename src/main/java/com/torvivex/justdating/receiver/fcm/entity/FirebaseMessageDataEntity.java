/*
 * Holds the data payload of a push message as Gson-mapped fields that are read only through
 * getters. Nothing in this class sets them, so their values come from deserialization. Several
 * JSON keys differ from the field names: "body" fills message, and "image" fills photoUrl. The
 * class is Serializable, so the whole object can travel as an intent extra.
 */
package com.torvivex.justdating.receiver.fcm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirebaseMessageDataEntity implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class layout,
     * so adding a field does not by itself make earlier serialized objects unreadable.
     */
    private static final long serialVersionUID = -6177627563853379664L;

    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String message;
    @SerializedName("image")
    private String photoUrl;

    @SerializedName("actionType")
    private String actionType;
    @SerializedName("dateId")
    private String dateId;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("channelDescription")
    private String channelDescription;
    /**
     * A key absent from the payload leaves this field at 0 and the string fields at null.
     */
    @SerializedName("notificationId")
    private int notificationId;
    @SerializedName("backFlow")
    private String backFlowUrl;
    /**
     * Call details arrive as JSON text and are kept as raw strings; this class does not parse
     * them.
     */
    @SerializedName("videoCall")
    private String videoCallJsonString;
    @SerializedName("audioCall")
    private String audioCallJsonString;
    @SerializedName("UNO")
    private String memberId;
    @SerializedName("fromUserNo")
    private String fromMemberId;
    @SerializedName("feedId")
    private String feedId;
    @SerializedName("unread")
    private int unreadCount;
    /**
     * Id sent back by FcmClickReportTask when the notification is tapped.
     */
    @SerializedName("reportId")
    private String reportId;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public String getDateId() {
        return dateId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getBackFlowUrl() {
        return backFlowUrl;
    }

    public String getVideoCallJsonString() {
        return videoCallJsonString;
    }

    public String getAudioCallJsonString() {
        return audioCallJsonString;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getFromMemberId() {
        return fromMemberId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getReportId() {
        return reportId;
    }
}
