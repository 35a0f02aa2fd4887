/*
 * Posts a new private photo or movie entry as form fields to newsfeed_add.php and reports the
 * result to a listener. All four fields are added in the constructor, so the form is complete
 * before the task runs. The reply carries no data (ResponseEntity<Void>), and only its return code
 * decides between the success and failure callbacks.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <b>Description:</b><br> 私房語 上傳貼文<br>
 */
public class PrivatePhotoAddTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final PrivatePhotoAddTaskListener listener;

    /**
     * Both albumPath and moviePath are always sent, whatever the caller passes for each.
     */
    public PrivatePhotoAddTask(String albumPath, String moviePath, String newsfeed,
                               float offsetY, PrivatePhotoAddTaskListener listener) {
        this.listener = listener;
        add("album_path", albumPath);
        add("movie_path", moviePath);
        add("newsfeed", newsfeed);
        // String.valueOf on a float always prints a decimal point: 12.5f becomes "12.5" and 0f
        // becomes "0.0".
        add("offset_y", String.valueOf(offsetY));
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/newsfeed_add.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only return code 1 counts as success; any other code, 0 included, goes to the failure
        // callback with the server's sysDesc.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoAddTaskSuccess();
        } else {
            listener.onPrivatePhotoAddTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Used when no reply could be obtained, as distinct from the server rejecting the post.
        listener.onPrivatePhotoAddTaskNetworkError(errorType);
    }

    public interface PrivatePhotoAddTaskListener {
        void onPrivatePhotoAddTaskSuccess();

        void onPrivatePhotoAddTaskFailed(int returnCode, String msg);

        void onPrivatePhotoAddTaskNetworkError(ErrorType errorType);

    }
}
