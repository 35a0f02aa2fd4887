/*
 * Pairs a special-mission block, read from the camelCase key agentSpecial, with a list of gift
 * items read from the key gift.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentTaskViewingEntity implements Serializable {

    /**
     * SpecialMissionItemEntity also holds this type, under the key special; here the key is
     * agentSpecial.
     */
    @SerializedName("agentSpecial")
    private SpecialMissionSpecialEntity specialEntity;

    @SerializedName("gift")
    private List<GiftItemEntity> giftItemEntityList;

    public List<GiftItemEntity> getGiftItemEntityList() {
        return giftItemEntityList;
    }

    public SpecialMissionSpecialEntity getSpecialEntity() {
        return specialEntity;
    }

    public void setGiftItemEntityList(List<GiftItemEntity> giftItemEntityList) {
        this.giftItemEntityList = giftItemEntityList;
    }

    public void setSpecialEntity(SpecialMissionSpecialEntity specialEntity) {
        this.specialEntity = specialEntity;
    }
}
