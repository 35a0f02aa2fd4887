/*
 * Asks /chat/unsendMessage on the node host, with a JSON POST of the target uId and message
 * timestamp, to withdraw a sent message. The chat item given to the constructor is not sent. It is
 * held and handed back on success so the caller knows which item the result applies to.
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

public class ChatUnsendMsgTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {

	private final ChatUnsendMsgTaskListener listener;

	/**
	 * Never read by this task; it may be null and is returned unchanged to
	 * onChatUnsendMsgTaskSuccess.
	 */
	private ChatRoomItemEntity item;

	/**
	 * The server identifies the message only from targetId and ts given here, not from any field
	 * of item, so callers must keep them consistent.
	 */
	public ChatUnsendMsgTask( ChatUnsendMsgTaskListener listener, String targetId, long ts, ChatRoomItemEntity item  ) {
		this.listener = listener;
		this.item = item;

		JsonObject jsonObj = new JsonObject();
		jsonObj.addProperty( "uId", targetId );
		jsonObj.addProperty( "ts", ts );
		setJsonObject( jsonObj );
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/unsendMessage");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
		// Only return code 1 counts as success; other codes are passed on with the server's
		// description.
		if( responseEntity.getReturnCode() == 1 ) {
			listener.onChatUnsendMsgTaskSuccess( item );
		} else {
			listener.onChatUnsendMsgTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onChatUnsendMsgTaskNetworkError(errorType);
	}

	public interface ChatUnsendMsgTaskListener {
		void onChatUnsendMsgTaskSuccess( ChatRoomItemEntity item  );
		void onChatUnsendMsgTaskFailed( int returnCode, String sysDesc );
		void onChatUnsendMsgTaskNetworkError(ErrorType errorType );
	}
}
