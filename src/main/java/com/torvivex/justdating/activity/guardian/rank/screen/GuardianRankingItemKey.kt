/*
 * Adapts a key function that takes an index and an item into the index-only form a lazy list
 * expects, looking up the item first.
 */
package com.torvivex.justdating.activity.guardian.rank.screen

import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianItemData

/**
 * 這樣 Compose 就能知道每個 item 的正確唯一鍵值，而不只是位置。
 * */
class GuardianRankingItemKey(
    private val key: (Int, GuardianItemData) -> Any,
    private val items: List<GuardianItemData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
