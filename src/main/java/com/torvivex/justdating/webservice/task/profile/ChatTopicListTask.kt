/*
 * Fetches the list of chat topics with a GET request and reports the outcome to one listener
 * through one of three callbacks: a network error, a returnCode of 1 with the topic list, or any
 * other returnCode with the server's description.
 */
package com.torvivex.justdating.webservice.task.profile

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity

class ChatTopicListTask(private val listener: ChatTopicListTaskListener): GetWebServiceTask<ResponseEntity<List<PreferItemEntity>>>() {
    interface ChatTopicListTaskListener {
        fun onChatTopicListTaskNetworkError(errorType: ErrorType?)
        fun onChatTopicListTaskSuccess(chatTopics: List<PreferItemEntity>)
        fun onChatTopicListTaskFailed(returnCode: Int, sysDesc: String?)
    }
    override fun onTaskFailed(errorType: ErrorType?) {
        listener.onChatTopicListTaskNetworkError(errorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<List<PreferItemEntity>>) {
        // Only returnCode 1 counts as success; every other code, zero included, goes to the failed
        // callback together with sysDesc.
        if (entity.returnCode == 1) listener.onChatTopicListTaskSuccess(entity.data)
        else listener.onChatTopicListTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun generateServiceUrl(): String = WebServiceHostCenter.getServiceHost("/gt/location/index.php?type=chatTopic")
}
