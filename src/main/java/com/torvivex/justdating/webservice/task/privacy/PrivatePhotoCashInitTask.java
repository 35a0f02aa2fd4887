/*
 * Fetches the income setup data with a GET to cash_init.php, sending no query parameters. The
 * reply maps straight onto PrivatePhotoCashInitEntity, which is passed whole to the listener when
 * the return code is 1. Any other code reports the code and sysDesc, and a transport failure
 * reports the ErrorType.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoCashInitEntity;

import java.lang.reflect.Type;

/**
 * <b>Description:</b> 收入初始化 Api<br>
 */
public class PrivatePhotoCashInitTask extends GetWebServiceTask<PrivatePhotoCashInitEntity> {

    /**
     * The final listener field declared further down is assigned here, as Java requires of a final
     * field.
     */
    public PrivatePhotoCashInitTask(PrivatePhotoCashInitTaskListener listener) {
        this.listener = listener;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/cash_init.php");
    }

    @Override
    public Type getResultType() {
        // A plain Class is enough because PrivatePhotoCashInitEntity is not generic, unlike the
        // TypeToken used for ResponseEntity<Void>.
        return PrivatePhotoCashInitEntity.class;
    }

    @Override
    public void onTaskSucceed(PrivatePhotoCashInitEntity result) {
        // Return code 1 is the only success value; 0 and every other code go to the failure
        // callback.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoCashInitTaskSuccess(result);
        } else {
            listener.onPrivatePhotoCashInitTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoCashInitTaskNetworkError(errorType);
    }

    //region Listeners
    private final PrivatePhotoCashInitTaskListener listener;

    public interface PrivatePhotoCashInitTaskListener {
        void onPrivatePhotoCashInitTaskSuccess(PrivatePhotoCashInitEntity entity);

        void onPrivatePhotoCashInitTaskFailed(int returnCode, String msg);

        void onPrivatePhotoCashInitTaskNetworkError(ErrorType errorType);

    }
    //endregion
}
