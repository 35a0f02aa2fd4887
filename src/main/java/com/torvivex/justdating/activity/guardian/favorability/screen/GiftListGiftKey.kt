package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Key of a gift item in the grid: its gift id. */
internal object GiftListGiftKey : (GiftItemEntity) -> Any {
    /**
     * Lazy grid keys must be unique, so two entries with the same gift id in one list would clash.
     */
    override fun invoke(entity: GiftItemEntity): Any = entity.giftId
}
