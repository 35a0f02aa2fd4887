/*
 * Posts a gender-expert consultation, a message plus optional photo references, as form data with
 * opt=add to the expert endpoint, and reports the outcome to a listener. The constructor adds
 * every field. onTaskSucceed maps the return code to success or failure, and onTaskFailed forwards
 * request-level errors.
 */
package com.torvivex.justdating.webservice.task.contact;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GenderExpertTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final GenderExpertTaskListener listener;

    public GenderExpertTask(GenderExpertTaskListener listener, List<String> photoUriList, String message) {
        this.listener = listener;
        add("opt", "add");
        // Photo keys start at 1 in list order, so three URIs give photo1, photo2 and photo3. An
        // empty list adds none, and a null list throws before the message is added.
        for (int i = 0; i < photoUriList.size(); i++) {
            add("photo" + (i + 1), photoUriList.get(i));
        }
        // The text goes under consultation, the same key GenderExpertResponseItemEntity reads the
        // asked message from in the list reply.
        add("consultation", message);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_expert.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> entity) {
        // Only code 1 is success; any other code, 0 included, goes to the failure callback with
        // the server description.
        if (entity.getReturnCode() == 1) {
            listener.onGenderExpertTaskSuccess();
        } else {
            listener.onGenderExpertTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public interface GenderExpertTaskListener {

        void onGenderExpertTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode:        錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onGenderExpertTaskFailed(int returnCode, String systemDescription);

        void onGenderExpertTaskSuccess();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onGenderExpertTaskNetworkError(errorType);
    }
}
