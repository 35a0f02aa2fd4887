/*
 * Sends a GET to /dynamic/clear_notify.php with the query parameters opt=clear_view_read, _id and
 * u, and ignores the outcome. Both callbacks are empty, so neither success, a non-1 return code
 * nor a network error reaches the caller.
 */
package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StoryClearUnreadTask extends GetWebServiceTask<ResponseEntity<Void>> {

    /**
     * Both ids go to addUrlQuery without any check, so null or empty values are passed on as they
     * are.
     */
    public StoryClearUnreadTask(String maxDynnoId, String userId) {
        super();
        addUrlQuery("opt", "clear_view_read");
        addUrlQuery("_id", maxDynnoId);
        addUrlQuery("u", userId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/clear_notify.php");
    }


    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {

    }

    @Override
    public void onTaskFailed(ErrorType errorType) {

    }
}
