package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The chat part of a heartbeat ("chat"): the total unread count and the chat events since the last beat.
 */
public class ChatEventDataEntity implements Serializable {

    @SerializedName("unread")
    private int unread;
    @SerializedName("eventList")
    private List<EventEntity> eventList;

    public int getUnread() {
        return unread;
    }

    public List<EventEntity> getEventList() {
        return eventList;
    }

    public void setEventList(List<EventEntity> eventList) {
        this.eventList = eventList;
    }
}
