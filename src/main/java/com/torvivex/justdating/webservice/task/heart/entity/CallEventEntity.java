/*
 * Carries one call event that Gson reads from the "videoCallList" array of HeartBeatEntity. It
 * holds the two user ids, a channel name with its token, a timestamp, a type string, a nickname
 * and photo, a cost, a task string and an agent flag. It is a plain holder with getters and
 * setters; keys absent from the JSON leave strings null and numbers 0.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallEventEntity implements Serializable {

    @SerializedName("uId")
    private String uId;

    @SerializedName("otherUId")
    private String otherUid;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("token")
    private String token;

    @SerializedName("ts")
    private long ts;

    @SerializedName("type")
    private String type;

    @SerializedName("userNickname")
    private String userNickname;

    @SerializedName("userPhoto")
    private String userPhoto;

    /**
     * The JSON key is "wineDrop" while the field and its accessors use wineDropCost, and only the
     * annotation ties them together.
     */
    @SerializedName("wineDrop")
    private int wineDropCost;

    @SerializedName("task")
    private String task;

    @SerializedName("chatOnlineAgent")
    private int chatOnlineAgent;

    public String getChannelName() {
        return channelName;
    }

    public int getChatOnlineAgent() {
        return chatOnlineAgent;
    }

    public String getOtherUid() {
        return otherUid;
    }
    public String getTask() {
        return task;
    }

    public String getToken() {
        return token;
    }

    public long getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
    public int getWineDropCost() {
        return wineDropCost;
    }

    public String getuId() {
        return uId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public void setChatOnlineAgent(int chatOnlineAgent) {
        this.chatOnlineAgent = chatOnlineAgent;
    }

    public void setOtherUid(String otherUid) {
        this.otherUid = otherUid;
    }
    public void setTask(String task) {
        this.task = task;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setWineDropCost(int wineDropCost) {
        this.wineDropCost = wineDropCost;
    }


    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * The output starts with the label "VideoCallEventEntity" and lists only uId, otherUid,
     * channelName, token, ts and type. The nickname, photo, wine drop cost, task and agent flag do
     * not appear in the text.
     */
    @Override
    public String toString() {
        return "VideoCallEventEntity{" +
                "uId='" + uId + '\'' +
                ", otherUid='" + otherUid + '\'' +
                ", channelName='" + channelName + '\'' +
                ", token='" + token + '\'' +
                ", ts=" + ts +
                ", type='" + type + '\'' +
                '}';
    }
}
