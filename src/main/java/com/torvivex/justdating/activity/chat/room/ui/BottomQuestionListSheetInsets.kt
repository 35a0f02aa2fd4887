/*
 * Composable lambda that yields empty insets, zero on every side, for callers that want no inset
 * padding.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

internal object BottomQuestionListSheetInsets : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets {
        return WindowInsets(0, 0, 0, 0)
    }
}
