/*
 * Fetches a title, a verification code and a list of reason options from the same endpoint
 * DeleteAccountTask posts to, using t=apply where that task uses block. A returnCode of 1 passes
 * the three values to the listener; other codes pass code and sysDesc, and transport errors reach
 * the network callback.
 */
package com.torvivex.justdating.webservice.task.other

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.OptionEntity
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask

class DeleteAccountReasonTask(private val listener: DeleteAccountReasonTaskListener) : PostFormDataWebServiceTask<ResponseEntity<Void>>() {
    init {
        add("t", "apply")
        this.setDebug(false)
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/user/app_user_blockdata.php")

    override fun onTaskSucceed(entity: ResponseEntity<Void>) {
        if (entity.returnCode == 1) {
            // ResponseEntity<Void> carries no data payload, so title, verifyCode and reasonList
            // are read from fields on the entity itself.
            listener.onDeleteAccountReasonTaskSuccess(
                entity.title,
                entity.verifyCode,
                entity.reasonList
            )
            return
        }

        listener.onDeleteAccountReasonTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onDeleteAccountReasonTaskNetworkError(errorType)
    }

    interface DeleteAccountReasonTaskListener {
        fun onDeleteAccountReasonTaskSuccess(title: String, verifyCode: String, reasonList: List<OptionEntity>)
        fun onDeleteAccountReasonTaskFailed(returnCode: Int, sysDesc: String)
        fun onDeleteAccountReasonTaskNetworkError(errorType: ErrorType)
    }
}
