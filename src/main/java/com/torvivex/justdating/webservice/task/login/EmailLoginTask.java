/*
 * Logs in with a uId and token through a form POST and maps the parsed LoginResponseEntity onto
 * the shared LoginTaskListener. Return code 1 hands over the whole reply. Codes -902 and -904 pass
 * a specific string from the reply as the third argument. Every other code passes an empty string
 * instead.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import java.lang.reflect.Type;

public class EmailLoginTask extends PostFormDataWebServiceTask<LoginResponseEntity> {
    private final LoginTaskListener listener;

    public EmailLoginTask(LoginTaskListener listener, String uId, String token) {
        this.listener = listener;

        // The nonce is a fixed literal, identical on every request.
        add("nonce", "0806449");
        add("uId", uId);
        add("token", token);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_login.php");
    }

    @Override
    public Type getResultType() {
        return LoginResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(LoginResponseEntity responseEntity) {
        switch (responseEntity.getReturnCode()) {
            case 1:
                listener.onLoginTaskSuccess(responseEntity);
                break;

            // For -902 the third argument is the reply's recover data.
            case -902:
                listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), responseEntity.getRecoverData());
                break;

            // Here the login-data case is -904; -903 falls to the default below. In
            // MobileLoginTask the two codes are the other way round.
            case -904:
                listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), responseEntity.getLoginData());
                break;

            // These labels behave exactly like default. The third argument is an empty string,
            // never null.
            case -905:
            case -903:
            case -901:
            case -900:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
            case 0:
            default:
                listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), "");
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLoginTaskNetworkError(errorType);
    }
}
