/*
 * Gson fills each field from one entry of the customer-service message list; there are no setters.
 */
package com.torvivex.justdating.webservice.task.contact.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One message the user sent to customer service, with its reply (empty until answered).
 */
public class ContactUsResponseItemEntity implements Serializable {

    @SerializedName("message")
    private String message;
    /**
     * Both timestamps stay the strings the server sent; nothing here parses them.
     */
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * This can be null as well as empty, when the key is missing.
     */
    @SerializedName("reply")
    private String replyMessage;
    @SerializedName("reply_dt")
    private String replyTimeStamp;

    public String getMessage() {
        return message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public String getReplyTimeStamp() {
        return replyTimeStamp;
    }
}
