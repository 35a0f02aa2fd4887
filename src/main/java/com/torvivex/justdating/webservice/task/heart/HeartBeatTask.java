/*
 * Polls the chat node's listen endpoint with a GET and hands the parsed HeartBeatEntity to a
 * listener. When a usable timestamp is given, it is sent as the ts query parameter. A status of 1
 * counts as success and delivers the whole entity. Any other status passes only that number, and
 * transport errors reach the network-error callback.
 */
package com.torvivex.justdating.webservice.task.heart;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HeartBeatTask extends GetWebServiceTask<HeartBeatEntity> {
    private final HeartBeatTaskListener listener;

    public HeartBeatTask(String updatedTs, HeartBeatTaskListener listener) {
        super();
        this.listener = listener;

        // The ts parameter is left out for null, "" or "0", so those three inputs send identical
        // requests. Any other string, such as "1700", is passed through unchecked.
        if (updatedTs != null && !updatedTs.isEmpty() && !updatedTs.equalsIgnoreCase("0")) {
            addUrlQuery("ts", updatedTs);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/listen/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<HeartBeatEntity>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(HeartBeatEntity resultEntity) {
        // Success is decided by the entity's own status field, so a reply that arrives but carries
        // s=0 still goes to the failure callback.
        if (resultEntity.getS() == 1) {
            listener.onHeartBeatTaskSuccess(resultEntity);
        } else {
            listener.onHeartBeatTaskFailed(resultEntity.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onHeartBeatTaskNetworkError(errorType);
    }

    public interface HeartBeatTaskListener {
        void onHeartBeatTaskSuccess(HeartBeatEntity heartBeatEntityResponse);

        void onHeartBeatTaskFailed(int returnCode);

        void onHeartBeatTaskNetworkError(ErrorType errorType);
    }
}
