/*
 * Posts a user id to the node host's /chat/authPrivate/ path and reports the reply to a listener
 * as success, failure or network error. Callbacks carry only the id given at construction, the
 * server's s code or the ErrorType.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatAuthPrivatePhotoTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
    private final ChatAuthPrivatePhotoTaskListener listener;
    /**
     * Holds the same uId that goes into the request body; it is echoed to the success callback.
     */
    private final String targetId;

    public ChatAuthPrivatePhotoTask(String uId, ChatRoomItemEntity item, ChatAuthPrivatePhotoTaskListener listener) {
        targetId = uId;
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", uId);
        setJsonObject(jsonObject);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/authPrivate/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> responseEntity) {
        // s == 1 means the server accepted the request. Any other value is forwarded unchanged to
        // the failure callback.
        if (responseEntity.getS() == 1) {
            listener.onChatAuthPrivatePhotoTaskSuccess(targetId);
        } else {
            listener.onChatAuthPrivatePhotoTaskFailed(responseEntity.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Network-level errors get their own callback and carry only the ErrorType.
        listener.onChatAuthPrivatePhotoTaskNetworkError(errorType);
    }

    public interface ChatAuthPrivatePhotoTaskListener {
        void onChatAuthPrivatePhotoTaskSuccess(String uId);

        void onChatAuthPrivatePhotoTaskNetworkError(ErrorType error);

        void onChatAuthPrivatePhotoTaskFailed(int s);
    }
}
