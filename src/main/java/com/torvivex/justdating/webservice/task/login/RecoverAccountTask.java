/*
 * Sends recovery data as a form POST to the app_recover_block endpoint and reports the outcome to
 * a listener. Return code 1 is success, any other parsed code is a failure carrying the server's
 * description, and a request error is forwarded as its error type.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RecoverAccountTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public interface RecoverAccountTaskListener {
        void onRecoverAccountTaskSuccess();

        void onRecoverAccountTaskFailed(int returnCode, String message);

        void onRecoverAccountTaskNetworkError(ErrorType errorType);
    }

    private final RecoverAccountTaskListener listener;

    /**
     * The recovery string is sent as the single form field recoverData.
     */
    public RecoverAccountTask(RecoverAccountTaskListener listener, String recoveryData) {
        this.listener = listener;

        add("recoverData", recoveryData);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_recover_block.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Only code 1 is a success. The reply carries no data, so success has no arguments.
        if (responseEntity.getReturnCode() == 1) {
            listener.onRecoverAccountTaskSuccess();
        } else {
            listener.onRecoverAccountTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onRecoverAccountTaskNetworkError(errorType);
    }
}
