/*
 * Posts a registration-step event to the tracking analysis endpoint, built from two nested enums
 * that map each track and step to a numeric code. The mode and section fields are fixed, and the
 * reply is ignored.
 */
package com.torvivex.justdating.webservice.task.analysis;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NewAppEventTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    /**
     * Both arguments must be non-null. For example, EMAIL with PHOTO sends mode=1, track=1,
     * step=7, section=S.
     */
    public NewAppEventTask(TrackActionType trackActionType, StepActionType stepActionType) {
        add("mode", "1");
        add("track", trackActionType.getTrackActionType());
        add("step", stepActionType.getStepActionType());
        add("section", "S");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/tracking_analysis.php");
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

    /**
     * The sign-up route, whose code string goes out as the track field.
     */
    public enum TrackActionType {
        EMAIL("1"), MOBILE("2"), THIRD_PARTY("3");

        private final String trackActionType;

        TrackActionType(String trackActionType) {
            this.trackActionType = trackActionType;
        }

        public String getTrackActionType() {
            return trackActionType;
        }
    }

    /**
     * Registration steps numbered 1 to 8 in order, whose code string goes out as the step field.
     */
    public enum StepActionType {
        PASSWORD("1"),
        NICKNAME("2"),
        GENDER("3"),
        BIRTHDAY("4"),
        CITY("5"),
        LIKE_MESSAGE("6"),
        PHOTO("7"),
        REGISTER_SUCCESS("8");

        private final String stepActionType;

        StepActionType(String stepActionType) {
            this.stepActionType = stepActionType;
        }

        public String getStepActionType() {
            return stepActionType;
        }
    }
}
