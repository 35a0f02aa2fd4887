/*
 * Builds the add-comment screen as a full-size Scaffold. Its top bar, bottom bar and body each
 * come from a separate composable helper that is given the activity. One remembered FocusRequester
 * is shared by the launched focus effect and the bottom bar, so the effect acts on whatever the
 * bottom bar attaches it to.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.torvivex.justdating.ui.theme.ThemeColors

internal class AddProfileCommentScreen(private val activity: AddProfileCommentActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered so that recomposition keeps the same requester that both the effect and the
        // bottom bar hold.
        val focusRequester = remember { FocusRequester() }
        // Runs once for this composition, with the shared focus requester
        LaunchedEffect(Unit, AddProfileCommentFocusEffect(focusRequester))
        // imePadding shrinks the layout by the soft keyboard's height, so the bottom bar stays
        // visible above it.
        Scaffold(
            modifier = Modifier.fillMaxSize().imePadding(),
            topBar = { AddProfileCommentTopBar(activity).invoke() },
            bottomBar = { AddProfileCommentBottomBar(activity, focusRequester).invoke() },
            containerColor = ThemeColors.swatch40,
            content = { AddProfileCommentBody(activity).invoke(it) },
        )
    }
}
