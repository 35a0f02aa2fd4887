/*
 * Posts a dating id and a message word as form data to the add_apply endpoint and reports through
 * a listener. The reply is parsed into a ResponseEntity with no data. Only return code 1 counts as
 * success. Any other code reaches the failed callback with the server description, and transport
 * errors reach the network error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ApplyDatingTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    public interface ApplyDatingTaskListener {
        void onApplyDatingTaskNetworkError(ErrorType errorType);
        void onApplyDatingTaskFailed(int code, String desc);
        void onApplyDatingTaskSuccess();
    }

    /**
     * The field is public, and the callbacks read it when results arrive, so reassigning it before
     * completion sends the results to the new listener.
     */
    public ApplyDatingTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        if (response.getReturnCode() == 1) {
            listener.onApplyDatingTaskSuccess();
        } else {
            listener.onApplyDatingTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    /**
     * msgId is sent under the form key "mid", matching the key the other dating tasks use for a
     * dating id.
     */
    public ApplyDatingTask(ApplyDatingTaskListener listener, String msgId, String word) {
        this.listener = listener;
        add("mid", msgId);
        add("word", word);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/add_apply.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onApplyDatingTaskNetworkError(errorType);
    }
}
