/*
 * Item content for the dailyItems rows of a lazy list. It merges composer.changed results for
 * scope (4 or 2) and index (32 or 16) into the mask, then skips when both are the same and the
 * composer allows skipping. Otherwise it draws items[index] through showNormalMissionItem inside
 * one replace group, with trace events around it while tracing.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

class MissionScreenMissionListInvokeInlinedItemsClosure1x6(
    private val items: List<CommonMissionItemEntity>,
    private val dailyItems: SnapshotStateList<CommonMissionItemEntity>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var i = changed
        // This check runs only when the caller left the scope bits of mask 6 empty; otherwise the
        // given bits are kept as they are.
        if ((changed and 6) == 0) {
            i = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            i = i or if (composer.changed(index)) 32 else 16
        }
        // Skip recomposition when scope and index are unchanged
        if ((i and 147) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    i,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // Throws if index lies outside items.
            val item = items[index]
            composer.startReplaceGroup(-530533163)
            // Unlike the event content, no Spacer follows the row. The whole dailyItems list is
            // passed along with the single item.
            showNormalMissionItem(dailyItems, item, false, composer, 64, 4)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
