/*
 * Asks the forget-password endpoint to act on one user id, which is sent as the single form field
 * uId, and reports to a ForgetEmailPasswordTaskListener. A transport failure arrives in
 * onTaskFailed and is passed on as a network error. A parsed reply goes to onTaskSucceed, where
 * returnCode 1 yields the response message and any other code yields the code with sysDesc.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.auth.entity.ForgetEmailPasswordResponseEntity;

import java.lang.reflect.Type;

public class ForgetEmailPasswordTask extends PostFormDataWebServiceTask<ForgetEmailPasswordResponseEntity>
{
    public interface ForgetEmailPasswordTaskListener
    {
        void onForgetEmailPasswordTaskSuccess(String message);

        void onForgetEmailPasswordTaskFailed(int returnCode, String sysDesc);

        void onForgetEmailPasswordTaskNetworkError(ErrorType type);

    }

    private final ForgetEmailPasswordTaskListener listener;

    public ForgetEmailPasswordTask(ForgetEmailPasswordTaskListener listener, String uId)
    {
        this.listener = listener;

        // uId is the only request parameter, and it is added exactly as given, with no check for
        // null or empty.
        add("uId", uId);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/user/app_user_forget_pw.php");
    }

    @Override
    public Type getResultType()
    {
        return ForgetEmailPasswordResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType type)
    {
        listener.onForgetEmailPasswordTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(ForgetEmailPasswordResponseEntity response)
    {
        if (response.getReturnCode() == 1)
        {
            listener.onForgetEmailPasswordTaskSuccess(response.getMessage());
        } else
        {
            listener.onForgetEmailPasswordTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

}
