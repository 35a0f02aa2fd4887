/*
 * Holds one AI brief reply, namely the text, its id and the model value, which Gson fills from the
 * keys output_brief, brief_id and model.
 */
package com.torvivex.justdating.webservice.task.profile.ai.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AIBriefDataEntity implements Serializable
{
    /**
     * The JSON key output_brief is stored in aiBrief, so the getter name differs from the key on
     * the wire.
     */
    @SerializedName("output_brief")
    private String aiBrief;
    @SerializedName("brief_id")
    private String briefId;
    @SerializedName("model")
    private String model;

    public String getAiBrief() {
        return aiBrief;
    }

    public String getBriefId() {
        return briefId;
    }

    public String getModel() {
        return model;
    }

    public void setAiBrief(String aiBrief) {
        this.aiBrief = aiBrief;
    }

    public void setBriefId(String briefId) {
        this.briefId = briefId;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
