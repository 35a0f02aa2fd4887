/*
 * Uses the mission's taskId as its lazy-list key; lazy lists require keys to be unique, so taskIds
 * must not repeat among rows keyed this way.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal object MissionListDailyKey : Function1<CommonMissionItemEntity, Any> {
    override fun invoke(item: CommonMissionItemEntity): Any {
        return item.taskId
    }
}
