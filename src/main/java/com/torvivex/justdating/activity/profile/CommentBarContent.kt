/*
 * Draws the bottom comment bar: a rounded row holding a single-line text field that takes the
 * remaining width, followed by a clickable upward arrow. The field shows the view model's comment
 * state and passes each edit to EditProfilePhotoCommentInputChange, so the shown text follows that
 * flow rather than the keystrokes themselves. A LaunchedEffect receives the field's FocusRequester
 * once on entry, and tapping the arrow runs EditProfilePhotoCommentSendClick with the activity.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.swatch10
import com.torvivex.justdating.ui.theme.swatch14
import com.torvivex.justdating.ui.theme.swatch15
import com.torvivex.justdating.util.extension.toCDrawable

/**
 * Bottom comment bar: a single-line input that fills the row and a send arrow. Text comes only
 * from the view model's commentFlow, so typing shows only after onValueChange updates that flow.
 */
@Composable
fun CommentBarContent(activity: EditProfilePhotoCommentActivity) {
    // collectAsState recomposes the bar each time the flow emits; the same state object also goes
    // to the decoration box, so the input and its decoration always read one value.
    val commentTextState: State<String> = activity.viewModel.commentFlow.collectAsState()
    // remember keeps one FocusRequester across recompositions; a fresh one on each pass would no
    // longer be the one bound to the field and handed to the effect.
    val textFieldFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, the effect starts once when the bar enters composition, is not restarted by
    // recomposition and is cancelled when the bar leaves.
    LaunchedEffect(
        key1 = Unit,
        block = EditProfilePhotoCommentFocusEffect(textFieldFocusRequester)
    )

    // The 72 dp height minus 16 dp padding on top and bottom leaves 40 dp inside, exactly the text
    // field's height, so the field fills the row vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(
                color = swatch14,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all width left over after the arrow's own width and the 8 dp
        // spacer.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The requester only acts on this field through the focusRequester modifier below;
            // effects run after the first composition, so the binding already exists when the
            // effect gets it.
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        color = swatch10,
                        RoundedCornerShape(size = 16.dp)
                    )
                    .focusRequester(textFieldFocusRequester),
                value = commentTextState.value,
                onValueChange = EditProfilePhotoCommentInputChange(activity),
                singleLine = true,
                textStyle = TextStyle(
                    color = swatch15,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                decorationBox = { EditProfilePhotoCommentInputDecoration(commentTextState).invoke(it) }
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The clickable has no size of its own, so the tap area is just the arrow image's bounds.
        Box(
            modifier = Modifier.clickable(
                onClick = EditProfilePhotoCommentSendClick(activity)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            Image(painter = R.drawable.baseline_arrow_upward_24.toCDrawable(), contentDescription = null)
        }
    }
}
