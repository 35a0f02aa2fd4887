/*
 * An empty composable, wrapped as the first shared lambda in the add-comment activity singletons.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAddProfileCommentActivityKtEmptyContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Draws nothing
    }
}
