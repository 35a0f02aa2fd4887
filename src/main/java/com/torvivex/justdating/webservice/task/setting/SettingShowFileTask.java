/*
 * Posts a form with type=set_showFile and a showFile flag to "/gt/me/index.php" on the service
 * host, then reports the result to its listener. The requested visibility is stored so the success
 * callback can return it, and the listener can apply the value the server accepted without holding
 * its own copy.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

public class SettingShowFileTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingShowFileTask(SettingShowFileTaskListener listener, boolean isShow)
    {
        this.listener = listener;
        this.isShow = isShow;

        add("type", "set_showFile");

        // 0:不显示，1:显示
        add("showFile", isShow ? "1" : "0");

        setDebug(false);
    }

    private final SettingShowFileTaskListener listener;
    /**
     * Only echoed back to onSettingShowFileTaskSuccess; the form value was already fixed in the
     * constructor.
     */
    private final boolean isShow;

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
        // Return code 1 is success and passes isShow back. Any other code goes to the error
        // callback with its description.
        if (responseObject.getReturnCode() == 1) {
            listener.onSettingShowFileTaskSuccess(isShow);
        } else {
            listener.onSettingShowFileTaskError(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingShowFileTaskNetworkError(errorType);
    }

    public interface SettingShowFileTaskListener
    {
        void onSettingShowFileTaskSuccess(boolean isShow);

        void onSettingShowFileTaskError(int retCode, String retDesc);

        void onSettingShowFileTaskNetworkError(ErrorType errorType);
    }
}
