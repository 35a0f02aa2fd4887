/*
 * Asks a node-host chat endpoint to act on the member id sent as the JSON body, then reports the
 * outcome through one of three listener callbacks. The constructor builds the body once and stores
 * it with setJsonObject. When a reply is parsed, onTaskSucceed splits it on its return code. When
 * the request itself fails, onTaskFailed forwards the error type unchanged.
 */
package com.torvivex.justdating.webservice.task.instagram;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class RequestInstagramTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {

    public interface RequestInstagramTaskListener {
        void onRequestInstagramTaskSuccess();

        void onRequestInstagramTaskFailed(int returnCode, String message);

        void onRequestInstagramTaskNetworkError(ErrorType errorType);
    }

    private final RequestInstagramTaskListener listener;

    /**
     * The member id is sent under the key uId. The listener must be non-null, because every
     * outcome calls it.
     */
    public RequestInstagramTask(RequestInstagramTaskListener listener, String memberId) {
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", memberId);

        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/reqInstagram/");
    }

    @Override
    public Type getResultType() {
        // The raw class takes data of any shape; only the return code and description are read.
        return ResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Only return code 1 counts as success. Every other code, 0 included, goes to the failure
        // callback together with the server's sysDesc text.
        if (responseEntity.getReturnCode() == 1) {
            listener.onRequestInstagramTaskSuccess();
        } else {
            listener.onRequestInstagramTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onRequestInstagramTaskNetworkError(errorType);
    }
}
