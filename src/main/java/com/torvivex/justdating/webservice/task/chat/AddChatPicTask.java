/*
 * Uploads a chat image by posting a JSON body to the chat photo upload host, then reports the
 * outcome to a listener. The body holds the image string and a fixed "chat" image type. The
 * ChatRoomItemEntity given at construction is not put in the body. It is handed back in every
 * callback so the caller can tie each result to the message that started the upload.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.AddChatPicResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddChatPicTask extends PostJsonWebServiceTask<AddChatPicResponseEntity> {
    private final AddChatPicTaskListener listener;
    private final ChatRoomItemEntity msgItem;

    /**
     * imageData goes into the body verbatim, so any encoding it needs is the caller's job.
     */
    public AddChatPicTask(String imageData, ChatRoomItemEntity item, AddChatPicTaskListener listener) {
        msgItem = item;
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("imageData", imageData);
        jsonObject.addProperty("imageType", "chat");
        setJsonObject(jsonObject);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getUploadChatPhotoHost();
    }

    @Override
    public Type getResultType() {
        return new TypeToken<AddChatPicResponseEntity>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(AddChatPicResponseEntity responseEntity) {
        // A return code of 1 counts as success. Any other code goes to the failure callback with
        // the server's description.
        if (responseEntity.getReturnCode() == 1) {
            listener.onAddChatPicTaskSuccess(responseEntity, msgItem);
        } else {
            listener.onAddChatPicTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), msgItem);
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onAddChatPicTaskNetworkError(errorType, msgItem);
    }

    public interface AddChatPicTaskListener {
        void onAddChatPicTaskSuccess(AddChatPicResponseEntity response, ChatRoomItemEntity msgItem);

        void onAddChatPicTaskNetworkError(ErrorType error, ChatRoomItemEntity msgItem);

        void onAddChatPicTaskFailed(int returnCode, String desc, ChatRoomItemEntity msgItem);
    }
}
