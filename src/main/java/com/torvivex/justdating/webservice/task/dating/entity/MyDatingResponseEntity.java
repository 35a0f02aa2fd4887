/*
 * Extends ResponseEntity with values Gson reads from the top level of the same response: a like
 * count, a next-date string, top_minute, top_cost, post_cost, winedrop and two long values for
 * free posting. It holds no logic, and every field has a plain getter and setter. Missing keys
 * leave numbers at 0 and nextDate null.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class MyDatingResponseEntity<R> extends ResponseEntity<R> {

    /**
     * The JSON key uLikes maps to likes.
     */
    @SerializedName("uLikes")
    private int likes;

    @SerializedName("nextDate")
    private String nextDate;

    @SerializedName("top_minute")
    private int topMinute;

    @SerializedName("top_cost")
    private int topCost;

    /**
     * post_cost is exposed as needLikes, so the Java name and the JSON key differ; keep the
     * annotation if the field is renamed.
     */
    @SerializedName("post_cost")
    private int needLikes;

    @SerializedName("winedrop")
    private int wineDrop;

    /**
     * These two are long, unlike the int fields, so values above 2,147,483,647 parse without
     * overflow. Their units are not set here.
     */
    @SerializedName("free_post_ts")
    private long freePostTts;

    @SerializedName("free_post_cd")
    private long freePostWaitTime;

    public long getFreePostTts() {
        return freePostTts;
    }

    public long getFreePostWaitTime() {
        return freePostWaitTime;
    }

    public int getLikes() {
        return likes;
    }

    public int getNeedLikes() {
        return needLikes;
    }

    public String getNextDate() {
        return nextDate;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopMinute() {
        return topMinute;
    }

    public int getWineDrop() {
        return wineDrop;
    }

    public void setFreePostTts(long freePostTts) {
        this.freePostTts = freePostTts;
    }

    public void setFreePostWaitTime(long freePostWaitTime) {
        this.freePostWaitTime = freePostWaitTime;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNeedLikes(int needLikes) {
        this.needLikes = needLikes;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopMinute(int topMinute) {
        this.topMinute = topMinute;
    }

    public void setWineDrop(int wineDrop) {
        this.wineDrop = wineDrop;
    }

}
