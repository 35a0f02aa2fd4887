/*
 * Renders the scrollable main area of the add-profile-comment screen from two flows on the
 * activity's view model. The hint flow supplies the heading, a fixed string resource sits beneath
 * it, and the type flow picks which of the activity's content composables fills the area below.
 * Both flows are collected as Compose state, so a new emission recomposes the body and can swap
 * the content area with no other call needed.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

/**
 * Implements the composable function type, so an instance can be passed straight into a
 * (PaddingValues) -> Unit content slot. The activity reference is its only route to the view model
 * and to the content composables.
 */
internal class AddProfileCommentBody(
    private val activity: AddProfileCommentActivity,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        composeBody(innerPadding)
    }

    @Composable
    private fun composeBody(
        innerPadding: PaddingValues,
    ) {
        // Remembered so the scroll offset survives the recompositions that either flow triggers.
        val scrollState = rememberScrollState()
        val commentTypeState = activity.viewModel.typeFlow.collectAsState()
        val titleState = activity.viewModel.hintFlow.collectAsState()
        // Padding comes before verticalScroll, so the insets stay fixed around the viewport and
        // only the content inside them scrolls.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(innerPadding)
                .verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading follows hintFlow rather than a resource, so it changes whenever the
                // view model emits a new hint.
                Text(
                    text = readCommentText(titleState),
                    color = ThemeColors.swatch10,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = toCResString(R.string.justdating_string00002352),
                    color = ThemeColors.swatch10,
                    fontSize = 16.sp
                )
                Spacer(Modifier.height(16.dp))
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The content area depends on the selected comment type
                    when (readCommentType(commentTypeState)) {
                        AddCommentType.PHOTO -> {
                            activity.PhotoCommentContent(activity.viewModel)
                        }

                        AddCommentType.AUDIO -> {
                            activity.AudioCommentContent(activity.viewModel)
                        }

                        // These four types share one text-entry content. Any type not listed here
                        // leaves the area empty.
                        AddCommentType.CHAT_TOPIC, AddCommentType.DATING_PREFER, AddCommentType.JOB, AddCommentType.BRIEF -> {
                            activity.TextCommentContent(activity.viewModel)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Reading state.value during composition registers the read, so the calling composable
         * recomposes when the flow emits.
         */
        private fun readCommentType(state: State<AddCommentType>): AddCommentType {
            return state.value
        }

        private fun readCommentText(state: State<String>): String {
            return state.value
        }
    }
}
