package com.torvivex.justdating.webservice.task.quiz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One answer a quiz question offers: its id and its text. */
public class AnswerItem implements Serializable {

    @SerializedName("answerId")
    private String answerId;
    @SerializedName("answer")
    private String answer;

    public String getAnswerId() { return answerId; }

    public String getAnswer() { return answer; }
}
