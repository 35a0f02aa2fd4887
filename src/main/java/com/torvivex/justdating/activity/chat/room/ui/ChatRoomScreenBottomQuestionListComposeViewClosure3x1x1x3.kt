package com.torvivex.justdating.activity.chat.room.ui

import viewmodel.ChatRoomViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem
import com.torvivex.justdating.webservice.task.quiz.entity.QuizItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatRoomScreenBottomQuestionListComposeViewClosure3x1x1x3(
    private val viewModel: ChatRoomViewModel,
    private val coroutineScope: CoroutineScope,
    private val currentIndex: State<Int>,
    private val quizList: State<List<QuizItem>>,
    private val bottomSheetState: SheetState,
    private val onSubmit: (ChatRoomItemEntity, List<ChatReplyQuizItem>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Moves on to the next question; after the last one the sheet is hidden and the answers submitted.
        if (getCurrentIndex(currentIndex) < getQuizList(quizList).size - 1) {
            viewModel.showNextQuestion()
        } else {
            coroutineScope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                // Submits only once the hide has left the sheet invisible, so a cancelled hide
                // does not send the answers.
                if (!bottomSheetState.isVisible) {
                    viewModel.submitAnswers(onSubmit)
                }
            }
        }
    }
}
