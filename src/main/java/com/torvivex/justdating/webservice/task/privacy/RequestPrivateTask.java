/*
 * Posts a JSON body holding only the target uId to the chat reqPrivate path on the node host,
 * which is a different host from the one the form and GET tasks use. Return code 1 calls the
 * data-less success callback, any other code passes on the server's code and description, and a
 * transport failure passes on the error type.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class RequestPrivateTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final RequestPrivateTaskListener listener;

    public RequestPrivateTask(RequestPrivateTaskListener listener,
                              String uId) {
        this.listener = listener;
        // The body is built once in the constructor and handed to the base task to send.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", uId);

        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/reqPrivate/");
    }

    @Override
    public Type getResultType() {
        // The raw class takes data of any shape; only the return code and description are read.
        return ResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only return code 1 is success; no response data is read.
        if (result.getReturnCode() == 1) {
            listener.onRequestPrivateTaskSuccess();
        } else {
            listener.onRequestPrivateTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onRequestPrivateTaskNetworkError(errorType);
    }

    public interface RequestPrivateTaskListener {
        void onRequestPrivateTaskSuccess();

        void onRequestPrivateTaskFailed(int returnCode, String sysDesc);

        void onRequestPrivateTaskNetworkError(ErrorType taskFailedType);
    }
}
