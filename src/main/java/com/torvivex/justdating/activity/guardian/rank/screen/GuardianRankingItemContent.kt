/*
 * Renders the row for one list index, choosing the layout by position. Index 0 gets the
 * first-place layout. Index 1 gets a title header followed by a large row, index 2 a large row,
 * and every later index a small row.
 */
package com.torvivex.justdating.activity.guardian.rank.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianItemData
import com.torvivex.justdating.activity.guardian.rank.viewmodel.GuardianRankingViewModel

/**
 * 它的作用就是：
 * 當 LazyList 需要渲染第 index 個 item 時，會呼叫這段 lambda，回傳這個 index 該顯示什麼內容（Composable）。
 */
class GuardianRankingItemContent(
    private val items: List<GuardianItemData>,
    private val viewModel: GuardianRankingViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, so the item count given to the list has to equal
        // items.size.
        items[index].let { item ->
            val isFirst = index == 0
            val isSecond = index == 1
            val isThird = index == 2

            if (isFirst) {
                FirstGuardianRankingItem(viewModel, item)
            } else if (isSecond) { // 第 2 個，有可見 title

                // The title is emitted inside the second item's slot, so it sits directly above
                // that row and scrolls with it.
                RankingTitleItem()
                LargeRankingItem(viewModel = viewModel, item = item)
            } else if (isThird) { // 第 3 個
                LargeRankingItem(viewModel = viewModel, item = item)
            } else {
                SmallRankingItem(viewModel = viewModel, item = item)
            }
        }
    }
}
