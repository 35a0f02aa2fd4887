package com.torvivex.justdating.activity.guardian.favorability.screen

/** Maps a grid index to the key of the item at that index. */
class GiftListItemKeyAtIndex(private val key: Function1<Any, Any>, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An index outside the list throws, so the grid's item count must equal items.size.
        return key(items[index])
    }
}
