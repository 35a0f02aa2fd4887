package com.torvivex.justdating.helper

/**
 * Callback for ensurePermission that does nothing with the result.
 */
internal object AudioRecorderNoOpPermissionCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) = acceptResult(p1)

    // Nothing to do when the result arrives.
    fun acceptResult(turn: Unit) {
    }
}
