/*
 * Reads notification status with a GET to "/chat/silenceNotify" on the node host and expects a
 * SettingGetNotificationStatusResponseEntity. The request adds no query parameters.
 * SettingPostNotificationStatusTask posts to the same path. Results go to the listener: success on
 * return code 1, failed with the code and description otherwise, and network error when
 * onTaskFailed is called.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.setting.entity.SettingGetNotificationStatusResponseEntity;

public class SettingGetNotificationStatusTask extends GetWebServiceTask<SettingGetNotificationStatusResponseEntity>
{
    /**
     * Unlike SettingGetDataTask, no query is added, so only the path identifies this request.
     */
    public SettingGetNotificationStatusTask(SettingGetNotificationStatusTaskListener listener)
    {
        this.listener = listener;

        setDebug(false);
    }

    private final SettingGetNotificationStatusTaskListener listener;

    @Override
    public String generateServiceUrl()
    {
        // Uses getNodeHost rather than getServiceHost, so this request is built on a different
        // host than the index.php setting tasks.
        return WebServiceHostCenter.getNodeHost("/chat/silenceNotify");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        return SettingGetNotificationStatusResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(SettingGetNotificationStatusResponseEntity responseObject)
    {
        // Return code 1 is success. Any other code, for example 2, is passed with the server
        // description to onSettingGetNotificationStatusTaskFailed.
        if( responseObject.getReturnCode() == 1) {
            listener.onSettingGetNotificationStatusTaskSuccess(responseObject);
        }else{
            listener.onSettingGetNotificationStatusTaskFailed(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingGetNotificationStatusTaskNetworkError(errorType);
    }

    public interface SettingGetNotificationStatusTaskListener
    {
        void onSettingGetNotificationStatusTaskSuccess(SettingGetNotificationStatusResponseEntity responseObject);

        void onSettingGetNotificationStatusTaskFailed(int retCode, String retDesc);

        void onSettingGetNotificationStatusTaskNetworkError(ErrorType errorType);
    }
}
