/*
 * Posts a boost request for one dating to the add_date_top endpoint as form data: the dating id, a
 * cost and a duration in minutes. The reply carries no data. Return code 1 triggers the success
 * callback, other codes the failed callback with the server description, and transport failures
 * the network error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BoostDatingTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public interface BoostDatingTaskListener {
        void onBoostDatingTaskNetworkError(ErrorType errorType);
        void onBoostDatingTaskFailed(int code, String desc);
        void onBoostDatingTaskSuccess();
    }
    private final BoostDatingTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        if (response.getReturnCode() == 1) {
            listener.onBoostDatingTaskSuccess();
        } else {
            listener.onBoostDatingTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    /**
     * boostCost is sent as "top_cost" and boostTime as "top_minute", both as decimal text, so 30
     * becomes "30". Unlike CreateDatingTask, both fields are sent even when the values are zero or
     * negative.
     */
    public BoostDatingTask(BoostDatingTaskListener listener, String datingId, int boostCost, int boostTime) {
        this.listener = listener;
        add("mid", datingId);
        add("top_cost", String.valueOf(boostCost));
        add("top_minute", String.valueOf(boostTime));
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/add_date_top.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onBoostDatingTaskNetworkError(errorType);
    }
}
