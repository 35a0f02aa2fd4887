/*
 * Hosts two Compose modal bottom sheets inside a View-based screen, attached through the
 * ChatRoomScreen entry points to a ComposeView and sharing one ChatRoomViewModel. The view model's
 * flows decide whether each sheet is in composition, and each sheet reports dismissal back to it.
 * The dating tip sheet shows fixed resources, text from contentFlow and two buttons whose click
 * handlers come from factory functions. The quiz sheet pages through quizzesFlow using
 * currentIndexFlow and highlights the choice stored in answersFlow. Once the current question has
 * an answer it shows a confirm button, and the onSubmit callback is passed from the bind method
 * down to that button's handler.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quiz.ChatRoomViewModel
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCDrawable
import com.torvivex.justdating.util.extension.toCResString
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem

object ChatRoomScreen {

    @JvmStatic
    fun bindBottomDatingTipComposeView(composeView: ComposeView, viewModel: ChatRoomViewModel) {
        composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed rather
            // than when the view detaches from its window, so the sheet survives detach and
            // reattach within that lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomDatingTipComposeView(viewModel)
            }
        }
    }

    @JvmStatic
    fun bindBottomQuestionListComposeView(composeView: ComposeView, viewModel: ChatRoomViewModel, onSubmit: (ChatRoomItemEntity?, List<ChatReplyQuizItem>) -> Unit) {
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomQuestionListComposeView(viewModel, onSubmit)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomDatingTipComposeView(viewModel: ChatRoomViewModel) {
    // skipPartiallyExpanded = true removes the half-open state, so the sheet opens fully expanded
    // and never rests half open.
    val bottomSheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists in composition only while this flow emits true. Dismissing by swipe or
    // scrim goes through viewModel.dismissDateMatch, so the view model owns the visible state.
    val isShow by viewModel.dateMatchVisibleFlow.collectAsState()
    // This scope belongs to the composition and is handed, together with the sheet state, to the
    // click handler factories below. Coroutines launched in it are cancelled when this composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept as a State and read through .value inside the Box, so a new value from contentFlow
    // recomposes the text without reopening the sheet.
    val datingContent = viewModel.contentFlow.collectAsState()

    if (isShow) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.dismissDateMatch() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .statusBarsPadding(),
            sheetState = bottomSheetState,
            containerColor = ThemeColors.swatch38,
            contentColor = ThemeColors.swatch38,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // The gradient background is applied before the vertical padding, so it also fills the
            // 32 dp bands above and below the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                ThemeColors.swatch11,
                                ThemeColors.swatch38
                            )
                        )
                    )
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = R.drawable.justdating_img00140.toCDrawable(),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = R.string.justdating_string00002298.toCResString(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = ThemeColors.swatch21,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Text(
                    text = R.string.justdating_string00002299.toCResString(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    style = TextStyle(
                        color = ThemeColors.swatch17,
                        fontSize = 16.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The horizontal gradient starts and ends on the same swatch with a different one
                // in the middle. The Box's TopStart alignment is overridden for its text by
                // align(Alignment.Center).
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    ThemeColors.swatch02,
                                    ThemeColors.swatch48,
                                    ThemeColors.swatch02
                                )
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = datingContent.value,
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.Center),
                        style = TextStyle(
                            color = Color(0xFFFEFAC7),
                            fontSize = 18.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Both children use weight(1f), so they split the width left after padding and
                // spacing. On a 360 dp wide sheet that is 360 − 32 − 8 = 320 dp, giving 160 dp
                // each.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The onClick lambda is returned by a factory that receives the scope, sheet
                    // state and view model. It is rebuilt on every recomposition of this row.
                    Button(
                        onClick = BottomDatingTipRequestDateClick(
                            coroutineScope,
                            bottomSheetState,
                            viewModel
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ThemeColors.swatch48
                        )
                    ) {
                    }
                    // A clickable Surface gets a handler built from the same three arguments as
                    // the button beside it, while keeping the same 48 dp height and rounded shape.
                    Surface(
                        onClick = BottomDatingTipCancelDateClick(
                            coroutineScope,
                            bottomSheetState,
                            viewModel
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        shape = RoundedCornerShape(24.dp)
                    ) {
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomQuestionListComposeView(
    viewModel: ChatRoomViewModel,
    onSubmit: (ChatRoomItemEntity?, List<ChatReplyQuizItem>) -> Unit
) {
    // Unlike the dating tip sheet, this uses the imported rememberModalBottomSheetState, which
    // behaves the same way. It also opens only fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Same pattern as the dating tip sheet: visibility comes from the view model, and dismissal is
    // reported back through dismissQuiz.
    val isShow by viewModel.quizDialogVisibleFlow.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // All four quiz flows are read as State objects. Some of these objects, not their current
    // values, are handed to the click and label factories, which can then read the value in effect
    // when they run.
    val quizTitle = viewModel.quizTitleFlow.collectAsState()
    val quizList = viewModel.quizzesFlow.collectAsState()
    val currentIndex = viewModel.currentIndexFlow.collectAsState()
    val myAnswerList = viewModel.answersFlow.collectAsState()

    // While the flow is false the whole sheet, including every index lookup below, is left out of
    // composition.
    if (isShow) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.dismissQuiz() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .statusBarsPadding(),
            sheetState = bottomSheetState,
            containerColor = ThemeColors.swatch11,
            contentColor = ThemeColors.swatch11,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // As in the other sheet, the background comes before the padding, so the gradient also
            // covers the 24 dp sides and 32 dp ends.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                ThemeColors.swatch11,
                                Color(0xFFB10C52)
                            )
                        )
                    )
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = quizTitle.value,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = ThemeColors.swatch10,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The displayed counter is one-based: index 0 in a list of 5 quizzes shows
                // "(1/5)", and the last question shows "(5/5)".
                Text(
                    text = "(${currentIndex.value + 1}/${quizList.value.size})",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = ThemeColors.swatch10,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextMotion.Animated
                // This lookup needs currentIndexFlow to be a valid index into quizzesFlow, so an
                // empty quiz list cannot be shown. A null question is shown as empty text.
                val question = quizList.value[currentIndex.value].question ?: ""
                Text(
                    text = question,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = ThemeColors.swatch26,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One button is created for each answer of the current quiz. When the index
                    // changes, the list is rebuilt from the new quiz's answers.
                    quizList.value[currentIndex.value].answer.forEach {
                        // The handler receives the State for the index rather than its value,
                        // along with the answer item this button stands for.
                        ElevatedButton(
                            onClick = BottomQuestionListAnswerClick(
                                viewModel,
                                it,
                                currentIndex
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 56.dp),
                            shape = RoundedCornerShape(28.dp),
                            // The chosen answer is raised above the others
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = if (myAnswerList.value[currentIndex.value].answer == it.answerId) {
                                    4.dp
                                } else {
                                    0.dp
                                }
                            ),
                            colors = ButtonDefaults.buttonColors().copy(
                                containerColor = if (myAnswerList.value[currentIndex.value].answer == it.answerId) {
                                    Color(0xFFB10C52)
                                } else {
                                    ThemeColors.swatch14
                                }
                            ),
                            content = { BottomQuestionListAnswerLabel(it).invoke(this) }
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // While the current question has no answer, or an empty one, a blank 56 dp
                    // spacer takes the confirm button's minimum height, so the sheet keeps that
                    // height.
                    if (myAnswerList.value[currentIndex.value].answer.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(56.dp))
                    } else {
                        // This handler is the only place in this file where onSubmit goes. It also
                        // gets the scope, sheet state and the index and quiz State objects.
                        ElevatedButton(
                            onClick = BottomQuestionListConfirmClick(
                                viewModel,
                                coroutineScope,
                                currentIndex,
                                quizList,
                                bottomSheetState,
                                onSubmit
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 56.dp),
                            shape = RoundedCornerShape(28.dp),
                            colors = ButtonDefaults.buttonColors().copy(
                                containerColor = ThemeColors.swatch26
                            ),
                            content = { BottomQuestionListConfirmLabel(
                                currentIndex,
                                quizList
                            ).invoke(this) }
                        )
                    }
                }
                // Bottom spacing matches the dating tip sheet's closing 32 dp spacer.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
