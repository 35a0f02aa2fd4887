/*
 * A no-op callback: calling it does nothing.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

internal object MissionScreenDefaultAddPhotoClick : Function0<Unit> {
    override fun invoke() {}
}
