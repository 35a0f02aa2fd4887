/*
 * Lays out the photo-comment screen as a composable function object built from the activity and
 * the photo URL. The top bar and the comment bar receive the activity, the content slot receives
 * the URL, and imePadding lifts the whole Scaffold above the on-screen keyboard so the comment bar
 * stays in view while typing.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.torvivex.justdating.ui.theme.swatch40

/**
 * Screen content: top bar, comment input bar and the photo being commented on.
 */
internal class EditProfilePhotoCommentScreen(
    private val activity: EditProfilePhotoCommentActivity,
    private val photoUrl: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val focusManager = LocalFocusManager.current
        // Scaffold measures the top and bottom bars and passes their sizes as innerPadding, which
        // keeps the photo clear of both.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            containerColor = swatch40,
            topBar = { EditProfilePhotoCommentTopBar(activity).invoke() },
            bottomBar = {
                CommentBarContent(activity)
            },
            content = { innerPadding ->
                PhotoContent(innerPadding, photoUrl)
            }
        )
    }
}
