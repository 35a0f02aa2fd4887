/*
 * Holds one card tag as Gson parses it from the cardTAG list: four strings under matching JSON
 * keys, with plain accessors.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardTagEntity implements Serializable
{

    @SerializedName("tagType")
    private String tagType;
    @SerializedName("tagName")
    private String tagName;
    /**
     * tagLevel is a String, so any ordering by level needs conversion by the caller.
     */
    @SerializedName("tagLevel")
    private String tagLevel;
    @SerializedName("tagCode")
    private String tagCode;

    public String getTagCode()
    {
        return tagCode;
    }

    public String getTagLevel()
    {
        return tagLevel;
    }

    public String getTagName()
    {
        return tagName;
    }

    public String getTagType()
    {
        return tagType;
    }

    public void setTagCode(String tagCode)
    {
        this.tagCode = tagCode;
    }

    public void setTagLevel(String tagLevel)
    {
        this.tagLevel = tagLevel;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public void setTagType(String tagType)
    {
        this.tagType = tagType;
    }
}
