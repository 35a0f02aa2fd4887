package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Content type of a gift item in the grid. */
internal object GiftListEventGiftContentType : Function1<GiftItemEntity, Any> {
    /**
     * Matches the "item" type used elsewhere, so gift cells under any title can be reused for one
     * another.
     */
    override fun invoke(entity: GiftItemEntity): Any {
        return "item"
    }
}
