/*
 * Tags a mission top, bottom, middle or single by where its taskId sits in favItems, reading the
 * live SnapshotStateList each call so tags follow edits.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal class MissionListFavContentType(
    private val favItems: SnapshotStateList<CommonMissionItemEntity>
) : Function1<CommonMissionItemEntity, Any?> {
    override fun invoke(item: CommonMissionItemEntity): Any? {
        // With two items whose taskIds are 3 and 8, they get top and bottom. One item or none
        // gives single, which keeps first() and last() off an empty list.
        return if (favItems.size > 1) {
            when (item.taskId) {
                favItems.first().taskId -> "top"
                favItems.last().taskId -> "bottom"
                else -> "middle"
            }
        } else {
            "single"
        }
    }
}
