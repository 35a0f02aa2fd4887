/*
 * Requests a quiz for a chat between an agent and a giver by posting form fields to the quiz
 * endpoint, then reports back through a listener. The chat room item is not sent; it is held only
 * so the success callback can return it with the quiz, letting the caller match the reply to its
 * room.
 */
package com.torvivex.justdating.webservice.task.quiz

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatQuizEntity

class ChatQuizListTask(agentId: String
                       , giverId: String
                       , quizId: String
                       , private val item: ChatRoomItemEntity
                       , private val listener: ChatQuizListTaskListener)
    : PostFormDataWebServiceTask<ResponseEntity<ChatQuizEntity>>() {
    interface ChatQuizListTaskListener {
        fun onChatQuizListTaskNetworkError(errorType: ErrorType)
        fun onChatQuizListTaskSucceed(entity: ChatQuizEntity, item: ChatRoomItemEntity)
        fun onChatQuizListTaskFailed(returnCode: Int, sysDesc: String?)
    }

    init {
        add("agent_uno", agentId)
        add("giver_uno", giverId)
        add("quizId", quizId)
        // The opt value selects the get action on an endpoint that ChatReplyQuizTask also posts
        // to.
        add("opt", "get_quiz")
    }

    override fun generateServiceUrl(): String? =
        WebServiceHostCenter.getServiceHost("/chat_online/app_quiz.php")

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onChatQuizListTaskNetworkError(errorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<ChatQuizEntity>?) {
        if (entity != null && entity.returnCode == 1)
            listener.onChatQuizListTaskSucceed(entity.data, item)
        else listener.onChatQuizListTaskFailed(entity?.returnCode ?: -1, entity?.sysDesc)
    }
}
