/*
 * Fetches a single private-photo newsfeed item with a GET request whose query identifies the owner
 * by uno and the post by newsfeed_id. A response with return code 1 hands its parsed data to the
 * listener, any other code hands over the server's code and description, and a transport failure
 * hands over the error type. The listener is the only channel for results.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PrivatePhotoSingleTask extends GetWebServiceTask<ResponseEntity<PrivatePhotoItemDataEntity>> {
    private final PrivatePhotoSingleTaskListener listener;

    public PrivatePhotoSingleTask(PrivatePhotoSingleTaskListener listener,
                                  String uno, String newsfeedId) {
        this.listener = listener;

        // Both query values are added when the task is built, so the request URL is fixed from
        // construction on.
        addUrlQuery("uno", uno);
        addUrlQuery("newsfeed_id", newsfeedId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/newsfeed_single.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<PrivatePhotoItemDataEntity>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<PrivatePhotoItemDataEntity> result) {
        // The data is passed to the listener exactly as parsed, with no check for a missing item.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoSingleTaskSuccess(result.getData());
        } else {
            listener.onPrivatePhotoSingleTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoSingleTaskNetworkError(errorType);
    }

    public interface PrivatePhotoSingleTaskListener {
        void onPrivatePhotoSingleTaskSuccess(PrivatePhotoItemDataEntity privatePhotoItemDataEntity);

        void onPrivatePhotoSingleTaskFailed(int returnCode, String sysDesc);

        void onPrivatePhotoSingleTaskNetworkError(ErrorType taskFailedType);
    }

}
