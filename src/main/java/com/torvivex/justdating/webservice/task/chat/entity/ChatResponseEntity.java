package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Generic chat response envelope; R is the payload type Gson fills from "data".
 */
public class ChatResponseEntity<R> implements Serializable {
    @SerializedName("activitySticker")
    private List<String> activityStickerList;

    @SerializedName("data")
    private R data;

    /**
     * Filled from "sysDesc" or, when that key is absent, from "msg"; if both appear, the last one
     * read wins.
     */
    @SerializedName(value = "sysDesc", alternate = {"msg"})
    private String msg;

    /**
     * Named nextTs here but read from JSON key "nextKey"; it is held as a String paging key.
     */
    @SerializedName("nextKey")
    private String nextTs;

    @SerializedName("pinChat")
    private ChatListPinChatEntity pinChatEntity;

    /**
     * Per-user PPL entries keyed by String, taken straight from "ppl".
     */
    @SerializedName("ppl")
    private HashMap<String, PPL> ppl;

    @SerializedName("s")
    private int s;

    @SerializedName("unknownMsgCnt")
    private int unknownMsgCnt;

    /**
     * JSON key spelling is "winedropMsg"; the field name differs only in case.
     */
    @SerializedName("winedropMsg")
    private String wineDropMsg;

    public ChatResponseEntity() {
    }

    /**
     * @return the activitySticker
     */
    public List<String> getActivityStickerList() {
        return activityStickerList;
    }

    /**
     * @return the data
     */
    public R getData() {
        return data;
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the nextTs
     */
    public String getNextTs() {
        return nextTs;
    }

    /**
     * @return the pinChatEntity
     */
    public ChatListPinChatEntity getPinChatEntity() {
        return pinChatEntity;
    }

    /**
     * @return the ppl
     */
    public HashMap<String, PPL> getPpl() {
        return ppl;
    }

    /**
     * @return the s
     */
    public int getS() {
        return s;
    }

    public int getUnknownMsgCnt() {
        return unknownMsgCnt;
    }

    public String getWineDropMsg() {
        return wineDropMsg;
    }

    /**
     * @param activityStickerList the activitySticker to set
     */
    public void setActivityStickerList(List<String> activityStickerList) {
        this.activityStickerList = activityStickerList;
    }

    /**
     * @param data the data to set
     */
    public void setData(R data) {
        this.data = data;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param nextTs the nextTs to set
     */
    public void setNextTs(String nextTs) {
        this.nextTs = nextTs;
    }

    /**
     * @param pinChatEntity the pinChatEntity to set
     */
    public void setPinChatEntity(ChatListPinChatEntity pinChatEntity) {
        this.pinChatEntity = pinChatEntity;
    }

    /**
     * @param ppl the ppl to set
     */
    public void setPpl(HashMap<String, PPL> ppl) {
        this.ppl = ppl;
    }

    /**
     * @param s the s to set
     */
    public void setS(int s) {
        this.s = s;
    }

    public void setUnknownMsgCnt(int unknownMsgCnt) {
        this.unknownMsgCnt = unknownMsgCnt;
    }

    public void setWineDropMsg(String wineDropMsg) {
        this.wineDropMsg = wineDropMsg;
    }
}
