/*
 * Starts, ends or cancels a voice call. It posts a JSON body with the user id and an action string
 * to the same path VideoCallTask uses. The only difference from the video task is the action
 * strings, which carry an audio prefix, so the server tells voice from video by the type field
 * alone. The CallType is kept and echoed on success, together with the parsed CallEntity.
 */
package com.torvivex.justdating.webservice.task.call;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.call.entity.CallEntity;
import com.google.gson.JsonObject;

public class VoiceCallTask extends PostJsonWebServiceTask<ResponseEntity<CallEntity>> {

  private final CallType callType;
  private final VoiceCallTaskListener listener;

  public enum CallType {

    /**
     * These strings differ from VideoCallTask.CallType, so reusing the video constants here would
     * send a video action.
     */
    START("audioStart"), END("audioEnd"), CANCEL("audioCancel");

    private final String type;

    private CallType(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }
  }

  @Override
  public String generateServiceUrl() {
    return WebServiceHostCenter.getNodeHost("/chat/reqVideoCall");
  }

  @Override
  public void onTaskFailed(ErrorType networkErrorType) {
    listener.onVoiceCallTaskNetworkError(networkErrorType);
  }

  @Override
  public void onTaskSucceed(ResponseEntity<CallEntity> responseEntity) {
    if (responseEntity.getReturnCode() == 1) {
      // Only return code 1 reaches this branch; any other code goes to onVoiceCallTaskFailed with
      // the server's description.
      listener.onVoiceCallTaskSuccess(callType, responseEntity.getData());
    } else {
      listener.onVoiceCallTaskFailed(responseEntity.getReturnCode(),
          responseEntity.getSysDesc());
    }
  }

  public VoiceCallTask(String uId, CallType callType, VoiceCallTaskListener listener) {
    this.callType = callType;
    this.listener = listener;

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("uId", uId);
    jsonObject.addProperty("type", callType.getType());
    setJsonObject(jsonObject);

    setDebug(false);
  }

  public interface VoiceCallTaskListener {

    void onVoiceCallTaskSuccess(CallType callType, CallEntity callEntity);

    void onVoiceCallTaskFailed(int returnCode, String sysDesc);

    void onVoiceCallTaskNetworkError(ErrorType networkErrorType);

  }

}
