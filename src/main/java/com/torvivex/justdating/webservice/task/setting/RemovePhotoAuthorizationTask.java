/*
 * Revokes one member's photo authorization with a DELETE to the photo endpoint, sending type=black
 * and fno set to the member id as URL queries. Return codes 0 and 1 are success and echo the
 * stored memberId to the listener. Other codes go to the failure callback with the server
 * description, and transport errors go to the network callback.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.DeleteWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemovePhotoAuthorizationTask extends DeleteWebServiceTask<ResponseEntity<Void>> {

	/**
	 * Held so the success callback can name the member whose authorization was removed, since the
	 * response carries no data.
	 */
	private final String memberId;
	private final RemovePhotoAuthorizationTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
			listener.onRemovePhotoAuthorizationTaskSuccess(memberId);
		} else {
			listener.onRemovePhotoAuthorizationTaskFailed(response.getReturnCode(),
					response.getSysDesc());
		}
	}

	public RemovePhotoAuthorizationTask(RemovePhotoAuthorizationTaskListener listener,
			String memberId) {
		this.listener = listener;
		this.memberId = memberId;
		this.addUrlQuery("type", "black");
		this.addUrlQuery("fno", memberId);
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/gt/photo/index.php");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onRemovePhotoAuthorizationTaskNetworkError(errorType);
	}

	public interface RemovePhotoAuthorizationTaskListener {

		void onRemovePhotoAuthorizationTaskSuccess(String memberId);

		void onRemovePhotoAuthorizationTaskFailed(int returnCode, String message);

		void onRemovePhotoAuthorizationTaskNetworkError(ErrorType errorType);
	}
}
