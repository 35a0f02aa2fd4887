/*
 * Posts a target id under "uId" to the node host's /chat/deleteMessage path and reports the result
 * to a listener. The outcome is judged by the return code of a plain ResponseEntity. Unlike the
 * tasks that guard against a null listener, every callback here calls it directly, so a listener
 * has to be supplied.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatDeleteMsgTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ChatDeleteMsgTaskListener listener;

    /**
     * The target id is not stored, so the success callback carries no arguments.
     */
    public ChatDeleteMsgTask(ChatDeleteMsgTaskListener listener, String targetId) {
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", targetId);
        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/deleteMessage");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Return code 1 is success. Any other code goes to the failure callback together with the
        // server's description.
        if (responseEntity.getReturnCode() == 1) {
            listener.onChatDeleteMsgTaskSuccess();
        } else {
            listener.onChatDeleteMsgTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onChatDeleteMsgTaskNetworkError(errorType);
    }

    public interface ChatDeleteMsgTaskListener {
        void onChatDeleteMsgTaskSuccess();

        void onChatDeleteMsgTaskNetworkError(ErrorType error);

        void onChatDeleteMsgTaskFailed(int returnCode, String desc);
    }
}
