/*
 * Emits the photo note screen's app bar from an invokable composable that keeps a reference to its
 * activity. EditProfilePhotoCommentScreen builds one inside its topBar slot and invokes it at
 * once. The close action only calls finish, so leaving through it skips submitPhotoNotes and the
 * loading state that EditProfilePhotoCommentSendClick shows.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.torvivex.justdating.ui.theme.ThemeColors

/**
 * Top bar content: a centered title and a close action.
 */
internal class EditProfilePhotoCommentTopBar(
    private val activity: EditProfilePhotoCommentActivity
) : @Composable () -> Unit {
    /**
     * CenterAlignedTopAppBar is an experimental Material 3 API, so the opt-in is needed to call
     * it. The title uses swatch15 at 20 sp, and the icon shares that tint, while the container
     * colour comes from a colour resource rather than the theme object.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The bar colour matches the grey navigation bar set in onCreate.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    stringResource(id = com.torvivex.justdating.R.string.justdating_string_00000176),
                    color = ThemeColors.swatch15,
                    fontSize = 20.sp
                )
            },
            actions = {
                IconButton(
                    onClick = {
                        activity.finish()
                    }
                ) {
                    // An empty description gives screen readers no label for this button.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        tint = ThemeColors.swatch15
                    )
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = colorResource(com.torvivex.justdating.R.color.grey_3)
            )
        )
    }
}
