package com.torvivex.justdating.activity.guardian.favorability.screen

/** Content type of the title row. */
internal object GiftListEventTitleContentType : (() -> String) {
    /**
     * Kept apart from "item" so title rows are never reused as gift cells.
     */
    override fun invoke(): String {
        return "title"
    }
}
