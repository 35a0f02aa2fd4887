/*
 * Reports an API failure to the server by posting form fields to /init/updEvent.php through
 * PostFormDataWebServiceTask. The constructor fills the fields. Both result callbacks are empty,
 * so neither the success nor the failure of the report reaches any caller.
 */
package com.torvivex.justdating.webservice.task.debug;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ApiErrorTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/updEvent.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> entity) {

    }

    @Override
    public void onTaskFailed(ErrorType t) {

    }

    /**
     * The fields are added in the constructor so they are in place before the task runs. event is
     * always apiError, and the three arguments are sent as given.
     */
    public ApiErrorTask(String path, String params, String result) {
        add("event", "apiError");
        add("path", path);
        add("params", params);
        add("result", result);
        setDebug(false);
    }

}
