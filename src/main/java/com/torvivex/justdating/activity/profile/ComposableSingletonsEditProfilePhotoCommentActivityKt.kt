/*
 * Holds two shared composable lambda instances for the photo-comment edit activity, wrapping the
 * title text object and the tinted icon object. Each instance is built once with its own fixed
 * key.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsEditProfilePhotoCommentActivityKt {
    internal var `lambda-1`: (Composer, Int) -> Any? = composableLambdaInstance(952574072, false, ComposableSingletonsEditProfilePhotoCommentActivityKtLambda1)
    internal var `lambda-2`: (Composer, Int) -> Any? = composableLambdaInstance(1942995878, false, ComposableSingletonsEditProfilePhotoCommentActivityKtLambda2)
}
