/*
 * Gson reads one JSON object into this class: a long counter, a favor object, a special-mission
 * block and three mission lists keyed action, daily and grade. All three lists use
 * CommonMissionItemEntity, so one row type serves every list, while the special block has its own
 * nested type. Each getter returns, and each setter stores, the same reference it is given, with
 * no copying.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentTaskListEntity implements Serializable {

    /**
     * Held as a long, unlike the int and String winedrop fields in the other classes of this
     * package, so large counts parse without int overflow.
     */
    @SerializedName("winedrop")
    private long wineDrop;

    @SerializedName("favor")
    private ChatOnlineFavorEntity chatOnlineFavorEntity;

    @SerializedName("special")
    private SpecialMissionItemEntity specialMissionItemEntity;

    /**
     * Null, not empty, when the key is absent from the JSON, so callers that iterate any of these
     * lists must check for null first.
     */
    @SerializedName("action")
    private List<CommonMissionItemEntity> actionMissionItemList;

    @SerializedName("daily")
    private List<CommonMissionItemEntity> dailyMissionItemList;

    @SerializedName("grade")
    private List<CommonMissionItemEntity> gradeMissionItemList;

    public List<CommonMissionItemEntity> getActionMissionItemList() {
        return actionMissionItemList;
    }

    public ChatOnlineFavorEntity getChatOnlineFavorEntity() {
        return chatOnlineFavorEntity;
    }

    public List<CommonMissionItemEntity> getDailyMissionItemList() {
        return dailyMissionItemList;
    }

    public List<CommonMissionItemEntity> getGradeMissionItemList() {
        return gradeMissionItemList;
    }

    public SpecialMissionItemEntity getSpecialMissionItemEntity() {
        return specialMissionItemEntity;
    }

    public long getWineDrop() {
        return wineDrop;
    }

    public void setActionMissionItemList(List<CommonMissionItemEntity> actionMissionItemList) {
        this.actionMissionItemList = actionMissionItemList;
    }

    public void setChatOnlineFavorEntity(ChatOnlineFavorEntity chatOnlineFavorEntity) {
        this.chatOnlineFavorEntity = chatOnlineFavorEntity;
    }

    public void setDailyMissionItemList(List<CommonMissionItemEntity> dailyMissionItemList) {
        this.dailyMissionItemList = dailyMissionItemList;
    }

    public void setGradeMissionItemList(List<CommonMissionItemEntity> gradeMissionItemList) {
        this.gradeMissionItemList = gradeMissionItemList;
    }

    public void setSpecialMissionItemEntity(SpecialMissionItemEntity specialMissionItemEntity) {
        this.specialMissionItemEntity = specialMissionItemEntity;
    }

    public void setWineDrop(long wineDrop) {
        this.wineDrop = wineDrop;
    }
}
