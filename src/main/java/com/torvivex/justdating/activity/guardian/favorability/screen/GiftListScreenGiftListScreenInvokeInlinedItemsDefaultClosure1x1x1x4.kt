/*
 * Renders the gift at a grid index by looking it up in the list captured at construction and
 * passing it to displayGiftListItem.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Shows the gift item at the given grid index. */
class GiftListScreenGiftListScreenInvokeInlinedItemsDefaultClosure1x1x1x4(private val items: List<Any?>) :
    @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // A null or non-gift entry at this index makes the cast throw, as does an index outside
        // the list.
        val entity = items[index] as GiftItemEntity
        displayGiftListItem(entity = entity)
    }
}
