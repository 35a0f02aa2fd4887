/*
 * Posts the member id as a JSON body to the reqJustFansLink chat endpoint on the node host and
 * maps the reply onto three listener callbacks. Return code 1 means success, any other parsed code
 * means failure with the server's description, and a request error is passed on as its error type.
 * No result type is declared here, so parsing follows whatever the base task provides.
 */
package com.torvivex.justdating.webservice.task.instagram;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;

public class RequestPrivatePhotoLinkTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {

    public interface RequestPrivatePhotoLinkTaskListener {
        void onRequestPrivatePhotoLinkTaskSuccess();

        void onRequestPrivatePhotoLinkTaskFailed(int returnCode, String message);

        void onRequestPrivatePhotoLinkTaskNetworkError(ErrorType errorType);
    }

    private final RequestPrivatePhotoLinkTaskListener listener;

    /**
     * The body holds one property, uId, set from memberId. It is built here, before the task runs.
     */
    public RequestPrivatePhotoLinkTask(RequestPrivatePhotoLinkTaskListener listener, String memberId) {
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", memberId);

        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/reqJustFansLink/");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // The return code is the only thing checked. A reply with code 1 carries no data on to the
        // listener.
        if (responseEntity.getReturnCode() == 1) {
            listener.onRequestPrivatePhotoLinkTaskSuccess();
        } else {
            listener.onRequestPrivatePhotoLinkTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onRequestPrivatePhotoLinkTaskNetworkError(errorType);
    }
}
