/*
 * Sends one user id as the uId JSON field to the node host's /chat/removePinChat path and reports
 * back through an optional listener. The id is kept so the success callback can say which target
 * the call was for, and the caller need not track it. A getS() of 1 is success. Other values go to
 * the failed callback, and transport failures go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemovePinChatTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {

    private final RemovePinChatTaskListener listener;
    private final String targetId;

    public interface RemovePinChatTaskListener {
        void onRemovePinChatTaskSuccess(String targetId);
        void onRemovePinChatTaskFailed(int s);
        void onRemovePinChatTaskNetworkError(ErrorType errorType);
    }

    public RemovePinChatTask(String targetId, RemovePinChatTaskListener listener){
        this.targetId = targetId;
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", targetId);

        setJsonObject(jsonObject);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/removePinChat");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> data) {
        // A null listener is allowed here, and the response is then dropped without effect.
        if(listener != null){
            if(data.getS() == 1){
                listener.onRemovePinChatTaskSuccess(targetId);
            }else {
                listener.onRemovePinChatTaskFailed(data.getS());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if(listener != null){
            listener.onRemovePinChatTaskNetworkError(errorType);
        }
    }

}
