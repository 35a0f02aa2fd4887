/*
 * Coroutine body that only stops the video call's heartbeat; it releases nothing and leaves the
 * activity open.
 */
package com.torvivex.justdating.activity.call

import kotlinx.coroutines.CoroutineScope

internal class VideoChatActivityMRtcEventHandlerOnUserOfflineClosure1x1x1(
    private val activity: VideoChatActivity
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.stopHeartBeat()
    }
}
