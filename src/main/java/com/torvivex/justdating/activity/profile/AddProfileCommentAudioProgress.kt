/*
 * Computes playback progress as current position divided by duration, reading both states on each
 * call.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.State

internal class AddProfileCommentAudioProgress(
    private val duration: State<Int>,
    private val currentPosition: State<Int>
) : () -> Float {
    override fun invoke() = when {
        // Zero or negative duration gives 0f instead of dividing; 1500 of 3000 gives 0.5.
        duration.value > 0 ->
            currentPosition.value.toFloat() /
                duration.value
        else                      -> 0f
    }
}
