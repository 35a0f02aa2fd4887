/*
 * Plain data holder for one task event that Gson fills from JSON and that can also travel through
 * Java serialization. Each field is bound to a JSON key by SerializedName, and a getter and setter
 * pair gives plain read and write access with no checks or conversion. One field holds a nested
 * FeedActionEvenEntity, one holds a list of strings, and the rest are Strings, ints and longs.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.torvivex.justdating.webservice.task.feed.entity.FeedActionEvenEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so a whole instance can be serialized only if every field's runtime
 * type is serializable as well, including the nested event entity and the list implementation.
 */
public class TaskEventEntity implements Serializable {

    /**
     * Gson matches each field by the key in its SerializedName rather than by the Java name, so a
     * field can be renamed freely as long as the annotation keeps its key.
     */
    @SerializedName("datePay")
    private String datePay;

    /**
     * The JSON key eventData differs from the field name, so the nested object reaches this field
     * only through the annotation, and Gson builds it as a FeedActionEvenEntity.
     */
    @SerializedName("eventData")
    private FeedActionEvenEntity feedActionEvenEntity;

    /**
     * The accessors for this key are spelled getuId and setuId, keeping the lowercase u of the
     * field.
     */
    @SerializedName("uId")
    private String uId;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("task")
    private String task;

    /**
     * Held as long, unlike the int fields, so values above Integer.MAX_VALUE deserialize without
     * overflow. An absent key leaves 0.
     */
    @SerializedName("msgTs")
    private long msgTs;

    /**
     * Each int field keeps the Java default of 0 when its key is missing from the JSON, so 0
     * cannot be told apart from an absent value.
     */
    @SerializedName("winedrop")
    private int winedrop;

    @SerializedName("chatCost")
    private int chatCost;

    @SerializedName("videoCost")
    private int videoCost;

    /**
     * Each String field is null, not empty, when its key is absent, so callers must null-check
     * before using the text.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("dateId")
    private String dateId;

    @SerializedName("msg")
    private String msg;

    @SerializedName("favor")
    private int favor;

    @SerializedName("type")
    private int type;

    @SerializedName("voiceCost")
    private int voiceCost;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("dateMsg")
    private String dateMsg;

    @SerializedName("backFlow")
    private String backFlow;

    /**
     * Also a long, with the same range and default of 0 as msgTs.
     */
    @SerializedName("ts")
    private long ts;

    @SerializedName("datePlace")
    private String datePlace;

    @SerializedName("favorLV")
    private int favorLV;

    @SerializedName("otherUId")
    private String otherUId;

    @SerializedName("token")
    private String token;

    @SerializedName("data")
    private String data;

    @SerializedName("userImage")
    private String userImage;

    @SerializedName("dateAction")
    private String dateAction;

    /**
     * The JSON key activitySticker holds an array of strings. The list stays null when the key is
     * missing, so check it before iterating.
     */
    @SerializedName("activitySticker")
    private List<String> activityStickerList;

    @SerializedName("upgradeRatio")
    private int upgradeRatio;

    public String getDatePay() {
        return datePay;
    }

    public FeedActionEvenEntity getFeedActionEvenEntity() {
        return feedActionEvenEntity;
    }

    public String getuId() {
        return uId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTask() {
        return task;
    }

    public long getMsgTs() {
        return msgTs;
    }

    public int getWinedrop() {
        return winedrop;
    }

    public int getChatCost() {
        return chatCost;
    }

    public int getVideoCost() {
        return videoCost;
    }

    public String getTitle() {
        return title;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateId() {
        return dateId;
    }

    public String getMsg() {
        return msg;
    }

    public int getFavor() {
        return favor;
    }

    public int getType() {
        return type;
    }

    public int getVoiceCost() {
        return voiceCost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDateMsg() {
        return dateMsg;
    }

    public String getBackFlow() {
        return backFlow;
    }

    public long getTs() {
        return ts;
    }

    public String getDatePlace() {
        return datePlace;
    }

    public int getFavorLV() {
        return favorLV;
    }

    public String getOtherUId() {
        return otherUId;
    }

    public String getToken() {
        return token;
    }

    public String getData() {
        return data;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getDateAction() {
        return dateAction;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity.
     */
    public List<String> getActivityStickerList() {
        return activityStickerList;
    }

    public int getUpgradeRatio() {
        return upgradeRatio;
    }

    public void setDatePay(String datePay) {
        this.datePay = datePay;
    }

    public void setFeedActionEvenEntity(FeedActionEvenEntity feedActionEvenEntity) {
        this.feedActionEvenEntity = feedActionEvenEntity;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setMsgTs(long msgTs) {
        this.msgTs = msgTs;
    }

    public void setWinedrop(int winedrop) {
        this.winedrop = winedrop;
    }

    public void setChatCost(int chatCost) {
        this.chatCost = chatCost;
    }

    public void setVideoCost(int videoCost) {
        this.videoCost = videoCost;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoiceCost(int voiceCost) {
        this.voiceCost = voiceCost;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDateMsg(String dateMsg) {
        this.dateMsg = dateMsg;
    }

    public void setBackFlow(String backFlow) {
        this.backFlow = backFlow;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setDatePlace(String datePlace) {
        this.datePlace = datePlace;
    }

    public void setFavorLV(int favorLV) {
        this.favorLV = favorLV;
    }

    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setDateAction(String dateAction) {
        this.dateAction = dateAction;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setActivityStickerList(List<String> activityStickerList) {
        this.activityStickerList = activityStickerList;
    }

    public void setUpgradeRatio(int upgradeRatio) {
        this.upgradeRatio = upgradeRatio;
    }
}
