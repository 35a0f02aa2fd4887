/*
 * Tells the node host's /chat/updateChatRead endpoint, with a JSON POST of uId and ts, that a chat
 * has been read up to a timestamp. Both constructors fill the same two fields, one from raw values
 * and one from a ChatRoomItemEntity. A return code of 1 reports success with the stored message;
 * other codes report failure with the server's description.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatReadMsgTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
	private final ChatReadMsgTaskListener listener;

	/**
	 * Set only by the message constructor; after the id-and-timestamp constructor it stays null,
	 * and onChatReadMsgTaskSuccess receives null.
	 */
	private ChatRoomItemEntity msg;

	public ChatReadMsgTask( ChatReadMsgTaskListener listener, String targetId, long ts ) {
		this.listener = listener;

		JsonObject jsonObj = new JsonObject();
		jsonObj.addProperty( "uId", targetId );
		jsonObj.addProperty( "ts", ts );
		setJsonObject( jsonObj );
	}

	/**
	 * msg must be non-null because its other user's id and timestamp are read here to fill the
	 * body.
	 */
	public ChatReadMsgTask( ChatReadMsgTaskListener listener, ChatRoomItemEntity msg  ) {
		this.listener = listener;
		this.msg = msg;

		JsonObject jsonObj = new JsonObject();
		jsonObj.addProperty( "uId", msg.getOtherUId() );
		jsonObj.addProperty( "ts", msg.getTs() );
		setJsonObject( jsonObj );
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/updateChatRead");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
		// Only return code 1 counts as success; any other code is passed on with sysDesc.
		if( responseEntity.getReturnCode() == 1 ) {
			listener.onChatReadMsgTaskSuccess( msg );
		} else {
			listener.onChatReadMsgTaskFailed( responseEntity.getReturnCode(), responseEntity.getSysDesc() );
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onChatReadMsgTaskNetworkError(errorType);
	}

	public interface ChatReadMsgTaskListener {
		void onChatReadMsgTaskSuccess( ChatRoomItemEntity msg );
		void onChatReadMsgTaskFailed( int returnCode, String sysDesc );
		void onChatReadMsgTaskNetworkError(ErrorType errorType);
	}
}
