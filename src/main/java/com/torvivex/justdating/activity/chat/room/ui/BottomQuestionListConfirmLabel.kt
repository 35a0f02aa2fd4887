/*
 * Draws a centered 16sp label in a row, choosing between two string resources by comparing the
 * current question index with the quiz list size; both are read from Compose State, so changes
 * recompose it.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.util.extension.toCResString
import com.torvivex.justdating.webservice.task.quiz.entity.QuizItem

internal class BottomQuestionListConfirmLabel(
    private val currentIndex: State<Int>,
    private val quizList: State<List<QuizItem>>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Every question but the last one shows the "next" label
        Text(
            text = if (currentIndex.value < quizList.value.size - 1) {
                toCResString(R.string.justdating_string00001071)
            } else {
                toCResString(R.string.justdating_string00000084)
            },
            style = TextStyle(
                color = Color(0xFF642844),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
