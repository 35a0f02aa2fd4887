/*
 * Confirm click for a quiz shown one question at a time. The index and question list are read from
 * Compose state on each click, and onSubmit is passed on to the view model's submit call.
 */
package com.torvivex.justdating.activity.chat.room.ui

import app.quiz.ChatRoomViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem
import com.torvivex.justdating.webservice.task.quiz.entity.QuizItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class BottomQuestionListConfirmClick(
    private val viewModel: ChatRoomViewModel,
    private val coroutineScope: CoroutineScope,
    private val currentIndex: State<Int>,
    private val quizList: State<List<QuizItem>>,
    private val bottomSheetState: SheetState,
    private val onSubmit: (ChatRoomItemEntity?, List<ChatReplyQuizItem>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Moves on to the next question; after the last one the sheet is hidden and the answers submitted.
        if (currentIndex.value < quizList.value.size - 1) {
            // With three questions, indexes 0 and 1 advance and index 2 submits. An empty list
            // gives a bound of -1, so a click submits at once.
            viewModel.nextQuestion()
        } else {
            coroutineScope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                // Skipped if the hide was cancelled and the sheet is still shown.
                if (!bottomSheetState.isVisible) {
                    viewModel.submitQuiz(onSubmit)
                }
            }
        }
    }
}
