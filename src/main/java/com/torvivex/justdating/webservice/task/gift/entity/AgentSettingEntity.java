/*
 * Holds two integer settings that Gson reads from JSON, with each field bound to the snake_case
 * key in its @SerializedName annotation.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgentSettingEntity implements Serializable {

    /**
     * An absent key leaves this at 0, because Gson only writes fields whose keys appear.
     */
    @SerializedName("chat_cost")
    private int chatCost;

    @SerializedName("setting_free")
    private int settingFree;

    public int getChatCost() {
        return chatCost;
    }

    public int getSettingFree() {
        return settingFree;
    }

    public void setChatCost(int chatCost) {
        this.chatCost = chatCost;
    }

    public void setSettingFree(int settingFree) {
        this.settingFree = settingFree;
    }
}
