/*
 * Sends a form-data POST that asks the profile endpoint to drop the user's voice brief, then
 * routes the outcome to the listener. A returnCode of 1 means success, any other parsed code goes
 * to the failure callback with sysDesc, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.audio

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask

/**
 * Delete audio file
 */
class DeleteAudioTask(private val listener: DeleteAudioTaskListener

) : PostFormDataWebServiceTask<ResponseEntity<Void?>>() {

    init {
        // The type field picks the action on the shared /gt/me/index.php endpoint; SetAudioTask
        // posts to the same URL without this field.
        add("type", "drop_voice_brief")
    }

    interface DeleteAudioTaskListener {
        fun onDeleteAudioTaskSuccess()

        fun onDeleteAudioTaskFailed(returnCode: Int, sysDesc: String)

        fun onDeleteAudioTaskNetworkError(error: ErrorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<Void?>) {
        if (entity.returnCode == 1) {
            this.listener.onDeleteAudioTaskSuccess()
        } else {
            this.listener.onDeleteAudioTaskFailed(entity.returnCode, entity.sysDesc)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php")
    }

    override fun onTaskFailed(errorType: ErrorType) {
        this.listener.onDeleteAudioTaskNetworkError(errorType)
    }
}
