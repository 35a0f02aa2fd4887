/*
 * Ends a voice call: stops the heartbeat, shows the ending message, keeps it on screen for 2000
 * ms, then releases resources and finishes the activity.
 */
package com.torvivex.justdating.activity.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class VoiceChatRtcErrorShutdown(
    private val activity: VoiceChatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.stopHeartBeat()
        activity.showEndingMessage()
        delay(2000)
        activity.releaseResources()
        activity.finish()
    }
}
