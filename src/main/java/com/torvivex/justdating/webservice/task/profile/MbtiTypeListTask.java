/*
 * Fetches the list of MBTI types with a GET request carrying the query type=mbtiType. On return
 * code 1, it passes the parsed MbtiTypeResponseEntity to the listener along with the index given
 * at construction. Any other code calls the failed callback with the code and description, and
 * transport errors call the network-error callback.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MbtiTypeListTask extends GetWebServiceTask<ResponseEntity<MbtiTypeResponseEntity>> {

    private final MbtiTypeListTaskListener listener;
    /**
     * The index is never sent to the server. It is only echoed back in the success callback so the
     * caller can tell which request the result belongs to. The failure callbacks do not receive
     * it.
     */
    private final int index;

    public MbtiTypeListTask(MbtiTypeListTaskListener listener, int index) {
        this.listener = listener;
        this.index = index;

        // The type query value picks which list the endpoint returns. It is the only parameter
        // this task sends.
        addUrlQuery("type", "mbtiType");

        setDebug(false);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<MbtiTypeResponseEntity> responseEntity) {
        if (responseEntity.getReturnCode() == 1) {
            listener.onMbtiTypeListTaskSuccess(responseEntity.getData(), index);
        } else {
            listener.onMbtiTypeListTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/location/index.php");
    }

    @Override
    public Type getResultType() {
        // A TypeToken keeps the generic argument, so data is parsed into MbtiTypeResponseEntity.
        return new TypeToken<ResponseEntity<MbtiTypeResponseEntity>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onMbtiTypeListTaskNetworkError(errorType);
    }

    public interface MbtiTypeListTaskListener {
        void onMbtiTypeListTaskFailed(int returnCode, String returnDescription);

        void onMbtiTypeListTaskNetworkError(ErrorType errorType);

        void onMbtiTypeListTaskSuccess(MbtiTypeResponseEntity mbtiTypeResponseEntity, int index);
    }
}
