/*
 * Submits the code the user typed for checking by posting opt auth_code to the same mobile user
 * endpoint as the get_code step. The constructor reads number, authType, authUno and authCodeId
 * from the MobileGetAuthCodeResponseEntity returned by an earlier get_code call, so that response
 * must be non-null. Results reach a MobileSendAuthCodeTaskListener through the same three-way
 * split as the get_code step, with failureCode included on failures.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileGetAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;

import java.lang.reflect.Type;

public class MobileSendAuthCodeTask extends PostFormDataWebServiceTask<MobileSendAuthCodeResponseEntity> {

    public interface MobileSendAuthCodeTaskListener {
        void onMobileSendAuthCodeTaskSuccess(MobileSendAuthCodeResponseEntity response);

        void onMobileSendAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode);

        void onMobileSendAuthCodeTaskNetworkError(ErrorType type);
    }

    private final MobileSendAuthCodeTaskListener listener;

    public MobileSendAuthCodeTask(MobileSendAuthCodeTaskListener listener, MobileGetAuthCodeResponseEntity response, String authCode) {
        this.listener = listener;
        add("opt", "auth_code");
        add("number", response.getNumber());
        add("auth_type", response.getAuthType());
        // String.valueOf turns authUno into text, so a value of 42 is sent as "42".
        add("auth_uno", String.valueOf(response.getAuthUno()));
        add("auth_code_id", response.getAuthCodeId());
        // authCode is the only value the caller supplies directly; the other fields are copied
        // from the earlier response.
        add("auth_code", authCode);
        setDebug(false);
    }


    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mobile.php");
    }

    @Override
    public Type getResultType() {
        return MobileSendAuthCodeResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onMobileSendAuthCodeTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(MobileSendAuthCodeResponseEntity response) {
        if (response.getReturnCode() == 1) {
            listener.onMobileSendAuthCodeTaskSuccess(response);
        } else {
            listener.onMobileSendAuthCodeTaskFailed(response.getReturnCode(), response.getSysDesc(), response.getFailureCode());
        }
    }
}
