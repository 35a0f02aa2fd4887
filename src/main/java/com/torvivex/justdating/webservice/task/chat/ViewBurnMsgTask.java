/*
 * Posts a user id and a ts value as JSON to the node host's /chat/viewBurnMessage path and reports
 * the result to a listener. The msgItem is kept only to be handed back on success. None of its
 * fields are sent or changed here. A getS() of 1 means success, any other value is passed to the
 * failed callback, and transport failures go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ViewBurnMsgTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {

    private final ChatRoomItemEntity msgItem;
    private final ViewBurnMsgTaskListener listener;

    public interface ViewBurnMsgTaskListener {
        void onViewBurnMsgTaskSuccess(ChatRoomItemEntity item);
        void onViewBurnMsgTaskFailed(int resultCode);
        void onViewBurnMsgTaskNetworkError(ErrorType errorType);
    }

    /**
     * toUid and ts are sent as given and are not read from msgItem, so values that differ from the
     * item's go out unchanged.
     */
    public ViewBurnMsgTask(String toUid, long ts, ChatRoomItemEntity msgItem, ViewBurnMsgTaskListener listener){
        this.msgItem = msgItem;
        this.listener = listener;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", toUid);
        jsonObject.addProperty("ts", ts);

        setJsonObject(jsonObject);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/viewBurnMessage");
    }

    @Override
    public Type getResultType() {
        // TypeToken keeps the Void argument that a class literal would lose to erasure.
        return new TypeToken<ChatResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> data) {
        if(data.getS() == 1){
            // The listener is called without a null check here and in onTaskFailed, so it must not
            // be null.
            listener.onViewBurnMsgTaskSuccess(msgItem);
        }else {
            listener.onViewBurnMsgTaskFailed(data.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onViewBurnMsgTaskNetworkError(errorType);
    }

}
