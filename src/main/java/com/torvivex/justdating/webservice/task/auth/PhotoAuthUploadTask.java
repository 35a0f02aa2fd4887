/*
 * Registers a photo for identity authentication by posting opt set and photo_path to the photo
 * authentication endpoint. The reply has no payload and is typed as ResponseEntity<Void>. Success
 * therefore tells the listener only that returnCode was 1. Any other code reaches the failure
 * callback with sysDesc, and transport errors reach the network-error callback.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PhotoAuthUploadTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public interface PhotoAuthUploadTaskListener {
        void onPhotoAuthUploadTaskSuccess();

        void onPhotoAuthUploadTaskFailed(int returnCode, String sysDesc);

        void onPhotoAuthUploadTaskNetworkError(ErrorType type);
    }

    private final PhotoAuthUploadTaskListener listener;

    public PhotoAuthUploadTask(PhotoAuthUploadTaskListener listener, String photoPath) {
        this.listener = listener;

        add("opt", "set");
        // Only the path string is posted as a field; this task neither reads nor sends the file's
        // bytes.
        add("photo_path", photoPath);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_photo_authentication.php");
    }

    @Override
    public Type getResultType() {
        // An anonymous TypeToken subclass keeps the generic argument Void, which the class literal
        // ResponseEntity.class cannot express.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onPhotoAuthUploadTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        if (response.getReturnCode() == 1) {
            listener.onPhotoAuthUploadTaskSuccess();
        } else {
            listener.onPhotoAuthUploadTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }
}
