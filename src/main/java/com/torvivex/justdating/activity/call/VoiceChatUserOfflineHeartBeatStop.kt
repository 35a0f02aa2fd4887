/*
 * Coroutine body that only stops the voice call's heartbeat, leaving resources and the activity
 * untouched.
 */
package com.torvivex.justdating.activity.call

import kotlinx.coroutines.CoroutineScope

internal class VoiceChatUserOfflineHeartBeatStop(
    private val activity: VoiceChatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.stopHeartBeat()
    }
}
