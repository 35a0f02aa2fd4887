/*
 * Item content for the event rows of a lazy list. It first folds composer.changed results for
 * scope and index into the changed mask. It then either skips the group or resolves items[index]
 * and passes it with eventItems to showNormalMissionItem. A 16 dp Spacer follows the last event
 * item. The two replace groups are opened and closed in nested order, inner first.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

class MissionScreenMissionListInvokeInlinedItemsClosure1x3(
    private val items: List<CommonMissionItemEntity>,
    private val eventItems: List<CommonMissionItemEntity>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var i = changed
        // When neither bit of mask 6 is set, the caller gave no state for scope, so
        // composer.changed(scope) decides: 4 means different, 2 means same.
        if ((changed and 6) == 0) {
            i = changed or if (composer.changed(scope)) 4 else 2
        }
        // The same applies to index in mask 48: 32 if it changed, 16 if not.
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
            // Throws IndexOutOfBoundsException if index is beyond items.
            val item = items[index]
            composer.startReplaceGroup(-531391863)
            showNormalMissionItem(eventItems, item, false, composer, 72, 4)
            // The inner group wraps the conditional Spacer, so its presence or absence stays
            // inside its own group.
            composer.startReplaceGroup(-986971386)
            // Bottom padding after the last event item
            if (eventItems.indexOf(element = item) == eventItems.size - 1) {
                // indexOf returns the first equal element, so if item also equals an earlier entry
                // in eventItems, this Spacer is not added.
                Spacer(Modifier.height(16.dp), composer, 6)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
