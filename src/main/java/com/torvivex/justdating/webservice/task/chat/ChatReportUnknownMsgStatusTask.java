/*
 * Posts an unknownMsgStatus value as JSON to /chat/unknownMessage on the node host and reports the
 * outcome through an optional listener. Unlike the other chat tasks here, every callback is
 * guarded, so a null listener simply drops the result.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatReportUnknownMsgStatusTask extends PostJsonWebServiceTask<ChatResponseEntity<Void>> {
	private final ChatReportUnknownMsgStatusTaskListener listener;

	public ChatReportUnknownMsgStatusTask( ChatReportUnknownMsgStatusTaskListener listener, int unknownMsgStatus ) {
		this.listener = listener;

		JsonObject jsonObj = new JsonObject();
		// The int is sent as a JSON string, so 3 goes out as "3" rather than the number 3.
		jsonObj.addProperty( "unknownMsgStatus", String.valueOf( unknownMsgStatus ) );
		setJsonObject(jsonObj);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/unknownMessage");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ChatResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ChatResponseEntity<Void> data) {
		if (listener != null) {
			// Success is read from getS; any value other than 1 fails.
			if (data.getS() == 1) {
				listener.onChatReportUnknownMsgStatusTaskSuccess();
			} else {
				// This reply type is read for its status only, so an empty string is passed as
				// sysDesc.
				listener.onChatReportUnknownMsgStatusTaskFailed(data.getS(), "");
			}
		}
	}

	@Override
	public void onTaskFailed(ErrorType type) {
		if (listener != null) {
			listener.onChatReportUnknownMsgStatusTaskNetworkError(type);
		}
	}

	public interface ChatReportUnknownMsgStatusTaskListener {
		void onChatReportUnknownMsgStatusTaskSuccess();
		void onChatReportUnknownMsgStatusTaskFailed(int returnCode, String sysDesc);
		void onChatReportUnknownMsgStatusTaskNetworkError(ErrorType errorType);
	}
}
