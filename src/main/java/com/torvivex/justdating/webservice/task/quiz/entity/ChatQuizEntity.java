/*
 * Gson-mapped quiz payload: the quiz JSON array fills quizList and quiz_title fills quizTitle.
 * Either stays null when its key is absent, so check quizList before iterating it.
 */
package com.torvivex.justdating.webservice.task.quiz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatQuizEntity implements Serializable {

	@SerializedName("quiz")
	private List<QuizItem> quizList;
	@SerializedName("quiz_title")
	private String quizTitle;

	public List<QuizItem> getQuizList() {
		return quizList;
	}

	public String getQuizTitle() {
		return quizTitle;
	}

	public void setQuizList(List<QuizItem> quizList) {
		this.quizList = quizList;
	}

	public void setQuizTitle(String quizTitle) {
		this.quizTitle = quizTitle;
	}

}
