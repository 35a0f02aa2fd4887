/*
 * Turns a list index into a grid span by passing the scope and the item at that index to span.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Function2<LazyGridItemSpanScope, List的指定下标, GridItemSpan> ——— 表示获取指定下标的span
 */
class AgentWithoutDailySpGiftSpanAtIndex protected constructor() : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Both lateinit fields must be assigned before invoke, or access throws.
     */
    internal lateinit var items: List<Any?>
    internal lateinit var span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span.invoke(scope, items[index])
}
