/*
 * Posts the user's editable profile fields as one form to the /gt/me/index.php path. It reports
 * success only when the parsed return code is 1, and otherwise passes the code and description to
 * the failed callback. Transport errors go to the network-error callback. SetHideAgeTask posts to
 * the same path with only the ageHide field.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EditProfileTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final EditProfileTaskListener listener;

    public EditProfileTask(EditProfileTaskListener listener, String nickname, String instagramAccount, String job, String height, String weight, String brief,
                           String datePref, String city, String icebreak, String birth, String mbtiType) {
        this.listener = listener;

        // All eleven fields are added on every call, whatever their values, so the caller must
        // pass the current value of any field that should not change.
        add("nick", nickname);
        add("instagram", instagramAccount);
        add("job", job);
        add("height", height);
        add("weight", weight);
        add("brief", brief);
        add("date_pref", datePref);
        add("city", city);
        add("icebreak", icebreak);
        add("birth", birth);
        add("mbti_type", mbtiType);

        setDebug(false);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // A code other than 1 is reported with the server's sysDesc so the caller can show the
        // reason.
        if (responseEntity.getReturnCode() == 1) {
            listener.onEditProfileTaskSuccess();
        } else {
            listener.onEditProfileTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onEditProfileTaskNetworkError(errorType);
    }

    public interface EditProfileTaskListener {
        void onEditProfileTaskFailed(int returnCode, String returnDescription);

        void onEditProfileTaskNetworkError(ErrorType errorType);

        void onEditProfileTaskSuccess();
    }

}
