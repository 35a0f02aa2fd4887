/*
 * Posts a gift purchase for an agent and giver pair, sending the gift id and the quantity as a
 * decimal string, and reports the result to a listener. On returnCode 1 the listener receives the
 * response together with the giftItem and giftQty this task was built with; other codes and
 * network errors go to their own callbacks.
 */
package com.torvivex.justdating.webservice.task.gift

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SendGiftResponseEntity

/**
 * giftItem is never put in the request; it is held only so the success callback can tell the
 * caller which gift and how many were involved.
 */
class SendGiftTask(agentId: String, giverId: String, giftId: String, private val giftQty: Int, private val giftItem: GiftItemEntity, private val listener: SendGiftTaskListener) : PostFormDataWebServiceTask<SendGiftResponseEntity>() {
    init {
        add("agent_uno", agentId)
        add("giver_uno", giverId)
        add("gift_id", giftId)
        add("gift_qty", giftQty.toString())
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/chat_online/app_pay_gift.php")

    override fun onTaskSucceed(entity: SendGiftResponseEntity) {
        if (entity.returnCode == 1) {
            listener.onSendGiftTaskSucceed(entity, giftItem, giftQty)
            return
        }

        listener.onSendGiftTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onSendGiftTaskNetworkError(errorType)
    }

    interface SendGiftTaskListener {
        fun onSendGiftTaskSucceed(entity: SendGiftResponseEntity, giftItem: GiftItemEntity, giftQty: Int)
        fun onSendGiftTaskFailed(returnCode: Int, sysDesc: String?)
        fun onSendGiftTaskNetworkError(errorType: ErrorType)
    }
}
