package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response to sending a chat message; all fields come from the JSON keys named in the annotations.
 */
public class ChatMsgResponseEntity implements Serializable {
    @SerializedName("msg")
    private String msg;
    /**
     * Kept as the raw int from key "s"; its meaning is not decoded here.
     */
    @SerializedName("s")
    private int s;
    @SerializedName("ts")
    private long ts;
    @SerializedName("uId")
    private String uId;

    public ChatMsgResponseEntity() {
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the s
     */
    public int getS() {
        return s;
    }

    /**
     * @return the ts
     */
    public long getTs() {
        return ts;
    }

    /**
     * @return the uId
     */
    public String getuId() {
        return uId;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param s the s to set
     */
    public void setS(int s) {
        this.s = s;
    }

    /**
     * @param ts the ts to set
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * @param uId the uId to set
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

}
