/*
 * Describes one event record that Gson deserializes: user ids, a timestamp, message strings and
 * several int counters or flags such as like, favorite, unread and vip. Unlike in CallEventEntity,
 * type is an int rather than a string, so the string constants in EventType cannot be compared
 * with it directly. Every accessor only reads or writes its field, and no value is checked or
 * derived.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventEntity implements Serializable {

    /**
     * Fields start as null or 0 and stay that way when the payload lacks their key, so a 0 here
     * cannot tell an absent key from an explicit zero.
     */
    @SerializedName("detailMsg")
    private String detailMsg;

    @SerializedName("detailUId")
    private String detailUId;

    @SerializedName("favorite")
    private int favorite;

    @SerializedName("like")
    private int like;

    @SerializedName("likeMsg")
    private int likeMsg;

    @SerializedName("otherUId")
    private String otherUId;

    @SerializedName("point")
    private int point;

    @SerializedName("roomMsg")
    private String roomMsg;

    @SerializedName("self")
    private int self;

    @SerializedName("task")
    private String task;

    /**
     * ts is a long, so values above 2147483647, the int maximum, still deserialize; the same key
     * is also a long in CallEventEntity.
     */
    @SerializedName("ts")
    private long ts;

    @SerializedName("type")
    private int type;

    @SerializedName("uId")
    private String uId;

    @SerializedName("unread")
    private int unread;

    @SerializedName("vip")
    private int vip;

    public String getDetailMsg() {
        return detailMsg;
    }

    public String getDetailUId() {
        return detailUId;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getLike() {
        return like;
    }

    public int getLikeMsg() {
        return likeMsg;
    }

    public String getOtherUId() {
        return otherUId;
    }

    public int getPoint() {
        return point;
    }

    public String getRoomMsg() {
        return roomMsg;
    }

    public int getSelf() {
        return self;
    }

    public String getTask() {
        return task;
    }

    public long getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    public int getUnread() {
        return unread;
    }

    public int getVip() {
        return vip;
    }

    public String getuId() {
        return uId;
    }

    public void setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
    }

    public void setDetailUId(String detailUId) {
        this.detailUId = detailUId;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeMsg(int likeMsg) {
        this.likeMsg = likeMsg;
    }

    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRoomMsg(String roomMsg) {
        this.roomMsg = roomMsg;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * The text covers uId, ts, roomMsg, detailMsg, type, self, unread, otherUId, task and
     * favorite. It leaves out detailUId, like, likeMsg, point and vip, so those must be read
     * through their getters when debugging.
     */
    @Override
    public String toString() {
        return "EventEntity{" +
                "uId='" + uId + '\'' +
                ", ts=" + ts +
                ", roomMsg='" + roomMsg + '\'' +
                ", detailMsg='" + detailMsg + '\'' +
                ", type=" + type +
                ", self=" + self +
                ", unread=" + unread +
                ", otherUId='" + otherUId + '\'' +
                ", task='" + task + '\'' +
                ", favorite=" + favorite +
                '}';
    }
}
