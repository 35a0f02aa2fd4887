/*
 * Updates the profile description with a form POST to modify.php, sending modify_type
 * edit_description and the new text. The same endpoint serves other changes, and the modify_type
 * value selects which one. The reply carries no data, and return code 1 alone counts as success.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <b>Description:</b> 編輯個人簡介<br>
 */
public class PrivatePhotoProfileEditMessageTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final PrivatePhotoProfileEditMessageTaskListener listener;

    public PrivatePhotoProfileEditMessageTask(PrivatePhotoProfileEditMessageTaskListener listener, String message) {
        this.listener = listener;
        // This value tells modify.php to handle an edit of the description rather than a push;
        // changing it sends the request to a different action.
        add("modify_type", "edit_description");
        // The message is sent as given, with no trimming or length check.
        add("description", message);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/modify.php");
    }

    @Override
    public Type getResultType() {
        // The TypeToken keeps ResponseEntity<Void> as a full generic type for Gson.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Any code other than 1 is a failure and passes the server's code and sysDesc through
        // unchanged.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoProfileEditMessageTaskSuccess();
        } else {
            listener.onPrivatePhotoProfileEditMessageTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoProfileEditMessageTaskNetworkError(errorType);
    }

    public interface PrivatePhotoProfileEditMessageTaskListener {
        void onPrivatePhotoProfileEditMessageTaskSuccess();

        void onPrivatePhotoProfileEditMessageTaskFailed(int returnCode, String msg);

        void onPrivatePhotoProfileEditMessageTaskNetworkError(ErrorType errorType);

    }
}
