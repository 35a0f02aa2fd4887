/*
 * Posts a target id under the JSON key "uId" to the node host's /chat/acceptMessage path and
 * routes the reply to one of three listener callbacks. The target id is stored so the success
 * callback can name which user's message was accepted, since the Void response carries nothing
 * back.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatAcceptUnknownMessageTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
    private final ChatAcceptUnknownMessageTaskListener listener;
    private final String targetId;

    public ChatAcceptUnknownMessageTask(String targetId, ChatAcceptUnknownMessageTaskListener listener) {
        this.targetId = targetId;
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", targetId);
        setJsonObject(jsonObject);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/acceptMessage");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> responseEntity) {
        // The s field decides the outcome. A value of 1 calls the success callback with the stored
        // id; anything else passes s itself to the failure callback.
        if (responseEntity.getS() == 1) {
            listener.onChatAcceptUnknownMessageTaskSuccess(targetId);
        } else {
            listener.onChatAcceptUnknownMessageTaskFailed(responseEntity.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Errors from the base task reach this callback with only the ErrorType and no target id.
        listener.onChatAcceptUnknownMessageTaskNetworkError(errorType);
    }

    public interface ChatAcceptUnknownMessageTaskListener {
        void onChatAcceptUnknownMessageTaskSuccess(String uId);

        void onChatAcceptUnknownMessageTaskNetworkError(ErrorType error);

        void onChatAcceptUnknownMessageTaskFailed(int s);
    }
}
