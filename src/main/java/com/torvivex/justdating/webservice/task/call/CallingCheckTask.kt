/*
 * Sends a GET to the node host's calling-check path and reports a call event. A status field s of
 * 1 passes entity.data to the success callback; any other status goes to the failure callback with
 * msg. Transport errors go to the network callback. Debug output is turned off at construction.
 */
package com.torvivex.justdating.webservice.task.call

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity

class CallingCheckTask(private val listener: CallingCheckTaskListener?

) : GetWebServiceTask<ChatResponseEntity<CallEventEntity>>() {

    interface CallingCheckTaskListener {
        fun onCallingCheckTaskSucceed(event: CallEventEntity)

        fun onCallingCheckTaskFailed(returnCode: Int, message: String)

        fun onCallingCheckTaskNetworkError(error: ErrorType)
    }

    init {
        setDebug(false)
    }

    override fun onTaskSucceed(entity: ChatResponseEntity<CallEventEntity>?) {
        if (entity != null && entity.s == 1) {
            this.listener?.onCallingCheckTaskSucceed(entity.data)
        } else {
            // This branch also takes a null entity, and entity!! throws before any callback runs.
            this.listener?.onCallingCheckTaskFailed(entity!!.s, entity.msg)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getNodeHost("/chat/callingCheck")
    }

    override fun onTaskFailed(errorType: ErrorType?) {
        // errorType is declared nullable, but the !! means a null value throws instead of reaching
        // the listener.
        this.listener?.onCallingCheckTaskNetworkError(errorType!!)
    }


}
