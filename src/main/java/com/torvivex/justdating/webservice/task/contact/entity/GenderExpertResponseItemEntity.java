/*
 * Holds one gender-expert consultation as Gson builds it from the list reply. It carries the asked
 * message and its time, plus the expert's reply and its time, each read from the JSON key named in
 * its SerializedName.
 */
package com.torvivex.justdating.webservice.task.contact.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenderExpertResponseItemEntity implements Serializable {

    @SerializedName("dt")
    private String timeStamp;

    @SerializedName("consultation")
    private String message;

    /**
     * Times stay as the raw strings from the reply, and nothing here parses them. Gson leaves the
     * reply fields null when the JSON lacks these keys.
     */
    @SerializedName("reply_dt")
    private String replyTimeStamp;

    @SerializedName("expert_reply")
    private String replyMessage;

    public GenderExpertResponseItemEntity() {
    }

    public String getMessage() {
        return message;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public String getReplyTimeStamp() {
        return replyTimeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setReplyTimeStamp(String replyTimeStamp) {
        this.replyTimeStamp = replyTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
