/*
 * Loads the gift list for an agent and giver pair with a GET request whose ids go in the URL
 * query, unlike the POST-based gift tasks beside it. The result may arrive as null, and each path
 * through the class ends in exactly one listener call.
 */
package com.torvivex.justdating.webservice.task.gift

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

class GiftListTask(agentId: String, giverId: String, private val listener: GiftListTaskListener) : GetWebServiceTask<ResponseEntity<List<GiftItemEntity>>>() {
    init {
        addUrlQuery("agent_uno", agentId)
        addUrlQuery("giver_uno", giverId)
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/chat_online/init/gift_list.php")

    override fun onTaskSucceed(entity: ResponseEntity<List<GiftItemEntity>>?) {
        if (entity != null) {
            if (entity.returnCode == 1) {
                val items = ArrayList<GiftItemEntity>(entity.data)
                listener.onGiftListTaskSucceed(items)
                return
            }
        }

        // Reached for a null entity or for any code other than 1; a null entity reports returnCode
        // -1 and a null sysDesc, so null yields (-1, null) while a code of 0 yields (0, its
        // sysDesc).
        listener.onGiftListTaskFailed(entity?.returnCode ?: -1, entity?.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onGiftListTaskNetworkError(errorType)
    }

    interface GiftListTaskListener {
        fun onGiftListTaskSucceed(entity: ArrayList<GiftItemEntity>)
        fun onGiftListTaskFailed(returnCode: Int, sysDesc: String?)
        fun onGiftListTaskNetworkError(errorType: ErrorType)
    }
}
