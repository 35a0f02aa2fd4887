/*
 * Posts an empty JSON object to the chat node's clearAllUnread endpoint and reports the result to
 * an optional listener. A return code of 1 calls the success callback. Other codes pass the code
 * and the server's description to the failure callback, and transport errors reach the
 * network-error callback.
 */
package com.torvivex.justdating.webservice.task.heart;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClearChatAllUnreadTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ClearChatAllUnreadTaskListener listener;

    public ClearChatAllUnreadTask(ClearChatAllUnreadTaskListener listener) {
        super();
        this.listener = listener;
        // An empty object is still set, so the request goes out with a JSON body of {}.
        setJsonObject(new JsonObject());
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/clearAllUnread");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> resultEntity) {
        // A null listener is allowed: the response is still parsed, but it is then dropped without
        // any callback.
        if (listener != null) {
            if (resultEntity.getReturnCode() == 1) {
                listener.onClearChatAllUnreadTaskSuccess();
            } else {
                listener.onClearChatAllUnreadTaskFailed(resultEntity.getReturnCode(), resultEntity.getSysDesc());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onClearChatAllUnreadTaskNetworkError(errorType);
        }
    }

    public interface ClearChatAllUnreadTaskListener {
        void onClearChatAllUnreadTaskSuccess();

        void onClearChatAllUnreadTaskFailed(int returnCode, String msg);

        void onClearChatAllUnreadTaskNetworkError(ErrorType errorType);
    }
}
