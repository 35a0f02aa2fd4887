/*
 * Keys each mission by its taskId, so taskIds must be unique among the lazy rows keyed this way.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal object MissionListFavKey : Function1<CommonMissionItemEntity, Any> {
    override fun invoke(item: CommonMissionItemEntity): Any {
        return item.taskId
    }
}
