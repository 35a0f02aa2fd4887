package com.torvivex.justdating.activity.chat.room.ui

import viewmodel.ChatRoomViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem

object ChatRoomScreen {

    /**
     * JvmStatic lets Java callers invoke this as a plain static method without going through
     * INSTANCE.
     */
    @JvmStatic
    fun bindBottomDatingTipComposeView(composeView: ComposeView, viewModel: ChatRoomViewModel) {
        composeView.apply {
            // Composition is disposed when the view tree's lifecycle owner is destroyed, not when
            // the view detaches, so the tip survives RecyclerView-style detach and reattach
            // without rebuilding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                showBottomDatingTip(viewModel)
            }
        }
    }

    @JvmStatic
    fun bindBottomQuestionListComposeView(composeView: ComposeView, viewModel: ChatRoomViewModel, onSubmit: (ChatRoomItemEntity, List<ChatReplyQuizItem>) -> Unit ) {
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                showBottomQuestionList(viewModel, onSubmit)
            }
        }
    }
}
