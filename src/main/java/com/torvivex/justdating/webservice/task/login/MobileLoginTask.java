/*
 * Logs in with a phone number, sent as local, prefix and mobile, plus a token, through a form
 * POST. The parsed LoginResponseEntity goes to the shared LoginTaskListener. Code 1 passes the
 * whole reply. Code -902 passes recover data, and -903 passes login data. Every other code passes
 * an empty string as the third argument.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import java.lang.reflect.Type;

public class MobileLoginTask extends PostFormDataWebServiceTask<LoginResponseEntity> {
    private final LoginTaskListener listener;

    /**
     * Every argument is added as a form field under its own name. Nothing is checked for null or
     * empty here.
     */
    public MobileLoginTask(LoginTaskListener listener, String local, String prefix, String mobile, String token) {
        this.listener = listener;

        add("local", local);
        add("prefix", prefix);
        add("mobile", mobile);
        add("token", token);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_login_mobile.php");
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

            // For -902 the reply's recover data becomes the third callback argument.
            case -902:
                listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), responseEntity.getRecoverData());
                break;

            // Here -903 carries login data. In EmailLoginTask that role belongs to -904, which
            // falls to default in this task.
            case -903:
                listener.onLoginTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), responseEntity.getLoginData());
                break;

            // These labels add nothing beyond default: the message is sent with an empty third
            // argument.
            case -905:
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
