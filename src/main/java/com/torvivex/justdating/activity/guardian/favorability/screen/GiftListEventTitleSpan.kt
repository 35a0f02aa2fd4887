package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Lets the title row span four grid columns. */
internal object GiftListEventTitleSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Four is taken to be the full column count, so the title sits on a row by itself; a different
     * column count would need this changed too.
     */
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(4)
}
