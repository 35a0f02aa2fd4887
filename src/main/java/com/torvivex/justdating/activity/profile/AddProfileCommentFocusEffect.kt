/*
 * Suspend callback, shaped for a launched effect, that asks the given requester for keyboard
 * focus; the scope argument is unused.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal class AddProfileCommentFocusEffect(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
