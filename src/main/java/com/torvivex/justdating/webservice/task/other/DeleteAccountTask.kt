/*
 * Posts t=block with a verification code, a chosen reason id and optional free text to the
 * endpoint DeleteAccountReasonTask also uses. Success is returnCode 1 and carries no payload;
 * other codes report code and sysDesc, and transport errors go to the network callback.
 */
package com.torvivex.justdating.webservice.task.other

import app.util.StringUtils
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask

class DeleteAccountTask(private val listener: DeleteAccountTaskListener, verifyCode: String, reasonId: String, reasonText: String) : PostFormDataWebServiceTask<ResponseEntity<Void>>() {
    init {
        add("t", "block")
        add("code", verifyCode)
        add("r", reasonId)

        // The o field is added only when StringUtils.isNotEmpty accepts reasonText; otherwise the
        // request carries no o field at all rather than an empty one.
        if (StringUtils.isNotEmpty(reasonText)) {
            add("o", reasonText)
        }

        this.setDebug(false)
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/user/app_user_blockdata.php")

    override fun onTaskSucceed(entity: ResponseEntity<Void>) {
        if (entity.returnCode == 1) {
            listener.onDeleteAccountTaskSuccess()
            return
        }

        listener.onDeleteAccountTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onDeleteAccountTaskNetworkError(errorType)
    }

    interface DeleteAccountTaskListener {
        fun onDeleteAccountTaskSuccess()
        fun onDeleteAccountTaskFailed(returnCode: Int, sysDesc: String)
        fun onDeleteAccountTaskNetworkError(errorType: ErrorType)
    }
}
