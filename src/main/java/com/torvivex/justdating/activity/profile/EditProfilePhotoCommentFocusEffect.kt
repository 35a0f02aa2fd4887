/*
 * Runs as a suspend block that requests focus through the given FocusRequester and ignores its
 * scope argument.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class EditProfilePhotoCommentFocusEffect(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
