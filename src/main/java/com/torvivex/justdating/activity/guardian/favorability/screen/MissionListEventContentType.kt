/*
 * Tags an event mission by where its taskId sits in eventItems, using event_-prefixed names so
 * these tags differ from the plain top, middle, bottom and single tags.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

internal class MissionListEventContentType(
    private val eventItems: List<CommonMissionItemEntity>
) : Function1<CommonMissionItemEntity, Any?> {
    override fun invoke(item: CommonMissionItemEntity): Any? {
        return if (eventItems.size > 1) {
            // A taskId matching no element falls to event_middle, and one matching both ends gets
            // event_top because that branch is checked first.
            when (item.taskId) {
                eventItems.first().taskId -> "event_top"
                eventItems.last().taskId -> "event_bottom"
                else -> "event_middle"
            }
        } else {
            "event_single"
        }
    }
}
