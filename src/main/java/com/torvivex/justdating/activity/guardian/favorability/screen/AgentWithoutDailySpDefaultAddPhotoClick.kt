/*
 * Does nothing when invoked; serves as a zero-argument no-op callback.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

/**
 * 空操作回调。
 */
internal object AgentWithoutDailySpDefaultAddPhotoClick : Function0<Unit> {
    override fun invoke() {}
}
