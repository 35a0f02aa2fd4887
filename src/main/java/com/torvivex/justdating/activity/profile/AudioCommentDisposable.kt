/*
 * Pauses the activity's audio player, if one exists, when the owning disposable effect leaves
 * composition.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.DisposableEffectResult

class AudioCommentDisposable(
    private val activity: AddProfileCommentActivity
) : DisposableEffectResult {
    override fun dispose() {
        activity.audioPlayer?.pause()
    }
}
