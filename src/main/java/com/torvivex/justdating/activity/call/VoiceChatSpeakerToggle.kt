/*
 * Sets the speaker from a view's selection state: a selected view turns the speaker on, and an
 * unselected one turns it off.
 */
package com.torvivex.justdating.activity.call

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class VoiceChatSpeakerToggle(
    private val view: View,
    private val activity: VoiceChatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read when the coroutine runs, not when this object is built.
        if (view.isSelected) {
            activity.enableSpeaker()
        } else {
            activity.disableSpeaker()
        }
    }
}
