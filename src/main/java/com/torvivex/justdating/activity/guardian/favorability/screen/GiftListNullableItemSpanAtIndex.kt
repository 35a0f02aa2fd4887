package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the item at that index. */
class GiftListNullableItemSpanAtIndex protected constructor() :
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Must be set, together with items, before the grid first asks for a span.
     */
    internal lateinit var span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>
    internal lateinit var items: List<Any?>
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // A bad index throws here rather than giving a default span.
        return span(scope, items[index])
    }
}
