/*
 * Uploads media as a multipart post to the path from getUploadPrivatePhotoPath(), sending the
 * user's chat token in a CCUID part. One constructor sends a JPEG cover in the gallery part plus
 * an MP4 in the video part. The other sends only a JPEG in gallery. When getS() is 1 the whole
 * parsed response goes to the listener, and any other value goes to the failed callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostMultipartWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.UploadVideoResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UploadVideoTask extends PostMultipartWebServiceTask<UploadVideoResponseEntity> {

    private final UploadVideoTaskListener listener;

    public interface UploadVideoTaskListener {
        void onUploadVideoTaskSuccess(UploadVideoResponseEntity entity);
        void onUploadVideoTaskFailed(int resultCode, String msg);
        void onUploadVideoTaskNetworkError(ErrorType errorType);
    }

    public UploadVideoTask(String coverFileName, byte[] coverByteArray, String videoFileName, byte[] videoByteArray, UploadVideoTaskListener listener){
        this.listener = listener;
        // Parts are added in this order: cover image, then video, then token. The MIME types are
        // fixed whatever the bytes actually hold.
        add("gallery", coverFileName, coverByteArray, "image/jpeg");
        add("video", videoFileName, videoByteArray, "video/mp4");
        add("CCUID", UserPreferences.getInstance().getChatToken());
        setDebug(false);
    }

    public UploadVideoTask(String fileName, byte[] image, UploadVideoTaskListener listener){
        this.listener = listener;
        add("gallery", fileName, image, "image/jpeg");
        // The token is read from the preferences when the task is built, not when it runs.
        add("CCUID", UserPreferences.getInstance().getChatToken());
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getUploadPrivatePhotoPath();
    }

    @Override
    public Type getResultType() {
        return new TypeToken<UploadVideoResponseEntity>(){}.getType();
    }

    @Override
    public void onTaskSucceed(UploadVideoResponseEntity data) {
        if(data.getS() == 1){
            listener.onUploadVideoTaskSuccess(data);
        }else {
            // No message is taken from the response here, so the failed callback always gets an
            // empty string.
            listener.onUploadVideoTaskFailed(data.getS(), "");
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onUploadVideoTaskNetworkError(errorType);
    }


}
