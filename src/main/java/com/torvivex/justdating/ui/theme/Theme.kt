/*
 * Wraps content in MaterialTheme, choosing the default dark scheme or a light scheme whose
 * primary, secondary and background all use one swatch.
 */
package com.torvivex.justdating.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val darkColors = darkColorScheme()

private val lightColors = lightColorScheme(
    primary = ThemeColors.swatch40,
    secondary = ThemeColors.swatch40,
    background = ThemeColors.swatch40
)

/**
 * darkTheme defaults to false, so callers get the light scheme unless they pass true.
 */
@Composable
fun JustDatingTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColors else lightColors,
        content = content
    )
}
