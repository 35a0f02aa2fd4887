/*
 * Posts an empty JSON object to the chat node's clearBadge endpoint and passes the outcome to an
 * optional listener. A return code of 1 means success, other codes forward the code and the
 * server's description, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.heart;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClearChatBadgeTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ClearChatBadgeTaskListener listener;

    public ClearChatBadgeTask(ClearChatBadgeTaskListener listener) {
        super();
        this.listener = listener;
        // The body is an empty object, {}, so no parameters are sent with the request.
        setJsonObject(new JsonObject());
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/clearBadge");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> resultEntity) {
        // With a null listener, the parsed response is dropped and no callback runs.
        if (listener != null) {
            if (resultEntity.getReturnCode() == 1) {
                listener.onClearChatBadgeTaskSuccess();
            } else {
                listener.onClearChatBadgeTaskFailed(resultEntity.getReturnCode(), resultEntity.getSysDesc());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onClearChatBadgeTaskNetworkError(errorType);
        }
    }

    public interface ClearChatBadgeTaskListener {
        void onClearChatBadgeTaskSuccess();

        void onClearChatBadgeTaskFailed(int returnCode, String msg);

        void onClearChatBadgeTaskNetworkError(ErrorType errorType);
    }
}
