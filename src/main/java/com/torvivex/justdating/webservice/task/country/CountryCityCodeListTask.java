/*
 * Requests location entries for one country as a GET to the location endpoint and hands them to a
 * listener. Each entry arrives as a string-to-string map holding whatever keys the server sends.
 * The constructor fixes the query. onTaskSucceed routes a parsed reply by return code, and
 * onTaskFailed reports request-level errors.
 */
package com.torvivex.justdating.webservice.task.country;

import app.util.AppStateUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class CountryCityCodeListTask extends GetWebServiceTask<ResponseEntity<List<HashMap<String, String>>>> {
    private final CountryCodeListTaskListener listener;

    public CountryCityCodeListTask(CountryCodeListTaskListener listener, String countryCode) {
        this.listener = listener;
        // The language is read from AppStateUtils when the task is constructed, so changing it
        // later does not affect a task that is already built.
        addUrlQuery("lang", AppStateUtils.getLanguageCode());
        addUrlQuery("type", "big3");
        // A null country code is sent as an empty f value rather than the text null or a missing
        // parameter.
        addUrlQuery("f", countryCode == null ? "" : countryCode);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/location/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<HashMap<String, String>>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<HashMap<String, String>>> entity) {
        // There is no separate empty case: code 1 passes the data through even when the list is
        // empty or null, and any other code is a failure.
        if (entity.getReturnCode() == 1) {
            listener.onCountryCodeListTaskSuccess(entity.getData());
        } else {
            listener.onCountryCodeListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public interface CountryCodeListTaskListener {

        void onCountryCodeListTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode: 錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onCountryCodeListTaskFailed(int returnCode, String systemDescription);

        /**
         * @param data: 查詢成功時資料。
         */
        void onCountryCodeListTaskSuccess(List<HashMap<String, String>> data);
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onCountryCodeListTaskNetworkError(errorType);
    }
}
