package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Key of a gift item in the grid: its gift id. */
internal object GiftListEventGiftKey : Function1<GiftItemEntity, Any> {
    /**
     * Same key rule as other gift items: keys must stay unique across the whole grid, titles
     * included.
     */
    override fun invoke(entity: GiftItemEntity): Any = entity.giftId
}
