/*
 * Lazy-list item content that draws one PurchaseMissionItem for the purchaseEntity captured at
 * construction. It wraps the draw in trace events while a trace is in progress. When the changed
 * mask allows it, it skips the whole group instead.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionPurchaseEntity

internal class MissionScreenMissionListClosure1x10x2x1(
    private val purchaseEntity: SpecialMissionPurchaseEntity
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0x51 != 0x10 || !composer.skipping)) {
            if (isTraceInProgress()) {
                // Both the start and the end trace calls are guarded by isTraceInProgress, so no
                // trace work happens when tracing is off.
                traceEventStart(
                    -97044616,
                    changed,
                    -1,
                    "com.torvivex.justdating.activity.guardian.favorability.screen.MissionList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MissionScreen.kt:686)"
                )
            }
            // purchaseEntity is fixed when the instance is built, so showing a different purchase
            // needs a new instance.
            PurchaseMissionItem(purchaseEntity, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
