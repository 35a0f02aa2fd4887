/*
 * Submits answers to a chat quiz by posting the agent, giver, quiz id, the answer list as JSON and
 * a message timestamp to the same endpoint the quiz is fetched from, then tells the listener
 * whether it worked. Nothing in the response body is used, so the success callback carries no
 * data.
 */
package com.torvivex.justdating.webservice.task.quiz

import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.ResponseEntity
import com.torvivex.justdating.webservice.WebServiceHostCenter
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem
import com.google.gson.Gson

class ChatReplyQuizTask(agentId: String
                        , giverId: String
                        , quizId: String
                        , quizList: List<ChatReplyQuizItem>
                        , msgTs: Long
                        , private val listener: ChatReplyQuizTaskListener)
    :PostFormDataWebServiceTask<ResponseEntity<Unit>>() {
    interface ChatReplyQuizTaskListener {
        fun onChatReplyQuizTaskNetworkError(errorType: ErrorType)
        fun onChatReplyQuizTaskSucceed()
        fun onChatReplyQuizTaskFailed(returnCode: Int, sysDesc: String?)
    }

    init {
        add("agent_uno", agentId)
        add("giver_uno", giverId)
        add("quizId", quizId)
        add("opt", "reply_quiz")
        // Gson writes the list as a JSON array string; an empty list becomes "[]".
        add("quiz", Gson().toJson(quizList))
        add("msgTs", msgTs.toString())
    }

    override fun generateServiceUrl(): String?
            = WebServiceHostCenter.getServiceHost("/chat_online/app_quiz.php")

    override fun onTaskFailed(errorType: ErrorType) {
        listener.onChatReplyQuizTaskNetworkError(errorType)
    }

    override fun onTaskSucceed(entity: ResponseEntity<Unit>?) {
        if (entity != null && entity.returnCode == 1)
            listener.onChatReplyQuizTaskSucceed()
        else listener.onChatReplyQuizTaskFailed(entity?.returnCode ?: -1, entity?.sysDesc)
    }
}
