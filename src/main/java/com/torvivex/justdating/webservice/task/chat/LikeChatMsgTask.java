/*
 * Posts a JSON body with a user id and a ts value to the node host's /chat/likeChatMessage path,
 * then reports the outcome to a listener. The chat item passed in is not sent. It is kept only so
 * the success callback can hand it back to the caller. A response whose getS() is 1 counts as
 * success. Any other value goes to the failed callback, and a transport-level failure goes to the
 * network-error callback.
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

public class LikeChatMsgTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {

    private final ChatRoomItemEntity item;
    /**
     * Both callbacks use this without a null check, so it must be non-null.
     */
    private final LikeChatMsgTaskListener listener;


    public interface LikeChatMsgTaskListener {

        void onLikeChatMsgTaskSuccess(ChatRoomItemEntity item);
        void onLikeChatMsgTaskFailed(int resultCode);
        void onLikeChatMsgTaskNetworkError(ErrorType errorType);

    }

    public LikeChatMsgTask(String toUid, long ts, ChatRoomItemEntity item, LikeChatMsgTaskListener listener){
        this.item = item;
        this.listener = listener;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", toUid);
        jsonObject.addProperty("ts", ts);

        setJsonObject(jsonObject);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/likeChatMessage");
    }

    @Override
    public Type getResultType() {
        // An anonymous TypeToken subclass keeps the generic argument Void, which a plain class
        // literal would lose to erasure.
        return new TypeToken<ChatResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> data) {
        if(data.getS() == 1){
            listener.onLikeChatMsgTaskSuccess(item);
        }else {
            listener.onLikeChatMsgTaskFailed(data.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLikeChatMsgTaskNetworkError(errorType);
    }

}
