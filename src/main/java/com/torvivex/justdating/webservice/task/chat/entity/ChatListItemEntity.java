package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Chat list row as parsed by Gson from the serialized JSON keys; also filled from an EventEntity
 * or merged from a newer row.
 */
public class ChatListItemEntity implements Serializable {

    @SerializedName("favorite")
    private int favorite;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otherUId")
    private String otherUId;
    @SerializedName("self")
    private int self;

    @SerializedName("showReply")
    private int showReply;

    @SerializedName("ts")
    private long ts;

    @SerializedName("type")
    private int type;

    @SerializedName("uId")
    private String uId;
    @SerializedName("unread")
    private int unread;

    /**
     * Local selection flag with no SerializedName; volatile so a write from one thread is seen by
     * readers on another.
     */
    private volatile boolean isChecked;

    /**
     * @return the favorite
     */
    public int getFavorite() {
        return favorite;
    }

    /**
     * @return the Msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the otherUId
     */
    public String getOtherUId() {
        return otherUId;
    }

    /**
     * @return the self
     */
    public int getSelf() {
        return self;
    }

    /**
     * @return the showReply
     */
    public int getShowReply() {
        return showReply;
    }

    /**
     * @return the ts
     */
    public long getTs() {
        return ts;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the userId
     */
    public String getUId() {
        return uId;
    }

    /**
     * @return the unread
     */
    public int getUnread() {
        return unread;
    }

    /**
     * @return the isChecked
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * @param isChecked the isChecked to set
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * @param favorite the favorite to set
     */
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Copies the list-level fields of an event; favorite, showReply and isChecked keep their
     * current values.
     */
    public void setFromEventEntity(EventEntity eventEntity) {
        setUId(eventEntity.getuId());
        setMsg(eventEntity.getRoomMsg());
        setTs(eventEntity.getTs());
        setUnread(eventEntity.getUnread());
        setOtherUId(eventEntity.getOtherUId());
        setSelf(eventEntity.getSelf());
        setType(eventEntity.getType());
    }

    /**
     * @param msg the Msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param otherUId the otherUId to set
     */
    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    /**
     * @param self the self to set
     */
    public void setSelf(int self) {
        this.self = self;
    }

    public void setShowReply(int showReply) {
        this.showReply = showReply;
    }

    /**
     * @param ts the ts to set
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param userId the userId to set
     */
    public void setUId(String userId) {
        this.uId = userId;
    }

    /**
     * @param unread the unread to set
     */
    public void setUnread(int unread) {
        this.unread = unread;
    }

    /**
     * Merges a newer row into this one: every field is replaced except unread, which is summed, so
     * 2 unread here plus 3 incoming gives 5.
     */
    public void update(ChatListItemEntity chatListItemEntity) {
        setUId(chatListItemEntity.getUId());
        setMsg(chatListItemEntity.getMsg());
        setTs(chatListItemEntity.getTs());
        // Summing means merging the same incoming row twice counts its unread messages twice.
        setUnread(getUnread() + chatListItemEntity.getUnread());
        setOtherUId(chatListItemEntity.getOtherUId());
        setSelf(chatListItemEntity.getSelf());
        setType(chatListItemEntity.getType());

        // Reply is shown only for messages not sent by self
        setShowReply(chatListItemEntity.getSelf() == 1 ? 0 : 1);
    }
}
