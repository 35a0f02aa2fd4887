/*
 * Click handler that passes the chosen answer to the view model with the question index read from
 * state at click time, not at construction.
 */
package com.torvivex.justdating.activity.chat.room.ui

import app.quiz.ChatRoomViewModel
import androidx.compose.runtime.State
import com.torvivex.justdating.webservice.task.quiz.entity.AnswerItem

internal class BottomQuestionListAnswerClick(
    private val viewModel: ChatRoomViewModel,
    private val answerItem: AnswerItem,
    private val currentIndex: State<Int>,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectAnswer(currentIndex.value, answerItem)
    }
}
