package com.torvivex.justdating.activity.guardian.favorability.screen

/** Maps a grid index to the key of the item at that index. */
class GiftListNullableItemKeyAtIndex(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Nullable items reach key unchanged, so key must accept null when the list holds nulls.
        return key(items[index])
    }
}
