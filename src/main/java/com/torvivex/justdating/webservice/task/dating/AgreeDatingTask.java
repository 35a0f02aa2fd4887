/*
 * Posts a dating id ("mid"), a "uno" value and an agree flag as form data to the edit_apply
 * endpoint, then reports the outcome through a listener. The base task parses the reply into a
 * ResponseEntity with no data. Return code 1 goes to the success callback, any other code to the
 * failed callback with the server description, and transport failures to the network error
 * callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AgreeDatingTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    /**
     * Every result callback is made on this field without a null check, so the constructor must
     * receive a non-null listener.
     */
    private AgreeDatingTaskListener listener;

    public interface AgreeDatingTaskListener {
        void onAgreeDatingTaskNetworkError(ErrorType errorType);
        void onAgreeDatingTaskFailed(int code, String desc);
        void onAgreeDatingTaskSuccess();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        if (response.getReturnCode() == 1) {
            listener.onAgreeDatingTaskSuccess();
        } else {
            listener.onAgreeDatingTaskFailed(response.getReturnCode(), response.getSysDesc());
        }
    }

    /**
     * The form fields are added here, before the task runs. The agree value is sent as its decimal
     * text, so 1 becomes "1".
     */
    public AgreeDatingTask(AgreeDatingTaskListener listener, String mid, String uno, int agree) {
        this.listener = listener;
        add("mid", mid);
        add("uno", uno);
        add("agree", String.valueOf(agree));
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/edit_apply.php");
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken subclass keeps the Void type argument at runtime, which lets
        // Gson parse into ResponseEntity<Void>. A plain class literal would lose it.
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onAgreeDatingTaskNetworkError(errorType);
    }
}
