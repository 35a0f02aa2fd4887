/*
 * Fetches setting data with a GET to "/gt/me/index.php" on the service host, carrying the query
 * type=setting, and expects the body to match SettingGetDataResponseEntity. The result reaches the
 * listener given at construction through one of three callbacks: success for return code 1, failed
 * with the code and description for any other code, or network error when onTaskFailed is called.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.setting.entity.SettingGetDataResponseEntity;

public class SettingGetDataTask extends GetWebServiceTask<SettingGetDataResponseEntity>
{
    public SettingGetDataTask(SettingGetDataTaskListener listener)
    {
        this.listener = listener;

        addUrlQuery("type", "setting");

        setDebug(false);
    }

    private final SettingGetDataTaskListener listener;

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        return SettingGetDataResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(SettingGetDataResponseEntity responseObject)
    {
        // Only a return code of 1 counts as success. A response with any other code, such as 0,
        // goes to onSettingGetDataTaskFailed with the server's code and description.
        if( responseObject.getReturnCode() == 1) {
            listener.onSettingGetDataTaskSuccess(responseObject);
        }else{
            listener.onSettingGetDataTaskFailed(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingGetDataTaskNetworkError(errorType);
    }

    /**
     * Three callbacks let callers tell a server response with a non-1 code (retCode, retDesc)
     * apart from a failure reported through onTaskFailed (ErrorType).
     */
    public interface SettingGetDataTaskListener
    {
        void onSettingGetDataTaskSuccess(SettingGetDataResponseEntity responseObject);

        void onSettingGetDataTaskFailed(int retCode, String retDesc);

        void onSettingGetDataTaskNetworkError(ErrorType errorType);
    }
}
