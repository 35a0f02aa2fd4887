package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the item at that index. */
class GiftListItemSpanAtIndex protected constructor() :
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Both fields must be set before the first call, or reading them throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>
    internal lateinit var items: List<Any>
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The index goes through items, so the span is chosen by the item, not by its position.
        return span(scope, items[index])
    }
}
