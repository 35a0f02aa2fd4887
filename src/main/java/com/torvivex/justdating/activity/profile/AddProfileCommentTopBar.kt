/*
 * Emits the comment screen's app bar from an invokable composable that holds its activity, so the
 * close button can end that activity directly instead of taking a callback. The title string is
 * read from resources through toCResString. Like the close icon, it is tinted swatch10 over a
 * swatch40 container, so a recolouring has to change these values together.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

/**
 * Top bar for the comment screen: a centered title and a close action on the right.
 */
internal class AddProfileCommentTopBar(
    private val activity: AddProfileCommentActivity
) : @Composable () -> Unit {
    /**
     * CenterAlignedTopAppBar is an experimental Material 3 API, so this opt-in is what lets the
     * call compile. The close action calls only finish, not sendComment, so leaving this way
     * passes nothing on. The 16 dp end padding is set on the icon inside the button, not on the
     * button itself.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The title fills the bar width so that TextAlign.Center centers it within the whole bar,
        // not just within its own text.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = toCResString(R.string.justdating_string00002285),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    color = ThemeColors.swatch10,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            actions = {
                IconButton(
                    onClick = { activity.finish() },
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_close_white),
                            contentDescription = "close",
                            tint = ThemeColors.swatch10,
                            modifier = Modifier.padding(end = 16.dp)
                        )
                    }
                )
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = ThemeColors.swatch40
            )
        )
    }
}
