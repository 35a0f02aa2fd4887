/*
 * Fetches init data with a GET request to the init/init.php path on the service host, parses the
 * body into a ResponseEntity wrapping InitEntity, and routes the outcome to an InitTaskListener.
 * Return codes 0 and 1 count as success, while any other code or a transport error goes to a
 * failure callback. The refresh flag given at construction is echoed back unchanged on success and
 * on network error.
 */
package com.torvivex.justdating.webservice.task.init;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InitTask extends GetWebServiceTask<ResponseEntity<InitEntity>> {
    private final InitTaskListener listener;
    /**
     * This flag is not passed to onInitTaskFailed, so a listener handling a server-side rejection
     * does not receive it.
     */
    private final boolean isRefreshAll;

    public InitTask(InitTaskListener initTaskListener, boolean isRefetchAll) {
        listener = initTaskListener;
        isRefreshAll = isRefetchAll;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/init.php");
    }

    @Override
    public Type getResultType() {
        // An anonymous TypeToken subclass keeps the generic argument InitEntity at runtime, which
        // a plain class literal would lose to erasure, so Gson can build the nested data object.
        return new TypeToken<ResponseEntity<InitEntity>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onInitTaskNetworkError(errorType, isRefreshAll);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<InitEntity> entity) {
        // Both 0 and 1 lead to success. For example, a code of 2 goes to onInitTaskFailed with
        // that code and the server's sysDesc text.
        switch (entity.getReturnCode()) {
            case 0:
            case 1:
                listener.onInitTaskSuccess(entity.getData(), isRefreshAll);
                break;
            default:
                listener.onInitTaskFailed(entity.getReturnCode(), entity.getSysDesc());
                break;
        }
    }

    public interface InitTaskListener {
        void onInitTaskSuccess(InitEntity initEntity, boolean isRefetchAll);

        void onInitTaskFailed(int code, String errorMessage);

        void onInitTaskNetworkError(ErrorType errorType, boolean isRefetchAll);
    }
}
