/*
 * Fetches a list of message entries with a GET to the service host's /gt/chat/index.php, adding
 * type=fetchStmt as a URL query. The response is read as a CustomMessageResponseEntity. When
 * getReturnCode() is 1, its item list is passed to the listener; otherwise the code and
 * getSysDesc() go to the failed callback. Transport errors reach the network-error callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageResponseEntity;

import java.lang.reflect.Type;
import java.util.List;

public class SystemMessageListTask extends GetWebServiceTask<CustomMessageResponseEntity> {

    private SystemMessageListTaskListener listener;

    public interface SystemMessageListTaskListener {
        void onSystemMessageListTaskSuccess(List<CustomMessageItemEntity> systemMessageItemEntityList);
        void onSystemMessageListTaskFailed(int returnCode, String desc);
        void onSystemMessageListTaskNetworkError(ErrorType errorType);
    }

    public SystemMessageListTask(SystemMessageListTaskListener listener){
        this.listener = listener;
        // This query is added in the constructor, so every instance sends it. No other query is
        // set.
        addUrlQuery("type", "fetchStmt");
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/chat/index.php");
    }

    @Override
    public Type getResultType() {
        return CustomMessageResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(CustomMessageResponseEntity data) {
        if(data.getReturnCode() == 1){
            // The list is passed on as returned, with no check for null or empty, and the listener
            // itself must be non-null.
            listener.onSystemMessageListTaskSuccess(data.getSystemMessageItemEntityList());
        }else{
            listener.onSystemMessageListTaskFailed(data.getReturnCode(), data.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onSystemMessageListTaskNetworkError(errorType);
    }

}
