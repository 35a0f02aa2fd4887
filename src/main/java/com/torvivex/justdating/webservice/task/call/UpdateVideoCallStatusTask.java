/*
 * Posts a JSON body that sets a user's video call status, then reports to a listener. The
 * constructor builds the body from the user id and status and keeps the status. On success that
 * status is echoed back, so the listener learns which value was applied without reading the
 * response data.
 */
package com.torvivex.justdating.webservice.task.call;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;

public class UpdateVideoCallStatusTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {

  private final UpdateVideoCallStatusTaskListener listener;
  private final int status;

  @Override
  public String generateServiceUrl() {
    // This is the same path VideoCallStatusTask uses, but this task sends a JSON POST instead of a
    // GET.
    return WebServiceHostCenter.getNodeHost("/chat/videoCallStatus");
  }

  @Override
  public void onTaskFailed(ErrorType networkErrorType) {
    listener.onUpdateVideoCallStatusTaskNetworkError(networkErrorType);
  }

  @Override
  public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
    // A return code of 1 means success. Any other code goes to the failure callback with the
    // server's description.
    if (responseEntity.getReturnCode() == 1) {
      listener.onUpdateVideoCallStatusTaskSuccess(status);
    } else {
      listener.onUpdateVideoCallStatusTaskFailed(responseEntity.getReturnCode(),
          responseEntity.getSysDesc());
    }
  }

  public UpdateVideoCallStatusTask(String uId, int status,
      UpdateVideoCallStatusTaskListener listener) {
    this.status = status;
    this.listener = listener;

    // Gson writes the status as a JSON number, so a body for user id u1 and status 2 reads
    // {"uId":"u1","status":2}.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("uId", uId);
    jsonObject.addProperty("status", status);
    setJsonObject(jsonObject);

    setDebug(false);
  }

  public interface UpdateVideoCallStatusTaskListener {

    void onUpdateVideoCallStatusTaskSuccess(int status);

    void onUpdateVideoCallStatusTaskFailed(int returnCode, String sysDesc);

    void onUpdateVideoCallStatusTaskNetworkError(ErrorType networkErrorType);

  }

}
