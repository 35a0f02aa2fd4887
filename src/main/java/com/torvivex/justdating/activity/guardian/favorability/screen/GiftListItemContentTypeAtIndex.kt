package com.torvivex.justdating.activity.guardian.favorability.screen

/** Maps a grid index to the content type of the item at that index. */
class GiftListItemContentTypeAtIndex(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // A null content type is allowed and is passed on to the grid unchanged.
        return contentType(items[index])
    }
}
