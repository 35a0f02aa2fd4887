/*
 * Posts a form with type=set_vipTAG and a vipTAG flag to "/gt/me/index.php" on the service host,
 * and reports back through a listener with three callbacks. Unlike the palm-print task, the flag
 * follows the argument directly and the argument is not stored. The success callback therefore
 * carries no data, and the caller must remember what it asked for.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

public class SettingHideVipIconTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingHideVipIconTask(SettingHideVipIconResponseListener listener, boolean enable)
    {
        this.listener = listener;

        add("type", "set_vipTAG");

        // When enable is true the form sends "1"; when it is false it sends "0".
        add("vipTAG", enable ? "1" : "0");

        setDebug(false);
    }

    private final SettingHideVipIconResponseListener listener;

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
        // Any code other than 1 is reported as an error and the method returns early, so success
        // fires only when the code is exactly 1.
        if (responseObject.getReturnCode() != 1) {
            listener.onSettingHideVipIconResponseError(responseObject.getReturnCode(), responseObject.getSysDesc());
            return;
        }

        listener.onSettingHideVipIconResponseSuccess();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingHideVipIconNetworkError(errorType);
    }

    public interface SettingHideVipIconResponseListener
    {
        void onSettingHideVipIconResponseSuccess();

        void onSettingHideVipIconResponseError(int retCode, String retDesc);

        void onSettingHideVipIconNetworkError(ErrorType errorType);
    }
}
