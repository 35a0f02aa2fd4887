/*
 * Reads a user's video call status with a GET request and reports the result to a listener. The
 * user id is sent as the only URL query. onTaskSucceed splits the parsed response by its return
 * code.
 */
package com.torvivex.justdating.webservice.task.call;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;

public class VideoCallStatusTask extends GetWebServiceTask<ResponseEntity<Void>> {

  private final VideoCallStatusTaskListener listener;

  @Override
  public String generateServiceUrl() {
    return WebServiceHostCenter.getNodeHost("/chat/videoCallStatus");
  }

  @Override
  public void onTaskFailed(ErrorType networkErrorType) {
    listener.onVideoCallStatusTaskNetworkError(networkErrorType);
  }

  @Override
  public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
    if (responseEntity.getReturnCode() == 1) {
      // The value passed as status is the return code itself, so on this branch it is always 1 and
      // never comes from response data.
      listener.onVideoCallStatusTaskSuccess(responseEntity.getReturnCode());
    } else {
      listener.onVideoCallStatusTaskFailed(responseEntity.getReturnCode(),
          responseEntity.getSysDesc());
    }
  }

  public VideoCallStatusTask(String uId, VideoCallStatusTaskListener listener) {
    this.listener = listener;

    addUrlQuery("uId", uId);

    setDebug(false);
  }

  public interface VideoCallStatusTaskListener {

    void onVideoCallStatusTaskSuccess(int status);

    void onVideoCallStatusTaskFailed(int returnCode, String sysDesc);

    void onVideoCallStatusTaskNetworkError(ErrorType networkErrorType);

  }
}
