/*
 * Sends a form-encoded POST to the modify endpoint that changes the private-photo subscription
 * level, with a fixed modify_type and the chosen sub_level. The parsed response goes to the
 * listener: return code 1 reports success and echoes back the requested level, any other code
 * passes on the server's code and description, and a transport failure passes on the error type.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PrivatePhotoSettingSubLevelTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final PrivatePhotoSettingSubLevelTaskListener listener;
    /**
     * Kept so the success callback can return the level that was asked for, because the response
     * carries no data.
     */
    private final String subLevel;

    public PrivatePhotoSettingSubLevelTask(PrivatePhotoSettingSubLevelTaskListener listener,
                                           String subLevel) {
        this.listener = listener;
        this.subLevel = subLevel;

        // Both form fields are queued in the constructor, so they are in place before the task is
        // run.
        add("modify_type", "edit_sub_level");
        add("sub_level", subLevel);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/modify.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only return code 1 counts as success here.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoSettingSubLevelTaskSuccess(subLevel);
        } else {
            listener.onPrivatePhotoSettingSubLevelTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoSettingSubLevelTaskNetworkError(errorType);
    }

    public interface PrivatePhotoSettingSubLevelTaskListener {
        void onPrivatePhotoSettingSubLevelTaskSuccess(String subLevel);

        void onPrivatePhotoSettingSubLevelTaskFailed(int returnCode, String sysDesc);

        void onPrivatePhotoSettingSubLevelTaskNetworkError(ErrorType taskFailedType);
    }
}
