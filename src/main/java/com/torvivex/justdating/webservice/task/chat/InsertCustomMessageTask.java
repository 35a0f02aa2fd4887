/*
 * Saves a new custom message text by posting the form fields t=set and word to the custom message
 * script on the service host. The reply is parsed as one CustomMessageItemEntity, and its return
 * code decides success. On success, that same entity is handed on as the newly created entry.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

import java.lang.reflect.Type;

public class InsertCustomMessageTask extends PostFormDataWebServiceTask<CustomMessageItemEntity> {

	private final InsertCustomMessageTaskListener listener;

	public InsertCustomMessageTask( InsertCustomMessageTaskListener listener, String word ) {
		this.listener = listener;

		// t selects the insert operation on the shared script; word carries the message text as
		// given.
		add( "t", "set" );
		add( "word", word );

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
		// Only return code 1 counts as success; the entity is passed on unchanged.
		if( responseEntity.getReturnCode() == 1) {
			listener.onInsertCustomMessageTaskSuccess( responseEntity );
		} else {
			// No server description is read here, so an empty string is passed as sysDesc.
			listener.onInsertCustomMessageTaskFailed( responseEntity.getReturnCode(), "" );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onInsertCustomMessageTaskNetworkError(errorType);
	}

	public interface InsertCustomMessageTaskListener {
		void onInsertCustomMessageTaskSuccess( CustomMessageItemEntity responseEntity );
		void onInsertCustomMessageTaskFailed( int returnCode, String sysDesc  );
		void onInsertCustomMessageTaskNetworkError( ErrorType errorType  );
	}
}
