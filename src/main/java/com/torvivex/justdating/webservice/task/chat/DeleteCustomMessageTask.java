/*
 * Deletes one saved custom message by posting form fields t=del and sid to the custom message
 * script on the service host. The id is kept so the success callback can say which entry was
 * removed.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;

import java.lang.reflect.Type;

public class DeleteCustomMessageTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
	private final DeleteCustomMessageTaskListener listener;
	/**
	 * Sent as sid and echoed to onDeleteCustomMessageTaskSuccess, so the caller does not have to
	 * track it.
	 */
	private final String id;

	public DeleteCustomMessageTask( DeleteCustomMessageTaskListener listener, String id ) {
		this.listener = listener;
		this.id = id;

		add( "t", "del" );
		add( "sid", id );

		// Do not output response json on log
		setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/user/app_user_mod_stmt_custom.php");
	}

	@Override
	public Type getResultType() {
		// Parsed as the raw ResponseEntity class; only the return code and description are read
		// from it.
		return ResponseEntity.class;
	}

	@Override
	public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
		// Only return code 1 counts as success; other codes are passed on with sysDesc.
		if( responseEntity.getReturnCode() == 1 ) {
			listener.onDeleteCustomMessageTaskSuccess( id );
		} else {
			listener.onDeleteCustomMessageTaskFailed( responseEntity.getReturnCode(), responseEntity.getSysDesc() );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onDeleteCustomMessageTaskNetworkError(errorType);
	}

	public interface DeleteCustomMessageTaskListener {
		void onDeleteCustomMessageTaskSuccess( String id );
		void onDeleteCustomMessageTaskFailed( int returnCode, String sysDesc  );
		void onDeleteCustomMessageTaskNetworkError( ErrorType errorType  );
	}

}
