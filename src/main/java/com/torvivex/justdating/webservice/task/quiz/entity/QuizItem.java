package com.torvivex.justdating.webservice.task.quiz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One question of a chat quiz with the answers to choose from. */
public class QuizItem implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private List<AnswerItem> answer = new ArrayList<>();

    public String getId() { return id; }

    public String getQuestion() { return question; }

    /** Never null: a question without answers has an empty list. */
    public List<AnswerItem> getAnswer() { return answer == null ? new ArrayList<>() : answer; }
}
