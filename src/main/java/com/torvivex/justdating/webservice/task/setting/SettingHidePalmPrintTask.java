/*
 * Posts a form with type=set_palmPrint and a palmPrint flag to "/gt/me/index.php" on the service
 * host, then reports the result to its listener. The flag sent is the inverse of the constructor
 * argument. The argument itself is kept so the success callback can hand it back unchanged.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

public class SettingHidePalmPrintTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingHidePalmPrintTask(SettingHidePalmPrintTaskListener listener, boolean isCheck)
    {
        this.listener = listener;
        this.isCheck = isCheck;

        add("type", "set_palmPrint");

        // When isCheck is true the form sends palmPrint "0", and when it is false it sends "1".
        // Callers must choose isCheck with this mapping in mind.
        add("palmPrint", isCheck ? "0" : "1");

        setDebug(false);
    }

    private final SettingHidePalmPrintTaskListener listener;
    /**
     * Kept only so it can be echoed back in onSettingHidePalmPrintTaskSuccess; it is not sent
     * again.
     */
    private final boolean isCheck;

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        // An anonymous TypeToken subclass keeps the generic argument Void in the Type, which a
        // plain class literal would lose.
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseObject)
    {
        // Only return code 1 succeeds. Every other code goes to the error callback with the
        // server's code and description.
        if (responseObject.getReturnCode() == 1) {
            listener.onSettingHidePalmPrintTaskSuccess(isCheck);
        } else {
            listener.onSettingHidePalmPrintTaskError(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingHidePalmPrintTaskNetworkError(errorType);
    }

    public interface SettingHidePalmPrintTaskListener
    {
        void onSettingHidePalmPrintTaskSuccess(boolean isCheck);

        void onSettingHidePalmPrintTaskError(int retCode, String retDesc);

        void onSettingHidePalmPrintTaskNetworkError(ErrorType errorType);
    }
}
