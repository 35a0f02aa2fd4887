/*
 * Fetches gift items plus event items for an agent and giver pair from the gift endpoint and hands
 * both lists to a listener together. Success needs returnCode 1; other codes go to the failure
 * callback with sysDesc, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.gift

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.gift.entity.GiftGalleryEventItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftGalleryResponseEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

class GiftGalleryTask(agentId: String, giverId: String, private val listener: GiftGalleryTaskListener) : PostFormDataWebServiceTask<GiftGalleryResponseEntity>() {
    init {
        add("agent_uno", agentId)
        add("giver_uno", giverId)
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/chat_online/app_gift.php")

    override fun onTaskSucceed(entity: GiftGalleryResponseEntity) {
        // The return after the success call keeps the failure callback from also firing for the
        // same response.
        if (entity.returnCode == 1) {
            val items = ArrayList<GiftItemEntity>(entity.data)
            // activityData may be null, and then the listener still gets an empty list rather than
            // null, so callers can iterate eventItems without a null check.
            val eventItems = ArrayList<GiftGalleryEventItemEntity>(entity.activityData ?: emptyList())
            listener.onGiftGalleryTaskSucceed(items, eventItems)
            return
        }

        listener.onGiftGalleryTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onGiftGalleryTaskNetworkError(errorType)
    }

    interface GiftGalleryTaskListener {
        fun onGiftGalleryTaskSucceed(items: ArrayList<GiftItemEntity>, eventItems: ArrayList<GiftGalleryEventItemEntity>)
        fun onGiftGalleryTaskFailed(returnCode: Int, sysDesc: String?)
        fun onGiftGalleryTaskNetworkError(errorType: ErrorType)
    }
}
