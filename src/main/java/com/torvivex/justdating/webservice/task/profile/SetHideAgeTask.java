/*
 * Posts a single ageHide field to the /gt/me/index.php path and reports the outcome to an optional
 * listener. On return code 1, the success callback gets the same value that was sent. Any other
 * code goes to the failed callback, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SetHideAgeTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final SetHideAgeTaskListener listener;
    /**
     * The requested value is kept so that success can report it without reading it back from the
     * response, which carries no data (Void).
     */
    private final int hideAge;

    public SetHideAgeTask(int hideAgeType, SetHideAgeTaskListener listener) {
        this.hideAge = hideAgeType;
        this.listener = listener;

        // The int is posted as its decimal text, so a hideAgeType of 1 is sent as "1".
        add("ageHide", String.valueOf(hideAgeType));
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // A null listener is allowed. The request still runs, but its result, success or failure,
        // is dropped without notice.
        if (listener != null) {
            if (responseEntity.getReturnCode() == 1) {
                listener.onSetHideAgeTaskSuccess(hideAge);
            } else {
                listener.onSetHideAgeTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
            }
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // The same null check applies here, so a task built without a listener ignores network
        // errors as well.
        if (listener != null) {
            listener.onSetHideAgeTaskNetworkError(errorType);
        }
    }

    public interface SetHideAgeTaskListener {
        void onSetHideAgeTaskFailed(int returnCode, String returnDescription);

        void onSetHideAgeTaskNetworkError(ErrorType errorType);

        void onSetHideAgeTaskSuccess(int hideAgeType);
    }
}
