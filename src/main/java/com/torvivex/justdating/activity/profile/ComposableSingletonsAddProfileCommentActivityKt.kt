/*
 * Holds two shared composable lambda instances for the add-comment activity. One wraps the empty
 * content object and the other wraps the tinted icon object, and both are created once when this
 * object loads.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAddProfileCommentActivityKt {
    internal var lambda1: (Composer, Int) -> Any? = composableLambdaInstance(124162456, false, ComposableSingletonsAddProfileCommentActivityKtEmptyContent)
    internal var lambda2: (Composer, Int) -> Any? = composableLambdaInstance(1566050758, false, ComposableSingletonsAddProfileCommentActivityKtLambda2)
}
