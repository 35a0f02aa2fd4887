/*
 * Index-based wrapper that returns contentType(items[index]). Items must hold at least index + 1
 * entries, or the lookup throws.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity

class MissionListFavContentTypeAtIndex(
    private val contentType: Function1<CommonMissionItemEntity, Any?>,
    private val items: List<CommonMissionItemEntity>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
