/*
 * Starts, ends or cancels a video call by posting a JSON body with the user id and an action
 * string, then gives the call data back to a listener. The CallType chosen at construction decides
 * the body's type value and is also echoed on success. That lets one listener tell apart the
 * results of its start, end and cancel requests.
 */
package com.torvivex.justdating.webservice.task.call;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.call.entity.CallEntity;
import com.google.gson.JsonObject;

public class VideoCallTask extends PostJsonWebServiceTask<ResponseEntity<CallEntity>> {

  private final CallType callType;
  private final VideoCallTaskListener listener;

  /**
   * Each constant maps to the exact string sent as the type field. Changing a string changes what
   * the server receives.
   */
  public enum CallType {

    START("start"), END("end"), CANCEL("cancel");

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
    listener.onVideoCallTaskNetworkError(networkErrorType);
  }

  @Override
  public void onTaskSucceed(ResponseEntity<CallEntity> responseEntity) {
    if (responseEntity.getReturnCode() == 1) {
      // On code 1 the parsed CallEntity is passed on as is, together with the action that produced
      // it.
      listener.onVideoCallTaskSuccess(callType, responseEntity.getData());
    } else {
      listener.onVideoCallTaskFailed(responseEntity.getReturnCode(),
          responseEntity.getSysDesc());
    }
  }

  public VideoCallTask(String uId, CallType callType, VideoCallTaskListener listener) {
    this.callType = callType;
    this.listener = listener;

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("uId", uId);
    // For CallType.END the body is {"uId":..., "type":"end"}.
    jsonObject.addProperty("type", callType.getType());
    setJsonObject(jsonObject);

    setDebug(false);
  }

  public interface VideoCallTaskListener {

    void onVideoCallTaskSuccess(CallType callType, CallEntity callEntity);

    void onVideoCallTaskFailed(int returnCode, String sysDesc);

    void onVideoCallTaskNetworkError(ErrorType networkErrorType);

  }

}
