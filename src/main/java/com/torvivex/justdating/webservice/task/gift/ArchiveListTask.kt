/*
 * Requests an archive list for an agent and giver pair by posting both ids to the archive
 * endpoint, then routes the outcome to exactly one listener callback. A returnCode of 1 yields a
 * copied ArrayList of the items; any other code passes the code and sysDesc on, and transport
 * errors arrive through onTaskFailed.
 */
package com.torvivex.justdating.webservice.task.gift

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.gift.entity.ArchiveItemEntity

class ArchiveListTask(agentId: String, giverId: String, private val listener: ArchiveListTaskListener) : PostFormDataWebServiceTask<ResponseEntity<List<ArchiveItemEntity>>>() {
    init {
        add("agent_uno", agentId)
        add("giver_uno", giverId)
    }

    override fun generateServiceUrl(): String  = WebServiceHostCenter.getServiceHost("/chat_online/app_archive.php")

    override fun onTaskSucceed(entity: ResponseEntity<List<ArchiveItemEntity>>) {
        // Only 1 counts as success; a code of 0, for example, skips the copy and reports failure
        // with its sysDesc.
        if (entity.returnCode == 1) {
            val items = ArrayList<ArchiveItemEntity>(entity.data)
            listener.onArchiveListTaskSucceed(items)
            return
        }

        listener.onArchiveListTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onArchiveListTaskNetworkError(errorType)
    }

    interface ArchiveListTaskListener {
        fun onArchiveListTaskSucceed(entity: ArrayList<ArchiveItemEntity>)
        fun onArchiveListTaskFailed(returnCode: Int, sysDesc: String?)
        fun onArchiveListTaskNetworkError(errorType: ErrorType)
    }
}
