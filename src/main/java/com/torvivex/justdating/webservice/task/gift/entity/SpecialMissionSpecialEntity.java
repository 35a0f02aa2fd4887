/*
 * Holds one special-mission record as Gson reads it from a JSON response, binding each field to
 * its JSON key with @SerializedName and exposing it through a plain getter and setter. Because the
 * class is Serializable, the gift and agent objects it references must also be serializable when
 * an instance is written with Java serialization.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills the fields by reflection, so a key missing from the JSON leaves its field at the Java
 * default: null for strings and nested objects, 0 for numbers.
 */
public class SpecialMissionSpecialEntity implements Serializable {
    @SerializedName("special_task_id")
    private String specialTaskId;

    @SerializedName("dt")
    private String dt;

    /**
     * A long, so timestamp values above 2,147,483,647 still parse without overflow.
     */
    @SerializedName("expire_ts")
    private long expireTs;

    @SerializedName("gain_qty")
    private int gainQty;

    @SerializedName("gain_dt")
    private String gainDt;

    /**
     * The key holds a nested JSON object that Gson builds into a GiftItemEntity, just as agent
     * below becomes an AgentSettingEntity; a null or absent key leaves the field null.
     */
    @SerializedName("gift")
    private GiftItemEntity gift;

    @SerializedName("rs_flag")
    private int rsFlag;

    @SerializedName("pic")
    private String pic;

    /**
     * This key is camel case, unlike the snake case keys above, so it must match "sPic" exactly.
     */
    @SerializedName("sPic")
    private String sPic;

    @SerializedName("words")
    private String words;

    @SerializedName("evaluate")
    private int evaluate;

    @SerializedName("review")
    private int review;

    @SerializedName("agent")
    private AgentSettingEntity agent;

    private int rating;

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public long getExpireTs() {
        return expireTs;
    }

    public void setExpireTs(long expireTs) {
        this.expireTs = expireTs;
    }

    public int getGainQty() {
        return gainQty;
    }

    public void setGainQty(int gainQty) {
        this.gainQty = gainQty;
    }

    public String getGainDt() {
        return gainDt;
    }

    public void setGainDt(String gainDt) {
        this.gainDt = gainDt;
    }

    public GiftItemEntity getGift() {
        return gift;
    }

    public void setGift(GiftItemEntity gift) {
        this.gift = gift;
    }

    public int getRsFlag() {
        return rsFlag;
    }

    public void setRsFlag(int rsFlag) {
        this.rsFlag = rsFlag;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String s) {
        this.sPic = s;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public AgentSettingEntity getAgent() {
        return agent;
    }

    public void setAgent(AgentSettingEntity agent) {
        this.agent = agent;
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getSpecialTaskId() {
        return specialTaskId;
    }

    public void setSpecialTaskId(String specialTaskId) {
        this.specialTaskId = specialTaskId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
