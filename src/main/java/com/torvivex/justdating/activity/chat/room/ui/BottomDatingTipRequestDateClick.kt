package com.torvivex.justdating.activity.chat.room.ui

import app.quiz.ChatRoomViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class BottomDatingTipRequestDateClick(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val viewModel: ChatRoomViewModel,
) : () -> Unit {
    override fun invoke() {
        // Hiding is a suspending animation, so it needs a coroutine; the view model call waits for
        // its completion.
        coroutineScope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            // Runs after hide finishes or is cancelled; the date request goes out only if the sheet
            // really ended up hidden.
            if (!bottomSheetState.isVisible) {
                viewModel.requestDateMatch()
            }
        }
    }
}
