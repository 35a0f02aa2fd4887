/*
 * Sends a push value for one entry with a form POST to modify.php, using modify_type push_newsfeed
 * together with uno, newsfeed_id and the push value. The push value is kept on the task and handed
 * back in the success callback, so the caller learns which action succeeded without keeping its
 * own state. Only return code 1 counts as success.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <b>Description:</b> 貼文推薦<br>
 */
public class PrivatePhotoPushGoodBadTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final PrivatePhotoPushGoodBadTaskListener listener;
    /**
     * Set only in the constructor and read back in onTaskSucceed.
     */
    private int pushType;

    public PrivatePhotoPushGoodBadTask(PrivatePhotoPushGoodBadTaskListener listener, String uno, String newsfeedId, int pushType) {
        this.listener = listener;
        this.pushType = pushType;
        add("modify_type", "push_newsfeed");
        add("uno", uno);
        add("newsfeed_id", newsfeedId);
        // Sent as its decimal text, for example 1 becomes "1" and -1 becomes "-1".
        add("push", String.valueOf(pushType));
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/modify.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        if (result.getReturnCode() == 1) {
            // Echoes the same pushType value that was sent, not a value read from the reply, which
            // holds no data.
            listener.onPrivatePhotoPushGoodBadTaskSuccess(pushType);
        } else {
            listener.onPrivatePhotoPushGoodBadTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoPushGoodBadTaskNetworkError(errorType);
    }

    public interface PrivatePhotoPushGoodBadTaskListener {
        void onPrivatePhotoPushGoodBadTaskSuccess(int pushType);

        void onPrivatePhotoPushGoodBadTaskFailed(int returnCode, String msg);

        void onPrivatePhotoPushGoodBadTaskNetworkError(ErrorType errorType);

    }
}
