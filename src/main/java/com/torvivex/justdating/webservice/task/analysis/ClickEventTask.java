/*
 * Sends a GET to whatever full URL the caller passes and ignores the reply, with debug output
 * turned off.
 */
package com.torvivex.justdating.webservice.task.analysis;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClickEventTask extends GetWebServiceTask<ResponseEntity<Void>> {
    /**
     * generateServiceUrl returns this as is, so it must already be a complete address with host
     * and any query string, because no host lookup or extra parameters are applied.
     */
    private final String url;

    public ClickEventTask(String url) {
        this.url = url;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return url;
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {

    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }
}
