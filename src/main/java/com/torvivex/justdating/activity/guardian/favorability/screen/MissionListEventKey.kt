/*
 * Uses each mission's taskId as its key.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal object MissionListEventKey : Function1<CommonMissionItemEntity, Any> {
    /**
     * Duplicate taskIds produce duplicate keys.
     */
    override fun invoke(item: CommonMissionItemEntity): Any = item.taskId
}
