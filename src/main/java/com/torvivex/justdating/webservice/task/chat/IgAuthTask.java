/*
 * Sends a JSON POST with the target uId to /chat/authInstagram/ on the node host and reports the
 * outcome through the listener. A status of 1 gives the success callback the same targetId. Any
 * other status is passed on by itself, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class IgAuthTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
	private final IgAuthTaskListener listener;
	/**
	 * Not sent apart from the body; kept so the success callback can identify the user.
	 */
	private final String targetId;

	public IgAuthTask( String targetId, IgAuthTaskListener listener ) {
		this.targetId = targetId;
		this.listener = listener;

		JsonObject jsonObj = new JsonObject();
		jsonObj.addProperty( "uId", targetId );
		setJsonObject(jsonObj);

		// Do not output response json on log
		setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/authInstagram/");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ChatResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ChatResponseEntity<Void> data) {
		// Status is read with getS; the failure callback gets only that code.
		if( data.getS() == 1 ) {
			listener.onIgAuthTaskSuccess( targetId );
		} else {
			listener.onIgAuthTaskFailed( data.getS() );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onIgAuthTaskNetworkError(errorType);
	}


	public interface IgAuthTaskListener {
		void onIgAuthTaskSuccess( String targetId );
		void onIgAuthTaskFailed( int returnCode );
		void onIgAuthTaskNetworkError(ErrorType errorType);
	}
}
