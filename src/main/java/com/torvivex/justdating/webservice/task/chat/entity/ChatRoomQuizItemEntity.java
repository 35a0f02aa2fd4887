/*
 * Describes a quiz entry in a chat room: its id, title, sender and other user, a score with its
 * unit, a status, and success and failure texts. Every field is a String that Gson fills from its
 * JSON key. No method here parses or checks a value, so callers interpret score and status
 * themselves.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomQuizItemEntity implements Serializable {
    @SerializedName("failMsg")
    private String failMsg;

    @SerializedName("favorActionPlus")
    private String favorActionPlus;

    @SerializedName("otherUId")
    private String otherUId;

    @SerializedName("quizId")
    private String quizId;

    /**
     * Gson still accepts a JSON number under "score" and stores its text. A missing key leaves
     * null, not zero.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("sender")
    private String sender;

    /**
     * Held as text, so any check against it must be a string comparison with what the JSON
     * carried.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("successMsg")
    private String successMsg;

    @SerializedName("successSubMsg")
    private String successSubMsg;

    @SerializedName("title")
    private String title;

    /**
     * Stored apart from score, and nothing here joins the two.
     */
    @SerializedName("unit")
    private String unit;

    public String getFailMsg() {
        return failMsg;
    }

    public String getFavorActionPlus() {
        return favorActionPlus;
    }

    public String getOtherUId() {
        return otherUId;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getScore() {
        return score;
    }

    public String getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getSuccessSubMsg() {
        return successSubMsg;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public void setFavorActionPlus(String favorActionPlus) {
        this.favorActionPlus = favorActionPlus;
    }

    public void setOtherUId(String otherUId) {
        this.otherUId = otherUId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setSuccessSubMsg(String successSubMsg) {
        this.successSubMsg = successSubMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
