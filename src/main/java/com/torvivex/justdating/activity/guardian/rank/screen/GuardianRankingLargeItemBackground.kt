/*
 * Fills the whole draw area with the given brush as a rounded rectangle.
 */
package com.torvivex.justdating.activity.guardian.rank.screen

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class GuardianRankingLargeItemBackground(private val brush: Brush) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The radius is converted from dp on every draw using the scope's density. For
            // example, 16dp becomes 32px at density 2.
            val cornerRadius = 16.dp.toPx()
            drawRoundRect(
                brush = brush,
                cornerRadius = CornerRadius(
                    cornerRadius,
                    cornerRadius
                ),
            )
        }
    }
}
