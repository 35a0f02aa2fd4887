/*
 * Asks the server to block a member by posting form data to the friends endpoint, then reports the
 * outcome to a listener. The constructor stores the listener and member id and fills in the
 * request fields. Later, onTaskFailed passes transport errors straight on, and onTaskSucceed
 * splits a parsed response by its return code.
 */
package com.torvivex.justdating.webservice.task.block;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;

import java.lang.reflect.Type;

public class BlockTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

  private final BlockTaskListener listener;
  private final String memberId;

  @Override
  public String generateServiceUrl() {
    return WebServiceHostCenter.getServiceHost("/gt/friends/index.php");
  }

  @Override
  public Type getResultType() {
    // The raw class takes data of any shape; only the return code and description are read.
    return ResponseEntity.class;
  }

  @Override
  public void onTaskFailed(ErrorType networkErrorType) {
    listener.onBlockTaskNetworkError(networkErrorType);
  }

  @Override
  public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
    // Only a return code of 1 counts as success, and it hands back the member id the task was
    // built with. Any other code, such as 0, goes to the failure callback along with the server's
    // description.
    if (responseEntity.getReturnCode() == 1) {
      listener.onBlockTaskSuccess(memberId);
    } else {
      listener.onBlockTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
    }
  }

  public BlockTask(BlockTaskListener listener, String memberId) {
    this.listener = listener;
    this.memberId = memberId;

    // The type value goes through addUrlQuery, but the member id goes through add, so the two are
    // attached by different means.
    addUrlQuery("type", "black");
    add("fno", memberId);

    setDebug(false);
  }

  public interface BlockTaskListener {

    void onBlockTaskSuccess(String memberId);

    void onBlockTaskFailed(int returnCode, String sysDesc);

    void onBlockTaskNetworkError(ErrorType networkErrorType);

  }

}
