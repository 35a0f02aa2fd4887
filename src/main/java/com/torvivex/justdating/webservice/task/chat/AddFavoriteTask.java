/*
 * Posts the target user's uId to the node host's /chat/favorite/ path and reports the result to a
 * listener. Success is judged by the response's s field rather than a return code. Because the
 * payload is Void, the success callback returns the uId kept from the constructor.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddFavoriteTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
    private final AddFavoriteTaskListener listener;
    /**
     * Kept only to echo back on success, since the response carries no data.
     */
    private final String uId;

    public AddFavoriteTask(String uId, AddFavoriteTaskListener listener) {
        this.uId = uId;
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", uId);

        setJsonObject(jsonObject);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/favorite/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ChatResponseEntity<Void> responseEntity) {
        // Only s == 1 is success. Any other value, such as 0 or -1, is passed raw to the failure
        // callback.
        if (responseEntity.getS() == 1) {
            listener.onAddFavoriteTaskSuccess(uId);
        } else {
            listener.onAddFavoriteTaskFailed(responseEntity.getS());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onAddFavoriteTaskNetworkError(errorType);
    }

    public interface AddFavoriteTaskListener {
        void onAddFavoriteTaskSuccess(String uId);

        void onAddFavoriteTaskNetworkError(ErrorType error);

        void onAddFavoriteTaskFailed(int s);
    }
}
