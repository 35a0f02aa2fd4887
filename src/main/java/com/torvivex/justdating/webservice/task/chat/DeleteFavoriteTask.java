/*
 * Removes a user from favorites with a JSON POST of uId to /chat/delFavorite/ on the node host.
 * Status is read with getS. A value of 1 reports success with the target id; any other value is
 * reported as a bare status with no description.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeleteFavoriteTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
	private final DeleteFavoriteTaskListener listener;
	/**
	 * Echoed to the success callback so the caller knows which user to update.
	 */
	private final String targetId;

	public DeleteFavoriteTask( String targetId, DeleteFavoriteTaskListener listener ) {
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
		return WebServiceHostCenter.getNodeHost("/chat/delFavorite/");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ChatResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ChatResponseEntity<Void> data) {
		// Only 1 counts as success; the failure callback receives the raw status.
		if( data.getS() == 1 ) {
			listener.onDeleteFavoriteTaskSuccess( targetId );
		} else {
			listener.onDeleteFavoriteTaskFailed( data.getS() );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onDeleteFavoriteTaskNetworkError(errorType);
	}


	public interface DeleteFavoriteTaskListener {
		void onDeleteFavoriteTaskSuccess( String targetId );
		void onDeleteFavoriteTaskFailed( int returnCode );
		void onDeleteFavoriteTaskNetworkError(ErrorType errorType);
	}

}
