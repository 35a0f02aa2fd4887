/*
 * Posts the user's selected chat topics as a single form field and reports the result to a
 * listener; on success it hands back the same list it was built with, because the response carries
 * no data.
 */
package com.torvivex.justdating.webservice.task.profile

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity

class UpdateChatTopicTask(private val listener: UpdateChatTopicTaskListener, private val chatTopics: List<PreferItemEntity>)
    : PostFormDataWebServiceTask<ResponseEntity<Void>>() {
    interface UpdateChatTopicTaskListener {
        fun onUpdateChatTopicTaskNetworkError(errorType: ErrorType?)
        fun onUpdateChatTopicTaskSuccess(chatTopics: List<PreferItemEntity>)
        fun onUpdateChatTopicTaskFailed(returnCode: Int, sysDesc: String?)
    }

    init {
        // The selected topics are sent as the sum of their codes
        var sum = 0
        // For example, codes 1, 4 and 16 give "21", and an empty list sends "0".
        for (entity in chatTopics) sum += entity.code
        add("chatTopic", sum.toString())
    }
    override fun onTaskFailed(errorType: ErrorType?) {
        listener.onUpdateChatTopicTaskNetworkError(errorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<Void>) {
        // Success echoes the constructor's list so the caller can apply it locally; any returnCode
        // other than 1 is reported as a failure instead.
        if (entity.returnCode == 1) listener.onUpdateChatTopicTaskSuccess(chatTopics)
        else listener.onUpdateChatTopicTaskFailed(entity.returnCode, entity.sysDesc)
    }

    override fun generateServiceUrl(): String = WebServiceHostCenter.getServiceHost("/gt/me/index.php")
}
