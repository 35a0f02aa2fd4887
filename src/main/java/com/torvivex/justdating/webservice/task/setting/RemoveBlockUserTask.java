/*
 * Unblocks one member with a DELETE request to the friends endpoint, passing type=black and the
 * member id as the fno query. On return code 0 or 1 the listener gets back the memberId kept from
 * construction, so the caller learns which member was removed without any data in the response.
 * Other codes carry the server description.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.DeleteWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemoveBlockUserTask extends DeleteWebServiceTask<ResponseEntity<Void>> {

	/**
	 * Kept only to echo back in the success callback; the request itself carries it in the fno
	 * query.
	 */
	private final String memberId;
	private final RemoveBlockUserTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		// Any code other than 0 or 1, for example -1, routes to the failure callback with the
		// server's description.
		if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
			listener.onRemoveBlockUserTaskSuccess(memberId);
		} else {
			listener.onRemoveBlockUserTaskFailed(response.getReturnCode(),
					response.getSysDesc());
		}
	}

	public RemoveBlockUserTask(RemoveBlockUserTaskListener listener,
			String memberId) {
		this.listener = listener;
		this.memberId = memberId;
		this.addUrlQuery("type", "black");
		this.addUrlQuery("fno", memberId);
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/gt/friends/index.php");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onRemoveBlockUserTaskNetworkError(errorType);
	}

	public interface RemoveBlockUserTaskListener {

		void onRemoveBlockUserTaskSuccess(String memberId);

		void onRemoveBlockUserTaskFailed(int returnCode, String message);

		void onRemoveBlockUserTaskNetworkError(ErrorType errorType);
	}
}
