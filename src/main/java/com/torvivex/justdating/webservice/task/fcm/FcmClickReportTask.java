/*
 * Reports a notification click to the server by sending a GET to a caller-supplied URL with two
 * extra query parameters appended. Both result callbacks are empty, so the outcome is never passed
 * back to any caller.
 */
package com.torvivex.justdating.webservice.task.fcm;

import app.util.AppStateUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FcmClickReportTask extends GetWebServiceTask<ResponseEntity<Void>> {

    private final String backFlowUrl;

    public FcmClickReportTask(String backFlowUrl) {
        this.backFlowUrl = backFlowUrl;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        // The URL must already carry a query string, because parameters are joined with "&" rather
        // than "?". For example "path?id=5" becomes "path?id=5&equip=G&imei=" followed by the
        // value from AppStateUtils.getImei().
        return backFlowUrl + "&equip=G" + "&imei=" + AppStateUtils.getImei();
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
    }

}
