package com.torvivex.justdating.activity.guardian.favorability.screen

/** Content type of the title row. */
internal object GiftListScreenGiftListScreenClosure1x1x1x4x2 : (() -> String) {
    /**
     * Kept apart from "item" so title rows are never reused as gift cells.
     */
    override fun invoke(): String {
        return "title"
    }
}
