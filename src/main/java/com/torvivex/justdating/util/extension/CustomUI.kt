/*
 * Compose helpers: a back icon button that falls back to the host activity's onBackPressed, and a
 * grid-state extension that runs a callback as scrolling nears the last item.
 */
package com.torvivex.justdating.util.extension

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.base.BaseActivity

@Composable
fun NavigationBackIcon(onClick: (() -> Unit)? = null) {
    // Throws ClassCastException when not hosted in a BaseActivity.
    val context = LocalContext.current as BaseActivity
    // Without an onClick, the host activity's back handling runs.
    IconButton(onClick = onClick ?: context::onBackPressed) {
        Image(
            painter = painterResource(id = R.drawable.ic_nav_back),
            contentDescription = null
        )
    }
}

// Invokes the callback once the last visible item is within endOffset of the end of the grid
@Composable
fun LazyGridState.ScrollEnd(endOffset: Int = 0, callback: () -> Unit) {
    // check throws IllegalStateException for a negative offset.
    check(endOffset >= 0) { "endOffset should be at least 0!" }

    val totalItemsCount = layoutInfo.totalItemsCount
    val visibleItemsInfo = layoutInfo.visibleItemsInfo
    val lastVisibleItemIndex = visibleItemsInfo.lastOrNull()?.index ?: -1

    // With 20 items and endOffset 3, this turns true once index 16 is visible. An empty grid gives
    // -1 >= -1 - endOffset, which is true.
    val isApproachingEnd = lastVisibleItemIndex >= totalItemsCount - endOffset - 1

    // The effect restarts only when a key changes, so the callback runs again on a new item count
    // or callback while still near the end.
    LaunchedEffect(totalItemsCount, isApproachingEnd, callback) {
        if (!isApproachingEnd) return@LaunchedEffect

        callback()
    }
}
