/*
 * Composable lambda that returns zero insets on all four sides, for callers that want no inset
 * padding.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

internal object BottomDatingTipSheetInsets : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets {
        return WindowInsets(0, 0, 0, 0)
    }
}
