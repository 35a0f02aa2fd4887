/*
 * Fetches a list of LikeMeItemEntity with a GET to /gt/interest/index.php using
 * type=FeaturedUsers, and passes the outcome to a FeatureListTaskListener. The base task calls
 * onTaskSucceed with the Gson-parsed ResponseEntity, which is split by return code, or calls
 * onTaskFailed for transport errors.
 */
package com.torvivex.justdating.webservice.task.fan;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.fan.entity.LikeMeItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeatureListTask extends GetWebServiceTask<ResponseEntity<List<LikeMeItemEntity>>> {

    /**
     * Each callback below calls exactly one of these methods.
     */
    public interface FeatureListTaskListener {
        void onFeatureListTaskSuccess(List<LikeMeItemEntity> result);
        void onFeatureListTaskFailed(int code, String message);
        void onFeatureListTaskNetworkError(ErrorType error);
    }

    private FeatureListTaskListener listener;

    /**
     * The listener is called without a null check, so it must be non-null.
     */
    public FeatureListTask(FeatureListTaskListener listener) {
        this.listener = listener;
        addUrlQuery("type", "FeaturedUsers");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/interest/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<LikeMeItemEntity>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<LikeMeItemEntity>> entity) {
        // Only return code 1 counts as success. Any other code, for example 0, goes to
        // onFeatureListTaskFailed with the server's sysDesc. The data list is passed on unchecked
        // and may be null or empty.
        if (entity.getReturnCode() == 1) {
            listener.onFeatureListTaskSuccess(entity.getData());
        } else {
            listener.onFeatureListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType t) {
        listener.onFeatureListTaskNetworkError(t);
    }

}
