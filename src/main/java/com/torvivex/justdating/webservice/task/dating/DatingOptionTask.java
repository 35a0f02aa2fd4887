/*
 * Requests dating options with a parameterless GET to app_func_date.php and passes the parsed
 * DatingOptionEntity to a listener. Return code 1 means success, any other code calls the failed
 * callback with the server description, and transport failures call the network error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DatingOptionTask extends GetWebServiceTask<ResponseEntity<DatingOptionEntity>> {

    public interface DatingOptionTaskListener {
        void onDatingOptionTaskResponseNetworkError(ErrorType errorType);
        void onDatingOptionTaskResponseFailed(int code, String desc);
        void onDatingOptionTaskResponseSuccess(DatingOptionEntity data);
    }

    private final DatingOptionTaskListener listener;

    public DatingOptionTask(DatingOptionTaskListener listener){
        this.listener = listener;
        // No query parameters are added, so every instance sends the same request.
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/app_func_date.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<DatingOptionEntity>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<DatingOptionEntity> response) {
        if (response.getReturnCode() == 1) {
            // The data is forwarded without a null check, so a code-1 reply that lacks data
            // reaches the listener as null.
            listener.onDatingOptionTaskResponseSuccess(response.getData());
        } else {
            listener.onDatingOptionTaskResponseFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDatingOptionTaskResponseNetworkError(errorType);
    }
}
