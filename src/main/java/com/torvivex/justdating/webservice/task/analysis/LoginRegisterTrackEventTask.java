/*
 * Posts one step of the login or registration flow as form data to the tracking flow endpoint. The
 * constructor fixes os and version and always sends the flow id and screen code from the type
 * enums. It adds action, gender and failure code only when they are given, and the reply is
 * ignored.
 */
package com.torvivex.justdating.webservice.task.analysis;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LoginRegisterTrackEventTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    /**
     * registerFlowType and registerScreenType must be non-null because both are dereferenced,
     * while registerActionType may be null.
     */
    public LoginRegisterTrackEventTask(RegisterFlowType registerFlowType, RegisterScreenType registerScreenType, RegisterActionType registerActionType,
                                       String gender, String failureCid) {
        add("os", "Android");
        add("version", "0001");
        add("registration_flow_id", registerFlowType.getRegisterFlowType());
        add("last_step_sequence", registerScreenType.getRegisterScreenType());
        if (registerActionType != null) {
            add("registration_action", registerActionType.getRegisterActionType());
        }
        // A gender or failureCid that StringUtils.isEmpty reports as empty is left out rather than
        // sent blank, and failureCid goes out under the name failure_code.
        if (! StringUtils.isEmpty(gender)) {
            add("gender", gender);
        }
        if (! StringUtils.isEmpty(failureCid)) {
            add("failure_code", failureCid);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/tracking_flow.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }
}
