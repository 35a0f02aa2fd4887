/*
 * Composable row content that shows an answer's text centred at 16 sp in a theme swatch colour.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.webservice.task.quiz.entity.AnswerItem

internal class BottomQuestionListAnswerLabel(
    private val answerItem: AnswerItem,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The row scope parameter is not used, so the text is placed as a plain child of the
        // surrounding row.
        Text(
            text = answerItem.answer,
            style = TextStyle(
                color = ThemeColors.swatch10,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
