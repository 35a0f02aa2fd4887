/*
 * Posts the device id and a token to the app_open_push endpoint when the task is built and run. It
 * has no listener: both outcome callbacks are empty, so neither the reply nor a failure has any
 * effect here.
 */
package com.torvivex.justdating.webservice.task.login;

import app.util.AppStateUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FirstOpenAppFCMTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


    public FirstOpenAppFCMTask(String token) {

        add("imei", AppStateUtils.getDeviceId());
        add("token", token);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_open_push.php");
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken subclass keeps the generic type ResponseEntity<Void>, which a
        // plain class literal would lose.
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
