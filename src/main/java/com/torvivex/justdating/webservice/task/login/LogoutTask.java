/*
 * Sends a GET to the logout endpoint with no parameters of its own and reports the result through
 * a listener. Return codes 0 and 1 both count as success, any other code is a failure carrying the
 * server's description, and request errors are forwarded as their error type.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LogoutTask extends GetWebServiceTask<ResponseEntity<Void>> {

    public interface LogoutTaskListener {
        void onLogoutTaskSuccess();

        void onLogoutTaskFailed(int returnCode, String message);

        void onLogoutTaskNetworkError(ErrorType errorType);
    }

    private final LogoutTaskListener listener;

    public LogoutTask(LogoutTaskListener listener) {
        this.listener = listener;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_logout.php");
    }

    @Override
    public Type getResultType() {
        // A TypeToken is used so that Gson sees the full generic type ResponseEntity<Void>.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Unlike the login tasks, code 0 is also a success here.
        switch (responseEntity.getReturnCode()) {
            case 0:
            case 1:
                listener.onLogoutTaskSuccess();
                break;

            // These listed codes are handled the same as default.
            case -904:
            case -905:
            case -901:
            case -100:
            default:
                listener.onLogoutTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
                break;
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLogoutTaskNetworkError(errorType);
    }
}
