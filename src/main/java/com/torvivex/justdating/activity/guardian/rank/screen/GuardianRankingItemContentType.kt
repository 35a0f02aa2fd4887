package com.torvivex.justdating.activity.guardian.rank.screen

import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianItemData

/**
 * 告訴 LazyList 每個 item 的「類型標籤」。
 * Compose 在 recycle（重用 item view）時，只會把「相同類型」的 item 重用，不同類型的不混用。
 * 這裡一律回傳 null，所有 item 視為同一類型。
 * */
class GuardianRankingItemContentType(private val items: List<GuardianItemData>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the element keeps the same bounds check as the key lambda, even though the
        // content type is always null.
        items[index]
        return null
    }
}
