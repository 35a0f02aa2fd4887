/*
 * Renders the gift at a grid index from the captured list, casting to a nullable gift before
 * display.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Shows the gift item at the given grid index. */
class GiftListScreenGiftListScreenInvokeLambdaInlinedItemsDefaultClosure1x1x1x2x4(private val items: List<Any?>) :
    @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // A null entry passes this cast but fails the !! check below, while a non-gift entry fails
        // the cast itself.
        val entity = items[index] as GiftItemEntity?
        displayGiftListItem(entity = entity!!)
    }
}
