/*
 * Posts a target id under "uId" to the node host's /chat/clearUnread/ path and reports the result
 * to an optional listener. When the listener is null, both result paths do nothing.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatClearUnreadTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
    private final ChatClearUnreadTaskListener listener;

    /**
     * Unlike the other tasks here, this constructor takes the listener before the target id. The
     * id is not kept, so callbacks cannot say which chat was cleared.
     */
    public ChatClearUnreadTask(ChatClearUnreadTaskListener listener, String targetId) {
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", targetId);
        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/clearUnread/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> responseEntity) {
        if (listener != null) {
            if (responseEntity.getS() == 1) {
                listener.onChatClearUnreadTaskSuccess();
            } else {
                // The server's s value is the only detail passed on; the description is always an
                // empty string.
                listener.onChatClearUnreadTaskFailed(responseEntity.getS(), "");
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Guarded the same way as the success path, so a null listener never causes a
        // NullPointerException here.
        if (listener != null) {
            listener.onChatClearUnreadTaskNetworkError(errorType);
        }
    }

    public interface ChatClearUnreadTaskListener {
        void onChatClearUnreadTaskSuccess();

        void onChatClearUnreadTaskNetworkError(ErrorType error);

        void onChatClearUnreadTaskFailed(int returnCode, String desc);
    }
}
