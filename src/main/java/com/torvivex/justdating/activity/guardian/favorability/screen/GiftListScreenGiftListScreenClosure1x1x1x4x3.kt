/*
 * Renders a gallery event's title as one lazy grid item, reading the title from the event captured
 * at construction each time it is invoked.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torvivex.justdating.webservice.task.gift.entity.GiftGalleryEventItemEntity

/** Shows the title of a gallery event as a grid row. */
internal class GiftListScreenGiftListScreenClosure1x1x1x4x3(
    val eventItem: GiftGalleryEventItemEntity,
) :
    @Composable LazyGridItemScope.() -> Unit {
    /**
     * The grid item scope it receives goes unused.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        val title = eventItem.title
        displayGiftListTitleItem(title = title)
    }
}
