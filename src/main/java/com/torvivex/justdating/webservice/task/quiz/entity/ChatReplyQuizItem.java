package com.torvivex.justdating.webservice.task.quiz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The answer given to one quiz question, sent in the "quiz" field of the reply: question id and answer id. */
public class ChatReplyQuizItem implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("answer")
    private String answer;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getAnswer() { return answer; }

    public void setAnswer(String answer) { this.answer = answer; }
}
