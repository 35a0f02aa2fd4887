/*
 * Builds a cached title background: a radial gradient from swatch18 to swatch35, drawn behind the
 * content as a rounded rectangle with 12dp corners.
 */
package com.torvivex.justdating.activity.guardian.rank.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.torvivex.justdating.ui.theme.ThemeColors

internal object GuardianRankingTitleBackground : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawContext: CacheDrawScope): DrawResult {
        // The gradient centre is the bottom middle of the area. For a 200×40 area it is (100, 40)
        // with radius 100, so the top corners fade to the outer colour.
        val centerX = drawContext.size.width * 0.5f
        val centerY = drawContext.size.height * 1f

        // The brush is created in the cache block, so it is rebuilt only when the cache is
        // invalidated, for example when the size changes, not on every frame.
        val gradientBrush = Brush.radialGradient(
            colors = listOf(ThemeColors.swatch18, ThemeColors.swatch35),
            center = Offset(centerX, centerY),
            radius = drawContext.size.width * 0.5f
        )

        return drawContext.onDrawBehind {
            val cornerRadius = 12.dp.toPx()
            drawRoundRect(
                brush = gradientBrush,
                cornerRadius = CornerRadius(
                    cornerRadius,
                    cornerRadius
                ),
            )
        }
    }
}
