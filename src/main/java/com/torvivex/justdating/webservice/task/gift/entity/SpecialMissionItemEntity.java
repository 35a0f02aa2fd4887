/*
 * Wraps the special key of AgentTaskListEntity, holding a purchase block and a special block as
 * two separate nested objects.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialMissionItemEntity implements Serializable {

    @SerializedName("purchase")
    private SpecialMissionPurchaseEntity purchaseEntity;

    @SerializedName("special")
    private SpecialMissionSpecialEntity specialEntity;

    public SpecialMissionPurchaseEntity getPurchaseEntity() {
        return purchaseEntity;
    }

    @Nullable
    public SpecialMissionSpecialEntity getSpecialEntity() {
        return specialEntity;
    }

    public void setPurchaseEntity(SpecialMissionPurchaseEntity purchaseEntity) {
        this.purchaseEntity = purchaseEntity;
    }

    public void setSpecialEntity(SpecialMissionSpecialEntity specialEntity) {
        this.specialEntity = specialEntity;
    }
}
