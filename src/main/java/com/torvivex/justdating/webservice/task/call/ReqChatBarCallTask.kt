/*
 * Sends a GET to the node host's chat-bar call request path for a target user. The request can
 * carry a call kind and a spend check. The kind is also passed back to the listener with both
 * success and failure results, so one listener can tell the request kinds apart. A status s of 1
 * means success; transport errors go to a separate callback.
 */
package com.torvivex.justdating.webservice.task.call

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask
import com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity

/**
 * Both integer options have defaults that add nothing to the query: callType 0 sends no type, and
 * needSpendCheck -1 sends no spend parameter.
 */
class ReqChatBarCallTask(targetId: String, private val callType: Int = 0, private val needSpendCheck: Int = -1, private val listener: ReqChatBarCallTaskListener?

) : GetWebServiceTask<ChatResponseEntity<CallWineDropSettingEntity>>() {

    interface ReqChatBarCallTaskListener {
        fun onReqChatBarCallTaskSucceed(entity: ChatResponseEntity<CallWineDropSettingEntity>, callType: Int)

        fun onReqChatBarCallTaskFailed(returnCode: Int, sysDesc: String, callType: Int)

        fun onReqChatBarCallTaskNetworkError(error: ErrorType)
    }

    init {
        addUrlQuery("uId", targetId)

        // The mapping is 1 to voice, 2 to video and 3 to chat; any other value, including the
        // default 0, leaves the type parameter out.
        when (this.callType) {
            1 -> {
                addUrlQuery("type", "voice")
            }
            2 -> {
                addUrlQuery("type", "video")
            }
            3 -> {
                addUrlQuery("type", "chat")
            }
        }

        // Only -1 leaves spend out; 0 still adds spend=0.
        if (this.needSpendCheck != -1) {
            addUrlQuery("spend", needSpendCheck.toString())
        }
    }


    override fun onTaskSucceed(entity: ChatResponseEntity<CallWineDropSettingEntity>?) {
        // For a null entity, entity?.s == 1 is false, so a null entity never reaches the success
        // call; the comparison also smart-casts entity to non-null there.
        if (entity?.s == 1) {
            this.listener?.onReqChatBarCallTaskSucceed(entity, this.callType)
        } else {
            // A null entity reaches this branch, where entity!! throws instead of calling the
            // listener.
            this.listener?.onReqChatBarCallTaskFailed(entity!!.s, entity.msg, this.callType)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getNodeHost("/chat/reqChatBarCall")
    }

    override fun onTaskFailed(errorType: ErrorType?) {
        // errorType is declared nullable, but the !! means a null value throws.
        this.listener?.onReqChatBarCallTaskNetworkError(errorType!!)
    }

}
