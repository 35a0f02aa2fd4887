/*
 * Posts a new feed entry with photos, text and flag values as form data to the add_msg endpoint.
 * The constructor stores the listener and queues every form value, so nothing can be changed after
 * construction. Once the request finishes, one of the three listener methods is called: success, a
 * server-side rejection, or a network error.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.AddFeedPhotoItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AddFeedTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final AddFeedTaskListener listener;

    public AddFeedTask(
            AddFeedTaskListener listener,
            List<AddFeedPhotoItemEntity> photos,
            String content,
            String type,
            int open,
            int share,
            int socialShare,
            int lateNight
    ) {
        this.listener = listener;

        // The whole photo list is sent as a single JSON array string, not as separate parts.
        add("image", new Gson().toJson(photos));
        add("msg", content);
        add("type", type);
        // Each int flag is sent as its decimal text, so 1 becomes "1".
        add("open", String.valueOf(open));
        add("share", String.valueOf(share));
        add("socialShare",  String.valueOf(socialShare));
        add("LateNight", String.valueOf(lateNight));

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/add_msg.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only return code 1 counts as success. Any other code, including 0, goes to the failure
        // callback together with the server's description.
        if (result.getReturnCode() == 1) {
            listener.onAddFeedTaskSuccess();
        } else {
            listener.onAddFeedTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }
    @Override
    public void onTaskFailed(ErrorType errorType) {
        // This path handles a request that produced no usable response, as opposed to a response
        // that carries a non-1 code.
        listener.onAddFeedTaskNetworkError(errorType);
    }

    public interface AddFeedTaskListener {
        void onAddFeedTaskSuccess();
        void onAddFeedTaskFailed(int returnCode, String sysDesc);
        void onAddFeedTaskNetworkError(ErrorType errorType);
    }

}
