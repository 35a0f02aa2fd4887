/*
 * Logs in with a uId through a form POST, signed by an md5 token built from the uId, the stored
 * API token and a timestamp in seconds. The reply goes to the shared LoginTaskListener. Code 1
 * passes the whole reply; any other code passes the reply's recover data as the third argument.
 */
package com.torvivex.justdating.webservice.task.login;

import app.util.StringUtils;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import java.lang.reflect.Type;

public class ThirdPartyLoginTask extends PostFormDataWebServiceTask<LoginResponseEntity> {
    private final LoginTaskListener listener;

    public ThirdPartyLoginTask(LoginTaskListener listener, String uId) {
        // Milliseconds are divided by 1000 in whole numbers, so 12345678 ms becomes "12345".
        String currentTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        this.listener = listener;
        add("uId", uId);
        add("ts", currentTimeStamp);
        // The hash input is uId, then the API token, then the same timestamp string sent as ts, so
        // the signature and the ts field always agree.
        add("token", StringUtils.md5(uId + UserPreferences.getInstance().getApiToken() + currentTimeStamp));
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_login_auth.php");
    }

    @Override
    public Type getResultType() {
        return LoginResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(LoginResponseEntity responseEntity) {
        // Every code other than 1 passes recover data, including codes where the other login tasks
        // would pass an empty string.
        if (responseEntity.getReturnCode() == 1) {
            listener.onLoginTaskSuccess(responseEntity);
        } else {
            listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), responseEntity.getRecoverData());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLoginTaskNetworkError(errorType);
    }
}
