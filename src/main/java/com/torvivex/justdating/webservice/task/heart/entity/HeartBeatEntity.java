/*
 * Top-level Gson model of one heartbeat response, gathering badge counts, chat events, cover
 * users, call and task events, per-user profile records and optional timing data into one object.
 * None of the fields has an initializer, so any part missing from the JSON comes back null and
 * must be checked before use. nextTs arrives as a string and s as an int.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class HeartBeatEntity implements Serializable {

    @SerializedName("badge")
    private BadgeDataEntity badgeDataEntity;

    @SerializedName("chat")
    private ChatEventDataEntity chatEventDataEntity;

    @SerializedName("coverList")
    private List<CoverUserEntity> coverList;

    @SerializedName("nextTs")
    private String nextTs;

    @SerializedName("optionalData")
    private OptionalDataEntity optionalDataEntity;

    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap for it and the setter must be
     * given one; its string keys map to PPL records.
     */
    @SerializedName("ppl")
    private HashMap<String, PPL> ppl;

    /**
     * s keeps 0 when the key is absent, the same value as an explicit 0.
     */
    @SerializedName("s")
    private int s;

    @SerializedName("taskList")
    private List<TaskEventEntity> taskList;

    /**
     * The JSON key is "videoCallList", which differs from the field name videoCallEventList.
     */
    @SerializedName("videoCallList")
    private List<CallEventEntity> videoCallEventList;

    public BadgeDataEntity getBadgeDataEntity() {
        return badgeDataEntity;
    }

    public ChatEventDataEntity getChatEventDataEntity() {
        return chatEventDataEntity;
    }

    public List<CoverUserEntity> getCoverList() {
        return coverList;
    }

    public String getNextTs() {
        return nextTs;
    }

    public OptionalDataEntity getOptionalDataEntity() {
        return optionalDataEntity;
    }

    public HashMap<String, PPL> getPpl() {
        return ppl;
    }

    public int getS() {
        return s;
    }

    public List<TaskEventEntity> getTaskList() {
        return taskList;
    }

    public List<CallEventEntity> getVideoCallEventList() {
        return videoCallEventList;
    }

    public void setBadgeDataEntity(BadgeDataEntity badgeDataEntity) {
        this.badgeDataEntity = badgeDataEntity;
    }

    public void setChatEventDataEntity(ChatEventDataEntity chatEventDataEntity) {
        this.chatEventDataEntity = chatEventDataEntity;
    }

    public void setCoverList(List<CoverUserEntity> coverList) {
        this.coverList = coverList;
    }

    public void setNextTs(String nextTs) {
        this.nextTs = nextTs;
    }

    public void setOptionalDataEntity(OptionalDataEntity optionalDataEntity) {
        this.optionalDataEntity = optionalDataEntity;
    }

    public void setPpl(HashMap<String, PPL> ppl) {
        this.ppl = ppl;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setTaskList(List<TaskEventEntity> taskList) {
        this.taskList = taskList;
    }

    public void setVideoCallEventList(List<CallEventEntity> videoCallEventList) {
        this.videoCallEventList = videoCallEventList;
    }

}
