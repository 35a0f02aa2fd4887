/*
 * Requests a mobile verification code by posting opt get_code with locale, phone prefix, number
 * and use type to the mobile user endpoint, adding safetyNetToken only when one is given. On
 * success the listener gets the whole response, which MobileSendAuthCodeTask needs as input, so
 * the two tasks run in that order. Failures carry a failureCode in addition to returnCode and
 * sysDesc.
 */
package com.torvivex.justdating.webservice.task.auth;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileGetAuthCodeResponseEntity;

import java.lang.reflect.Type;

public class MobileGetAuthCodeTask extends PostFormDataWebServiceTask<MobileGetAuthCodeResponseEntity> {

    public interface MobileGetAuthCodeTaskListener {
        void onMobileGetAuthCodeTaskSuccess(MobileGetAuthCodeResponseEntity response);

        void onMobileGetAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode);

        void onMobileGetAuthCodeTaskNetworkError(ErrorType type);
    }

    private final MobileGetAuthCodeTaskListener listener;

    /**
     * This constructor adds loginData after the other fields; the other constructor builds the
     * same request without it.
     */
    public MobileGetAuthCodeTask(MobileGetAuthCodeTaskListener listener, String local, String prefix, String mobile, String useType, String safetyNetToken, String loginData) {
        this.listener = listener;

        add("opt", "get_code");
        add("local", local);
        add("prefix", prefix);
        add("mobile", mobile);
        add("type", useType);
        // When StringUtils.isEmpty reports the token empty, the field is left out entirely rather
        // than sent blank, so the server sees no safetyNetToken key.
        if (!StringUtils.isEmpty(safetyNetToken)) {
            add("safetyNetToken", safetyNetToken);
        }
        add("loginData", loginData);
        setDebug(false);
    }

    public MobileGetAuthCodeTask(MobileGetAuthCodeTaskListener listener, String local, String prefix, String mobile, String useType, String safetyNetToken) {
        this.listener = listener;

        add("opt", "get_code");
        add("local", local);
        add("prefix", prefix);
        add("mobile", mobile);
        add("type", useType);
        if (!StringUtils.isEmpty(safetyNetToken)) {
            add("safetyNetToken", safetyNetToken);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mobile.php");
    }

    @Override
    public Type getResultType() {
        return MobileGetAuthCodeResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onMobileGetAuthCodeTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(MobileGetAuthCodeResponseEntity response) {
        if (response.getReturnCode() == 1) {
            // The full response is passed on, not just a message, because its number, authType,
            // authUno and authCodeId are read by MobileSendAuthCodeTask.
            listener.onMobileGetAuthCodeTaskSuccess(response);
        } else {
            listener.onMobileGetAuthCodeTaskFailed(response.getReturnCode(), response.getSysDesc(), response.getFailureCode());
        }
    }
}
