/*
 * Posts a form with type=set_natureFilter and a natureFilter value to "/gt/me/index.php" on the
 * service host, then reports the result to its listener. The id is sent exactly as given, with no
 * range check here, and the success callback carries no data back.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

public class SettingNatureFilterTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingNatureFilterTask(SettingNatureFilterResponseListener listener, int natureId)
    {
        this.listener = listener;

        add("type", "set_natureFilter");
        // Concatenating with an empty string turns the int into its decimal text, so 3 becomes "3"
        // and -1 becomes "-1".
        add("natureFilter", natureId + "");

        setDebug(false);
    }

    private final SettingNatureFilterResponseListener listener;

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        // The TypeToken subclass captures ResponseEntity<Void> as a full generic Type. Only the
        // code and description of the response are read afterwards.
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseObject)
    {
        // Return code 1 is success. Any other value reaches the error callback with the server's
        // code and description.
        if (responseObject.getReturnCode() == 1) {
            listener.onSettingNatureFilterResponseSuccess();
        } else {
            listener.onSettingNatureFilterResponseError(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingNatureFilterNetworkError(errorType);
    }

    public interface SettingNatureFilterResponseListener
    {
        void onSettingNatureFilterResponseSuccess();

        void onSettingNatureFilterResponseError(int retCode, String retDesc);

        void onSettingNatureFilterNetworkError(ErrorType errorType);
    }
}
