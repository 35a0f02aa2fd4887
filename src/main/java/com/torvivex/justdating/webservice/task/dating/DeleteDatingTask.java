/*
 * Sends a form POST to the delete-date endpoint with the member id in the "mid" field. It parses
 * the reply as a ResponseEntity with no payload and reports the outcome to exactly one of three
 * listener callbacks. A return code of 1 counts as success. Any other code goes to the failure
 * callback with the server's description, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeleteDatingTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private DeleteDatingTaskListener listener;

    public DeleteDatingTask(DeleteDatingTaskListener listener,
                            String memberId) {
        this.listener = listener;

        // The id becomes a form field while the task is being built, so it is already in the body
        // before the task is run.
        add("mid", memberId);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/del_date.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only code 1 is success; every other value, including 0, is reported as a failure along
        // with getSysDesc().
        if(result.getReturnCode() == 1) {
            listener.onDeleteDatingTaskSuccess();
        } else {
            listener.onDeleteDatingTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType error) {
        listener.onDeleteDatingTaskNetworkError(error);
    }

    public interface DeleteDatingTaskListener {
        void onDeleteDatingTaskFailed(int returnCode, String message);

        void onDeleteDatingTaskNetworkError(ErrorType errorType);

        void onDeleteDatingTaskSuccess();
    }
}
