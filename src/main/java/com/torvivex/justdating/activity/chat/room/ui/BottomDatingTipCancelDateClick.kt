/*
 * Click handler that hides the bottom sheet in the given scope, then cancels the date match
 * through the view model.
 */
package com.torvivex.justdating.activity.chat.room.ui

import app.quiz.ChatRoomViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class BottomDatingTipCancelDateClick(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val viewModel: ChatRoomViewModel,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            // Completion also runs when the hide is cancelled, so this visibility check skips the
            // cancel if the sheet is still shown.
            if (!bottomSheetState.isVisible) {
                viewModel.cancelDateMatch()
            }
        }
    }
}
