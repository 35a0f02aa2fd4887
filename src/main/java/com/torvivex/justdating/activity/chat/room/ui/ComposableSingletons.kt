/*
 * Holds four composable lambdas as static fields of a nested object, so each is created once and
 * the same instance is reused wherever it is passed. Two of them render nothing. One is a centered
 * 16sp label meant for a row slot. The last is a centered label on a rounded box with a horizontal
 * gradient.
 */
package com.torvivex.justdating.activity.chat.room.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

object ComposableSingletons {
    object ChatRoomScreenKt {
        // Renders nothing
        @JvmField
        val lambda1: @Composable () -> Unit = {}

        /**
         * The RowScope receiver lets this fill a row content slot directly, and only its text and
         * colour come from the shared theme.
         */
        @JvmField
        val lambda2: @Composable RowScope.() -> Unit = {
            Text(
                text = toCResString(R.string.justdating_string00002300),
                style = TextStyle(
                    color = ThemeColors.swatch12,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
        }

        /**
         * The box fills whatever space its caller gives it. The 24dp rounded background is drawn
         * before the padding, so the gradient spans the whole box and the 16dp horizontal padding
         * only insets the text.
         */
        @JvmField
        val lambda3: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(ThemeColors.swatch28, ThemeColors.swatch32)
                        ),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = toCResString(R.string.justdating_string00002301),
                    style = TextStyle(
                        color = ThemeColors.swatch10,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        // Renders nothing
        @JvmField
        val lambda4: @Composable () -> Unit = {}
    }
}
