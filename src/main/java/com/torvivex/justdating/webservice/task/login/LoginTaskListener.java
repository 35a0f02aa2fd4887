/*
 * Callbacks shared by the email, mobile and third-party login tasks: return code 1, other codes
 * with an extra string, and request errors.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

public interface LoginTaskListener {
    void onLoginTaskSuccess(LoginResponseEntity responseEntity);

    void onLoginTaskFailed(int returnCode, String message, String otherLoginData);

    void onLoginTaskNetworkError(ErrorType errorType);
}
