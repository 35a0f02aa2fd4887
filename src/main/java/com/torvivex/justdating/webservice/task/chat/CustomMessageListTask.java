/*
 * Fetches the user's saved custom messages with a GET to /user/app_user_mod_stmt_custom.php on the
 * service host. The delete and insert tasks in this package call the same script, and the t
 * parameter selects the operation. The boolean chooses between the AI list (t=ai_get) and the
 * ordinary list (t=get). When the return code is 1, the whole parsed reply goes to the listener.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageResponseEntity;

import java.lang.reflect.Type;

public class CustomMessageListTask extends GetWebServiceTask<CustomMessageResponseEntity> {

	private final CustomMessageListTaskListener listener;

	public CustomMessageListTask(CustomMessageListTaskListener listener, boolean isFetchAiMessages) {
		this.listener = listener;

		if (isFetchAiMessages) {
			addUrlQuery("t", "ai_get");
		} else {
			addUrlQuery("t", "get");
		}

		// Do not output response json on log
		setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/user/app_user_mod_stmt_custom.php");
	}

	@Override
	public Type getResultType() {
		return CustomMessageResponseEntity.class;
	}

	@Override
	public void onTaskSucceed(CustomMessageResponseEntity responseEntity) {
		if( responseEntity.getReturnCode() == 1) {
			// Hands over the entire response entity rather than a list, so the caller reads the
			// items from it.
			listener.onCustomMessageListTaskSuccess( responseEntity );
		} else {
			// Any code other than 1 is reported with the server's description.
			listener.onCustomMessageListTaskFailed( responseEntity.getReturnCode(), responseEntity.getSysDesc() );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onCustomMessageListTaskNetworkError(errorType);
	}

	public interface CustomMessageListTaskListener {
		void onCustomMessageListTaskSuccess( CustomMessageResponseEntity responseEntity );
		void onCustomMessageListTaskFailed( int returnCode, String sysDesc  );
		void onCustomMessageListTaskNetworkError( ErrorType errorType  );
	}
}
