/*
 * Posts an email address and loginData as form fields to the email user endpoint and reports to an
 * EmailAuthTaskListener. onTaskFailed forwards the ErrorType as a network error. onTaskSucceed
 * passes only the response message when returnCode is 1, and the code with sysDesc for any other
 * code.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.auth.entity.EmailAuthResponseEntity;

import java.lang.reflect.Type;

public class EmailAuthTask extends PostFormDataWebServiceTask<EmailAuthResponseEntity> {

    public interface EmailAuthTaskListener {
        void onEmailAuthTaskSuccess(String message);

        void onEmailAuthTaskFailed(int returnCode, String sysDesc);

        void onEmailAuthTaskNetworkError(ErrorType type);
    }

    private final EmailAuthTaskListener listener;

    public EmailAuthTask(EmailAuthTaskListener listener, String email, String loginData) {
        this.listener = listener;

        add("email", email);
        add("loginData", loginData);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_email.php");
    }

    @Override
    public Type getResultType() {
        return EmailAuthResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onEmailAuthTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(EmailAuthResponseEntity response) {
        // Only 1 counts as success; a returnCode of 0 or 2, for example, goes to
        // onEmailAuthTaskFailed with the server's sysDesc.
        if (response.getReturnCode() == 1) {
            listener.onEmailAuthTaskSuccess(response.getMessage());
        } else {
            listener.onEmailAuthTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }
}
