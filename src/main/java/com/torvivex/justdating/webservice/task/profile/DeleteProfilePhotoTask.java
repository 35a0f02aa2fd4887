/*
 * Posts a form to the photo-delete endpoint to remove one profile photo, chosen by zero-based
 * index. On a parsed response, return code 1 calls the success callback. Any other code goes to
 * the failure callback with the server's code and description. Transport failures go to the
 * separate network-error callback.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;

import java.lang.reflect.Type;

public class DeleteProfilePhotoTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final DeleteProfilePhotoTaskListener listener;

    public DeleteProfilePhotoTask(DeleteProfilePhotoTaskListener listener, int photoIndex) {
        this.listener = listener;

        // The server field is one-based, so a zero-based photoIndex of 0 is sent as "1" and an
        // index of 2 as "3".
        add("d_photo", String.valueOf(photoIndex + 1));
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Only return code 1 counts as success. Any other value, including 0, reaches the failed
        // callback with the code and sysDesc unchanged.
        if (responseEntity.getReturnCode() == 1) {
            listener.onDeleteProfilePhotoTaskSuccess();
        } else {
            listener.onDeleteProfilePhotoTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_del_photo.php");
    }

    @Override
    public Type getResultType() {
        // The raw class takes data of any shape; only the return code and description are read.
        return ResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDeleteProfilePhotoTaskNetworkError(errorType);
    }

    public interface DeleteProfilePhotoTaskListener {
        void onDeleteProfilePhotoTaskFailed(int returnCode, String returnDescription);

        void onDeleteProfilePhotoTaskNetworkError(ErrorType errorType);

        void onDeleteProfilePhotoTaskSuccess();
    }
}
