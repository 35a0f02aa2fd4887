/*
 * Posts a voice brief path and its length in seconds to the profile endpoint and reports the
 * result through SetAudioTaskListener. The form fields are added once in init, so the values sent
 * are fixed when the task is built. A returnCode of 1 counts as success; other codes and transport
 * errors get separate callbacks.
 */
package com.torvivex.justdating.webservice.task.audio

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask

class SetAudioTask(private val listener: SetAudioTaskListener, private val audioUrl: String, private val audioPath: String, private val audioSec: Int

) : PostFormDataWebServiceTask<ResponseEntity<Void?>>() {

    interface SetAudioTaskListener {
        fun onSetAudioTaskSuccess(audioUrl: String, audioPath: String, audioSec: Int)

        fun onSetAudioTaskFailed(returnCode: Int, sysDesc: String)

        fun onSetAudioTaskNetworkError(error: ErrorType)
    }

    init {
        add("voice_brief", this.audioPath)
        // Seconds are sent as a decimal string, so 15 becomes "15".
        add("voice_brief_sec", this.audioSec.toString())
    }

    override fun onTaskSucceed(entity: ResponseEntity<Void?>) {
        if (entity.returnCode == 1) {
            // audioUrl is never sent to the server; it is only passed back here, with the path and
            // seconds, on success.
            this.listener.onSetAudioTaskSuccess(this.audioUrl, this.audioPath, this.audioSec)
        } else {
            this.listener.onSetAudioTaskFailed(entity.returnCode, entity.sysDesc)
        }
    }

    override fun generateServiceUrl(): String {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php")
    }

    override fun onTaskFailed(errorType: ErrorType) {
        this.listener.onSetAudioTaskNetworkError(errorType)
    }


}
