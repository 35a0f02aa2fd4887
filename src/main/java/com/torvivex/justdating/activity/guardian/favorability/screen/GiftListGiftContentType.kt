package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

/** Content type of a gift item in the grid. */
internal object GiftListGiftContentType : (GiftItemEntity) -> Any {
    /**
     * Every gift item shares this one content type, so the grid can reuse their compositions for
     * each other.
     */
    override fun invoke(entity: GiftItemEntity): Any {
        return "item"
    }
}
