package com.torvivex.justdating.activity.guardian.favorability.screen

/** Maps a grid index to the content type of the item at that index. */
class GiftListNullableItemContentTypeAtIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Null items are passed straight to contentType, which decides their type.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
