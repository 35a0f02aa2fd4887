/*
 * Fetches one dating by id with a GET to get_msg_one.php, also sending watched=1. Return code 1
 * passes the parsed DatingItemEntity to the success callback. Any other code goes to the failed
 * callback with the server description. Transport failures are reported as network errors.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DatingDetailTask extends GetWebServiceTask<ResponseEntity<DatingItemEntity>> {

    public interface DatingDetailTaskListener {
        void onDatingDetailTaskResponseNetworkError(ErrorType errorType);
        void onDatingDetailTaskResponseFailed(int code, String desc);
        void onDatingDetailTaskResponseSuccess(DatingItemEntity data);
    }

    private DatingDetailTaskListener listener;

    public DatingDetailTask(DatingDetailTaskListener listener, String datingId){
        this.listener = listener;
        addUrlQuery("mid", datingId);
        // watched=1 is added on every request. The constructor offers no way to leave it out.
        addUrlQuery("watched", "1");
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/get_msg_one.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<DatingItemEntity>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<DatingItemEntity> response) {
        if (response.getReturnCode() == 1) {
            // The data is passed on without a null check, so a code-1 reply with no data reaches
            // the listener as null.
            listener.onDatingDetailTaskResponseSuccess(response.getData());
        } else {
            listener.onDatingDetailTaskResponseFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDatingDetailTaskResponseNetworkError(errorType);
    }
}
