/*
 * Asks the mobile user endpoint, by GET with the query parameters opt voice_code and auth_code_id,
 * to act on an existing auth code id, and reports to a VoiceAuthCodeTaskListener. The reply has no
 * payload, so success is signalled only by returnCode 1.
 */
package com.torvivex.justdating.webservice.task.auth;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class VoiceAuthCodeTask extends GetWebServiceTask<ResponseEntity<Void>> {

    public interface VoiceAuthCodeTaskListener {
        void onVoiceAuthCodeTaskSuccess();

        void onVoiceAuthCodeTaskFailed(int returnCode, String sysDesc);

        void onVoiceAuthCodeTaskNetworkError(ErrorType type);
    }

    private final VoiceAuthCodeTaskListener listener;

    public VoiceAuthCodeTask(VoiceAuthCodeTaskListener listener, String auth_code_id) {
        this.listener = listener;
        // The base class is GetWebServiceTask, so these values go into the URL query instead of a
        // form body as in the sibling mobile tasks.
        addUrlQuery("opt", "voice_code");
        addUrlQuery("auth_code_id", auth_code_id);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mobile.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskFailed(ErrorType type) {
        listener.onVoiceAuthCodeTaskNetworkError(type);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
        // The failure case is checked first and returns early, so each reply fires exactly one
        // callback; a returnCode of 0 runs only onVoiceAuthCodeTaskFailed.
        if (response.getReturnCode() != 1) {
            listener.onVoiceAuthCodeTaskFailed(response.getReturnCode(), response.getSysDesc());
            return;
        }
        listener.onVoiceAuthCodeTaskSuccess();
    }
}
