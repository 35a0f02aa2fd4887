/*
 * Sends a JSON POST to the node host's video-call request path with the target user id and an
 * action type. The companion factories fix the type to one of six actions: start, cancel, end,
 * audioStart, audioCancel and audioEnd. The body is built once in init and debug output is turned
 * off. The parsed ResponseEntity then goes to the optional listener: returnCode 1 succeeds,
 * anything else fails, and transport errors go to the network callback.
 */
package com.torvivex.justdating.webservice.task.call

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask
import com.torvivex.justdating.webservice.task.call.entity.CallEntity
import com.google.gson.JsonObject

/**
 * The constructor is public, so callers can also pass a type string outside the six the factories
 * use.
 */
class CallTask(targetId: String, type: String, val listener: CallTaskListener?

) : PostJsonWebServiceTask<ResponseEntity<CallEntity>>() {

    companion object {
        @JvmStatic
        fun start(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "start", listener)
        }

        @JvmStatic
        fun cancel(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "cancel", listener)
        }

        @JvmStatic
        fun end(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "end", listener)
        }

        @JvmStatic
        fun audioCancel(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "audioCancel", listener)
        }

        @JvmStatic
        fun audioEnd(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "audioEnd", listener)
        }

        @JvmStatic
        fun audioStart(targetId: String, listener: CallTaskListener?): CallTask {
            return CallTask(targetId, "audioStart", listener)
        }
    }

    init {
        JsonObject().apply {
            this.addProperty("uId", targetId)
            this.addProperty("type", type)
        }.also {
            // The body is set during construction, before the task runs, so targetId and type
            // cannot change afterwards.
            this.setJsonObject(it)
            this.setDebug(false)
        }
    }

    interface CallTaskListener {
        fun onCallTaskSucceed(entity: ResponseEntity<CallEntity>)

        fun onCallTaskFailed(returnCode: Int, sysDesc: String)

        fun onCallTaskNetworkError(error: ErrorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<CallEntity>?) {
        if (entity != null && entity.returnCode == 1) {
            // The listener is nullable; when it is null the result is dropped without notice.
            this.listener?.onCallTaskSucceed(entity)
        } else {
            // A null entity also reaches this branch, where the !! throws a NullPointerException
            // instead of calling the listener.
            this.listener?.onCallTaskFailed(entity?.returnCode!!, entity.sysDesc)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getNodeHost("/chat/reqVideoCall")
    }

    override fun onTaskFailed(errorType: ErrorType) {
        this.listener?.onCallTaskNetworkError(errorType)
    }
}
