/*
 * Sends a user's opinion text to the server as a form POST and reports the outcome through a
 * listener. The constructor fills the form with the user name, a platform string and the opinion.
 * generateServiceUrl supplies the endpoint, getResultType gives the shape to decode into, and
 * onTaskSucceed or onTaskFailed route the result to the listener.
 */
package com.torvivex.justdating.webservice.task.rating;

import app.util.AppStateUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RatingContactUsTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


	private final RatingContactUsResponseListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		// Only return code 1 counts as success; any other value, including 0, goes to the error
		// callback with the server's description.
		if (response.getReturnCode() != 1) {
			listener.onRatingContactUsResponseError(response.getReturnCode(),
					response.getSysDesc());
			return;
		}
		listener.onRatingContactUsResponseSuccess();
	}

	public RatingContactUsTask(
			RatingContactUsResponseListener listener,
			String opinion) {
		this.listener = listener;
		this.add("mname", AppStateUtils.getUserName());
		// Platform and version are joined without a separator, so version 3.2 gives Android3.2.
		this.add("os", "Android"+AppStateUtils.getAppVersion());
		this.add("opinion", opinion);
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter
				.getServiceHost("/user/app_user_opinion.php");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onRatingContactUsNetworkError(errorType);
	}

	public interface RatingContactUsResponseListener {

		void onRatingContactUsResponseSuccess();

		void onRatingContactUsResponseError(int returnCode, String message);

		void onRatingContactUsNetworkError(ErrorType errorType);
	}

}
