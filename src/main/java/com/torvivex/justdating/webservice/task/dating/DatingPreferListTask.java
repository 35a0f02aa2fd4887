/*
 * Fetches the dating preference list with a GET to the location endpoint, sending type=datePref.
 * The reply's data is parsed as DatingPreferListResponseEntity, which here sits inside a
 * ResponseEntity wrapper. Return code 1 forwards that data to the success callback, other codes go
 * to the failed callback with the server description, and transport errors go to the network error
 * callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingPreferListResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DatingPreferListTask extends GetWebServiceTask<ResponseEntity<DatingPreferListResponseEntity>> {

    public interface DatingPreferListTaskListener {
        void onDatingPreferListTaskNetworkError(ErrorType errorType);
        void onDatingPreferListTaskFailed(int code, String desc);
        void onDatingPreferListTaskSuccess(DatingPreferListResponseEntity response);
    }

    private final DatingPreferListTaskListener listener;

    public DatingPreferListTask(DatingPreferListTaskListener listener) {
        this.listener = listener;
        // The shared location endpoint is told which list to return by this fixed type value.
        addUrlQuery("type", "datePref");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/location/index.php");
    }

    @Override
    public Type getResultType() {
        // The TypeToken keeps the nested generic type so that Gson parses the data field into the
        // preference entity.
        return new TypeToken<ResponseEntity<DatingPreferListResponseEntity>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<DatingPreferListResponseEntity> response) {
        if (response.getReturnCode() == 1) {
            // The data is passed on without a null check, so the listener may receive null on code
            // 1.
            listener.onDatingPreferListTaskSuccess(response.getData());
        } else {
            listener.onDatingPreferListTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDatingPreferListTaskNetworkError(errorType);
    }
}
