package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The date offer shown on a card ("wantToDate"): its id (to apply for it), where, when and what kind, and the
 * points applying costs.
 */
public class DatingCardEntity implements Serializable {

    @SerializedName("msg_id")
    private String messageId;
    @SerializedName("city")
    private String city;
    @SerializedName("time_str")
    private String timeString;
    @SerializedName("type_str")
    private String typeString;
    @SerializedName("need_points")
    private int needPoints;

    public String getMessageId() {
        return messageId;
    }

    public String getCity() {
        return city;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getTypeString() {
        return typeString;
    }

    public int getNeedPoints() {
        return needPoints;
    }
}
