/*
 * Posts type=set_SAS to "/gt/me/index.php" on the service host and reports the result through a
 * listener with three callbacks. The constructor takes no value from the caller, so every instance
 * sends the same fixed enableSAS field and the request is identical each time.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

public class SettingSasTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingSasTask(SettingSasTaskResponseListener listener)
    {
        this.listener = listener;

        add("type", "set_SAS");

        // The value "-1" is fixed here; no constructor argument can change it.
        add("enableSAS", "-1");

        setDebug(false);
    }

    private final SettingSasTaskResponseListener listener;

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseObject)
    {
        // Codes other than 1 go to the error callback and the method returns early. Code 1 falls
        // through to the success callback.
        if (responseObject.getReturnCode() != 1) {
            listener.onSettingSasTaskResponseError(responseObject.getReturnCode(), responseObject.getSysDesc());
            return;
        }

        listener.onSettingSasTaskResponseSuccess();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingSasTaskNetworkError(errorType);
    }

    public interface SettingSasTaskResponseListener
    {
        void onSettingSasTaskResponseSuccess();

        void onSettingSasTaskResponseError(int retCode, String retDesc);

        void onSettingSasTaskNetworkError(ErrorType errorType);
    }
}
