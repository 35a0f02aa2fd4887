/*
 * Draws the same resource icon and tint as the add-comment activity's icon object, with a null
 * content description so accessibility services treat it as decorative.
 */
package com.torvivex.justdating.activity.profile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCDrawable

internal object ComposableSingletonsEditProfilePhotoCommentActivityKtLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            2131231632.toCDrawable(),
            null,
            tint = ThemeColors.swatch10,
        )
    }
}
