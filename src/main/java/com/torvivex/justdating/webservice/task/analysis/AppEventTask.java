/*
 * Posts one analytics event with a single "section" form field to the app registration analysis
 * endpoint, with debug output turned off. Both result callbacks are empty, so success and failure
 * are ignored alike.
 */
package com.torvivex.justdating.webservice.task.analysis;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AppEventTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public AppEventTask(String section) {
        add("section", section);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_reg_analysis.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {

    }

    @Override
    public Type getResultType() {
        // An anonymous TypeToken subclass keeps the full generic ResponseEntity<Void> type, which
        // a plain class literal would lose.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }
}
