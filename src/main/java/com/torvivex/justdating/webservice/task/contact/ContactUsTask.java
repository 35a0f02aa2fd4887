/*
 * Submits a contact-us message, optionally with photo references, as a form POST to the same
 * endpoint the list task reads from, told apart by type=ins. The constructor adds every field.
 * onTaskSucceed reports a parsed reply by its return code, and onTaskFailed forwards request-level
 * errors, each to one listener callback.
 */
package com.torvivex.justdating.webservice.task.contact;

import android.os.Build;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ContactUsTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final ContactUsTaskListener listener;

    public ContactUsTask(ContactUsTaskListener listener, List<String> photoUriList, String message) {
        this.listener = listener;
        add("type", "ins");
        // The device model string from the Android build is sent with every submission.
        add("mname", Build.MODEL);
        // Photos are numbered from 1 in list order, so two URIs become photo1 and photo2. An empty
        // list adds no photo fields, and a null list throws before sc_contents is added.
        for (int i = 0; i < photoUriList.size(); i++) {
            add("photo" + (i + 1), photoUriList.get(i));
        }
        add("sc_contents", message);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_sc.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> entity) {
        // The reply has no data (Void), so only the return code matters: 1 is success, and every
        // other value, 0 included, is reported as a failure with the server description.
        if (entity.getReturnCode() == 1) {
            listener.onContactUsTaskSuccess();
        } else {
            listener.onContactUsTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public interface ContactUsTaskListener {

        void onContactUsTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode:        錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onContactUsTaskFailed(int returnCode, String systemDescription);

        void onContactUsTaskSuccess();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onContactUsTaskNetworkError(errorType);
    }
}
