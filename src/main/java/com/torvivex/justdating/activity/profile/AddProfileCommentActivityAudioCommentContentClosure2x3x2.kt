package com.torvivex.justdating.activity.profile

import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws nothing.
internal object AddProfileCommentActivityAudioCommentContentClosure2x3x2 : (DrawScope) -> Unit {
    /**
     * Returns at once, so the canvas is left unchanged on every call.
     */
    override fun invoke(scope: DrawScope) = Unit
}
