/*
 * Fetches version-control data with a GET and no parameters of its own, then hands the parsed
 * VersionControlEntity to a listener. Return codes 0 and 1 both pass the full entity to the
 * success callback. Any other code reports its code and description, and request errors are
 * forwarded as their error type.
 */
package com.torvivex.justdating.webservice.task.login;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.login.entity.VersionControlEntity;

import java.lang.reflect.Type;

public class VersionControlTask extends GetWebServiceTask<VersionControlEntity> {

    public interface VersionControlTaskListener {
        void onVersionControlTaskSuccess(VersionControlEntity versionControlEntity);

        void onVersionControlTaskFailed(int returnCode, String message);

        void onVersionControlTaskNetworkError(ErrorType errorType);
    }

    private final VersionControlTaskListener listener;

    public VersionControlTask(VersionControlTaskListener listener) {
        this.listener = listener;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/versionControl.php");
    }

    @Override
    public Type getResultType() {
        return VersionControlEntity.class;
    }

    @Override
    public void onTaskSucceed(VersionControlEntity responseEntity) {
        // Codes 0 and 1 both count as success, and either way the whole entity reaches the
        // listener.
        switch (responseEntity.getReturnCode()) {
            case 0:
            case 1:
                listener.onVersionControlTaskSuccess(responseEntity);
                break;

            // -1 is handled the same as any other code not listed.
            case -1:
            default:
                listener.onVersionControlTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
                break;
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onVersionControlTaskNetworkError(errorType);
    }
}
