/*
 * Sets a new password through the reset endpoint and, on success, hands that password back to the
 * listener. One constructor sends uno, mobile, auth_ts and a token under the reset_token key along
 * with the password. The other sends the password alone. The reply is ResponseEntity<Void>, so the
 * password the listener receives comes from the field kept at construction, not from the server.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ResetMobilePasswordTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public interface ResetMobilePasswordTaskListener {
        void onResetMobilePasswordTaskSuccess(String resetPassword);

        void onResetMobilePasswordTaskFailed(int returnCode, String sysDesc);

        void onResetMobilePasswordTaskNetworkError(ErrorType type);
    }

    private final ResetMobilePasswordTaskListener listener;
    /**
     * Set by both constructors and handed to the success callback.
     */
    private String password;

    public ResetMobilePasswordTask(ResetMobilePasswordTaskListener listener, String uno, String mobile, String token, String auth_ts, String password) {
        this.listener = listener;
        this.password = password;
        add("uno", uno);
        add("mobile", mobile);
        add("auth_ts", auth_ts);
        // The constructor parameter is named token but is posted under the key reset_token.
        add("reset_token", token);
        // The single password fills both resetPW and confirmPW, so the two fields always match and
        // the caller passes the password only once.
        add("resetPW", password);
        add("confirmPW", password);
        setDebug(false);
    }

    /**
     * This constructor uses the same endpoint and password fields but sends no uno, mobile,
     * auth_ts or reset_token.
     */
    public ResetMobilePasswordTask(ResetMobilePasswordTaskListener listener, String password) {
        this.listener = listener;
        this.password = password;
        add("resetPW", password);
        add("confirmPW", password);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_reset_pwd.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onResetMobilePasswordTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        if (response.getReturnCode() == 1) {
            listener.onResetMobilePasswordTaskSuccess(password);
        } else {
            listener.onResetMobilePasswordTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }
}
