/*
 * Uploads a chat voice clip as a JSON POST whose body carries the Base64 audio and the fixed
 * audioType "chat", then reports the outcome to an AddChatAudioTaskListener. The duration and the
 * chat message item are not sent. They are kept in fields and handed back through the callbacks,
 * so the caller can tie each reply to its message. onTaskFailed reports a network error.
 * onTaskSucceed treats returnCode 1 as success and any other code as a failure carrying the
 * server's sysDesc.
 */
package com.torvivex.justdating.webservice.task.audio;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.UploadAudioResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UploadAudioTask extends PostJsonWebServiceTask<UploadAudioResponseEntity>
{
    /**
     * Every callback receives the msgItem given to the constructor, so the listener learns which
     * message each result belongs to.
     */
    public interface AddChatAudioTaskListener
    {
        void onUploadAudioTaskSuccess(UploadAudioResponseEntity response, int audioDuration, ChatRoomItemEntity msgItem);

        void onUploadAudioTaskFailed(int returnCode, String sysDesc, ChatRoomItemEntity msgItem);

        void onUploadAudioTaskNetworkError(ErrorType type, ChatRoomItemEntity msgItem);
    }

    private final AddChatAudioTaskListener listener;
    /**
     * Only the success callback receives this value; the request body carries no duration.
     */
    private final int durationSec;
    private final ChatRoomItemEntity msgItem;

    public UploadAudioTask(String base64, int durationSec, ChatRoomItemEntity msgItem, AddChatAudioTaskListener listener)
    {
        this.durationSec = durationSec;
        this.msgItem = msgItem;
        this.listener = listener;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("audioData", base64);
        jsonObject.addProperty("audioType", "chat");
        setJsonObject(jsonObject);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        // Fixed upload host, not one of the host types; only the server base URL setting moves it.
        return WebServiceHostCenter.toServer("https://upload-api.example/prod/ejd");
    }

    @Override
    public Type getResultType()
    {
        return new TypeToken<UploadAudioResponseEntity>()
        {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType type)
    {
        listener.onUploadAudioTaskNetworkError(type, msgItem);
    }

    @Override
    public void onTaskSucceed(UploadAudioResponseEntity response)
    {
        // Only 1 is success; a returnCode of 0, for example, goes to onUploadAudioTaskFailed with
        // msgItem still attached.
        if (response.getReturnCode() == 1)
        {
            listener.onUploadAudioTaskSuccess(response, durationSec, msgItem);
        } else
        {
            listener.onUploadAudioTaskFailed(response.getReturnCode(), response.getSysDesc(), msgItem);
        }
    }
}
