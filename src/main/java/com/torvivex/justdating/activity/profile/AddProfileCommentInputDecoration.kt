/*
 * Wraps a text field's inner editor in a full-width box with horizontal padding, and shows a hint
 * string while the observed message is empty. The message state is read during composition, so
 * typing the first character recomposes and removes the hint.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

internal class AddProfileCommentInputDecoration(
    private val msg: State<String>
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Placeholder while nothing is typed
            if (msg.value.isEmpty())
                Text(
                    text = toCResString(R.string.justdating_string00002362),
                    color = ThemeColors.swatch12,
                    fontSize = 16.sp
                )
            // Placed after the hint so the editor draws on top of it; both are vertically centred
            // at the start.
            innerTextField()
        }
    }
}
