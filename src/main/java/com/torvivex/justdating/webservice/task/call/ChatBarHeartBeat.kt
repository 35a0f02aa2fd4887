/*
 * Sends a GET to the node host's chat-bar heartbeat path with four query parameters: the other
 * user's id, the call number sent as channelName, the call type and a start flag. The parameters
 * and the debug-off setting are fixed in init. A status s of 1 hands entity.data to the listener;
 * other statuses go to the failure callback with msg, and transport errors go to the network
 * callback.
 */
package com.torvivex.justdating.webservice.task.call

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask
import com.torvivex.justdating.webservice.task.call.entity.CallHeartEntity
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity

/**
 * isStart defaults to 0 and is sent as a decimal string, so passing 1 adds start=1 to the query.
 */
class ChatBarHeartBeat(targetId: String, callNo: String, callType: String, isStart: Int = 0,
                      val listener: ChatBarHeartBeatListener?
) : GetWebServiceTask<ChatResponseEntity<CallHeartEntity>>() {

    init {
        addUrlQuery("otherUId", targetId)
        addUrlQuery("channelName", callNo)
        addUrlQuery("type", callType)
        addUrlQuery("start", isStart.toString())
        setDebug(false)
    }

    interface ChatBarHeartBeatListener {
        fun onChatBarHeartBeatSucceed(callHeartEntity: CallHeartEntity)

        fun onChatBarHeartBeatFailed(returnCode: Int, sysDesc: String)

        fun onChatBarHeartBeatNetworkError(error: ErrorType)
    }

    override fun onTaskSucceed(entity: ChatResponseEntity<CallHeartEntity>?) {
        if (entity != null && entity.s == 1) {
            this.listener?.onChatBarHeartBeatSucceed(entity.data)
        } else {
            // A null entity also lands here, and entity?.s!! then throws instead of notifying the
            // listener.
            this.listener?.onChatBarHeartBeatFailed(entity?.s!!, entity.msg)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getNodeHost("/chat/chatBarHeartbeat")
    }

    override fun onTaskFailed(errorType: ErrorType?) {
        this.listener?.onChatBarHeartBeatNetworkError(errorType!!)
    }

}
