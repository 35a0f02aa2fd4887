/*
 * Draws the bottom input bar of the add-profile-comment screen: a single-line text field bound to
 * the view model's comment flow, followed by an arrow button. Keystrokes go to an
 * AddProfileCommentInputChange handler and taps on the arrow go to an AddProfileCommentSendClick
 * handler, both built around the activity. The focus requester supplied by the caller lets outside
 * code move focus into the field.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCDrawable

/**
 * The focus requester is attached to the text field below. Calling requestFocus on it works only
 * after this bar has been composed, because Compose throws for a requester that is not yet
 * attached to any node.
 */
internal class AddProfileCommentBottomBar(
    private val activity: AddProfileCommentActivity,
    private val requester: FocusRequester
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    ThemeColors.swatch14,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val inputTextState = activity.viewModel.commentFlow.collectAsState()
            Box(modifier = Modifier.weight(1f)) {
                // The field is controlled: it shows only what commentFlow holds, so typed text
                // appears only after the change handler's update reaches that flow and recomposes
                // this bar. The decoration gets the same state and must call the inner field
                // lambda it is given, or the editable text is not drawn.
                BasicTextField(
                    value = readStateString(inputTextState),
                    onValueChange = AddProfileCommentInputChange(activity),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(ThemeColors.swatch10, RoundedCornerShape(16.dp))
                        .focusRequester(requester),
                    textStyle = TextStyle(
                        color = ThemeColors.swatch15,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    singleLine = true,
                    decorationBox = { AddProfileCommentInputDecoration(inputTextState).invoke(it) }
                )
            }
            Spacer(Modifier.width(8.dp))
            // The clickable box wraps only the arrow image, so the tap area matches the image
            // bounds.
            Box(modifier = Modifier.clickable(onClick = AddProfileCommentSendClick(activity))) {
                Image(
                    painter = toCDrawable(R.drawable.baseline_arrow_upward_24),
                    contentDescription = null
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun getStateText(state: State<String>): String {
            return readStateString(state)
        }

        /**
         * Reading value inside composition subscribes the caller to later emissions of the flow.
         */
        private fun readStateString(state: State<String>): String {
            return state.value
        }
    }
}
