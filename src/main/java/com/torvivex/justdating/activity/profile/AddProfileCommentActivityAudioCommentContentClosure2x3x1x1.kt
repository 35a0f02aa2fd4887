package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.State

internal class AddProfileCommentActivityAudioCommentContentClosure2x3x1x1(
    private val duration: State<Int>,
    private val currentPosition: State<Int>
) : () -> Float {
    /**
     * Returns playback progress as a fraction, for example 1500 of 3000 ms gives 0.5. A zero
     * duration yields 0 instead of dividing by zero.
     */
    override fun invoke() = when {
        AddProfileCommentActivity.audioDuration(duration) > 0 ->
            AddProfileCommentActivity.currentPosition(currentPosition).toFloat() /
                AddProfileCommentActivity.audioDuration(duration)
        else                      -> 0f
    }
}
