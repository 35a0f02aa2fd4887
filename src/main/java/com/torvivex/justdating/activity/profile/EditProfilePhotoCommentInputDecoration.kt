/*
 * Decoration box for the comment text field. It lays the inner field out at full width with 16dp
 * side padding, aligned to the start and centred vertically. Because it reads msg, the hint text
 * recomposes away as soon as the comment has content.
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
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

internal class EditProfilePhotoCommentInputDecoration(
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
            // Placeholder shown while the comment is empty
            if (msg.value.isEmpty()) {
                Text(
                    com.torvivex.justdating.R.string.justdating_string00002345.toCResString(),
                    color = ThemeColors.swatch12,
                    fontSize = 16.sp
                )
            }
            // The inner field is drawn after the placeholder, so it sits on top of it. Leaving
            // this call out would remove the editable text entirely.
            innerTextField()
        }
    }
}
