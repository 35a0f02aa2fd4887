/*
 * Adapts a per-item key function to an index lookup over items for lazy-list keys. The index must
 * lie within items' bounds, or items[index] throws.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

class MissionListEventKeyAtIndex(
    private val key: Function1<CommonMissionItemEntity, Any>,
    private val items: List<CommonMissionItemEntity>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
