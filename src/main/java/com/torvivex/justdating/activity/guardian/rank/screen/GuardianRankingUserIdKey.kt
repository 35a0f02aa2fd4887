package com.torvivex.justdating.activity.guardian.rank.screen

import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianItemData

/**
 * 使用自定義 key（而非 position）標記 LazyList items。
 * 當 LazyList 滾動時，Compose 會根據這個 key 判斷哪些 item 是「相同的」，即便位置改變也能正確 recycle。
 * - 沒有 key：Compose 會認為「第 3 個 item」和「現在的第 3 個 item」相同 → 可能導致狀態混亂
 * - 有穩定的 key：Compose 完全知道哪個 item 是哪個
 * */
internal object GuardianRankingUserIdKey : (Int, GuardianItemData) -> Any {
    override fun invoke(index: Int, item: GuardianItemData): Any {
        // The userId becomes the LazyList key, so two items sharing a userId would give duplicate
        // keys, which Compose rejects at runtime.
        return item.userId
    }
}
