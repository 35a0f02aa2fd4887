/*
 * Requests an AI message entry through the custom message script on the service host, with
 * t=ai_set and the given ai_id. This task puts both values in the URL query, while
 * InsertCustomMessageTask uses form fields added with add. The reply is parsed as a single
 * CustomMessageItemEntity that holds both the return code and the entry.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

import java.lang.reflect.Type;

public class InsertAiMessageTask extends PostFormDataWebServiceTask<CustomMessageItemEntity> {

	private final InsertAiMessageTaskListener listener;

	public InsertAiMessageTask(InsertAiMessageTaskListener listener, String aiId) {
		this.listener = listener;

		// Both values go into the URL query rather than the form body.
		addUrlQuery("t", "ai_set");
		addUrlQuery("ai_id", aiId);

		// Do not output response json on log
		setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/user/app_user_mod_stmt_custom.php");
	}

	@Override
	public Type getResultType() {
		return CustomMessageItemEntity.class;
	}

	@Override
	public void onTaskSucceed( CustomMessageItemEntity responseEntity ) {
		// On return code 1, the parsed entity itself is handed on as the new entry.
		if( responseEntity.getReturnCode() == 1) {
			listener.onInsertAiMessageTaskSuccess( responseEntity );
		} else {
			// No server description is read here, so an empty string is passed as sysDesc.
			listener.onInsertAiMessageTaskFailed( responseEntity.getReturnCode(), "" );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onInsertAiMessageTaskNetworkError(errorType);
	}

	public interface InsertAiMessageTaskListener {
		void onInsertAiMessageTaskSuccess( CustomMessageItemEntity responseEntity );
		void onInsertAiMessageTaskFailed( int returnCode, String sysDesc  );
		void onInsertAiMessageTaskNetworkError( ErrorType errorType  );
	}
}
