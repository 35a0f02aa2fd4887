/*
 * Shows a title in medium weight at 17 sp and a theme color, with its text read from a string
 * resource.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

internal object ComposableSingletonsEditProfilePhotoCommentActivityKtLambda1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the text comes from resources. Weight, color and size are fixed here, so changing
        // how the title looks means editing this call.
        Text(
            R.string.justdating_string00002344.toCResString(),
            fontWeight = FontWeight.Medium,
            color = ThemeColors.swatch10,
            fontSize = 17.sp,
        )
    }
}
