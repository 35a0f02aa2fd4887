/*
 * Provides one shared, stateless drawing callback wherever a DrawScope lambda is expected.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws nothing.
internal object AddProfileCommentAudioStopIndicator : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit
}
