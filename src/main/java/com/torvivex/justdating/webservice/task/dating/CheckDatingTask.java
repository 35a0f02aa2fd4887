/*
 * Sends a GET to app_date_valid.php with opt=init and collapses the reply into a yes or no answer.
 * The success callback fires only when the return code is 1 and data is present. Every other reply
 * goes to the no-result callback, which receives neither the code nor the server description. Only
 * transport failures reach the network error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.MyDatingResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CheckDatingTask extends GetWebServiceTask<MyDatingResponseEntity<Object>> {

    public interface CheckDatingTaskListener {
        void onCheckDatingTaskResponseNetworkError(ErrorType errorType);
        void onCheckDatingTaskResponseNoResult();
        void onCheckDatingTaskResponseSuccess();
    }

    private CheckDatingTaskListener listener;

    public CheckDatingTask(CheckDatingTaskListener listener){
        this.listener = listener;
        // This query is fixed. The constructor adds no caller-supplied parameters.
        addUrlQuery("opt", "init");
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/app_date_valid.php");
    }

    @Override
    public Type getResultType() {
        // The data is typed as Object because only its presence is checked, never its content.
        return new TypeToken<MyDatingResponseEntity<Object>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(MyDatingResponseEntity<Object> response) {
        // For example, code 1 with null data and code 2 with data both end up in
        // onCheckDatingTaskResponseNoResult.
        if (response.getReturnCode() == 1) {
            if (response.getData() != null) {
                listener.onCheckDatingTaskResponseSuccess();
            } else {
                listener.onCheckDatingTaskResponseNoResult();
            }
        } else {
            listener.onCheckDatingTaskResponseNoResult();
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onCheckDatingTaskResponseNetworkError(errorType);
    }
}
