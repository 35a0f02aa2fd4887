/*
 * Parses the message-template response. It passes Void to ResponseEntity, so it has no typed
 * payload, and all data sits in these sibling fields. Two keys feed lists of the same custom item
 * type, one feeds a list of AI items, and the rest are plain ints. Absent keys leave null lists
 * and zero ints.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomMessageResponseEntity extends ResponseEntity<Void> implements Serializable {
    /**
     * "stmt" and "stmt_custom" both parse into CustomMessageItemEntity, so only the key, not the
     * type, tells system templates from user ones.
     */
    @SerializedName("stmt")
    private List<CustomMessageItemEntity> systemMessageItemEntityList;
    @SerializedName("stmt_custom")
    private List<CustomMessageItemEntity> customMessageItemEntityList;
    @SerializedName("stmt_custom_status")
    private int customStatus;
    /**
     * AI entries use their own item type, unlike the two lists above.
     */
    @SerializedName("stmt_custom_ai")
    private List<AiMessageItemEntity> aiMessageItemEntityList;
    /**
     * Read as a plain int beside the AI list; nothing here ties it to that list's size.
     */
    @SerializedName("stmt_custom_ai_cost")
    private int aiCost;
    @SerializedName("winedrop")
    private int wineDrop;

    public int getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public List<CustomMessageItemEntity> getSystemMessageItemEntityList() {
        return systemMessageItemEntityList;
    }

    public void setSystemMessageItemEntityList(List<CustomMessageItemEntity> systemMessageItemEntityList) {
        this.systemMessageItemEntityList = systemMessageItemEntityList;
    }

    public List<CustomMessageItemEntity> getCustomMessageItemEntityList() {
        return customMessageItemEntityList;
    }

    public void setCustomMessageItemEntityList(List<CustomMessageItemEntity> customMessageItemEntityList) {
        this.customMessageItemEntityList = customMessageItemEntityList;
    }

    public List<AiMessageItemEntity> getAiMessageItemEntityList() {
        return aiMessageItemEntityList;
    }

    public void setAiMessageItemEntityList(List<AiMessageItemEntity> aiMessageItemEntityList) {
        this.aiMessageItemEntityList = aiMessageItemEntityList;
    }

    public int getAiCost() {
        return aiCost;
    }

    public void setAiCost(int aiCost) {
        this.aiCost = aiCost;
    }

    public void setWineDrop(int wineDrop) {
        this.wineDrop = wineDrop;
    }

    public int getWineDrop() {
        return wineDrop;
    }
}
