/*
 * Maps a daily mission to a content-type tag from where its taskId sits in dailyItems, reading the
 * live SnapshotStateList on every call so tags follow list edits.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal class MissionListDailyContentType(
    private val dailyItems: SnapshotStateList<CommonMissionItemEntity>
) : Function1<CommonMissionItemEntity, Any?> {
    override fun invoke(item: CommonMissionItemEntity): Any? {
        // With taskIds 5, 7, 9: 5 gives top, 9 bottom and 7 middle. Sizes 0 or 1 give single, so
        // first() and last() never run on an empty list.
        return if (dailyItems.size > 1)
            when (item.taskId) {
                dailyItems.first().taskId -> "top"
                dailyItems.last().taskId -> "bottom"
                else -> "middle"
            } else
            "single"
    }
}
