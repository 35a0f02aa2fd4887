/*
 * Loads pages of chat messages exchanged with one user via a GET to /chat/detail/ on the node
 * host, with msgType fixed at 3. Whether a request is the first page is worked out from the
 * nextPage it was built with. That flag chooses between the first-page and next-page callbacks. It
 * is also passed with failures so the caller can tell them apart.
 */
package com.torvivex.justdating.webservice.task.chat;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoDataItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoListResponseEntity;

import java.lang.reflect.Type;
import java.util.List;

public class ChatPhotoListTask extends GetWebServiceTask<ChatPhotoListResponseEntity> {
	private final ChatPhotoListTaskListener listener;
	/**
	 * Paging key from an earlier reply; an empty or missing value means this is the first page.
	 */
	private final String nextPage;

	public ChatPhotoListTask( ChatPhotoListTaskListener listener, String targetId, String nextPage ) {
		this.listener = listener;
		this.nextPage = nextPage;

		// uId and msgType are always sent; nextKey is added only when a key was given.
		addUrlQuery( "uId", targetId );
		addUrlQuery( "msgType", "3" );

		if( !StringUtils.isEmpty( nextPage ) ) {
			addUrlQuery( "nextKey", nextPage );
		}

		// Do not output response json on log
		setDebug(false);
	}

	/**
	 * Uses the same emptiness test that decides whether nextKey is sent, so the flag always
	 * matches the query actually made.
	 */
	private boolean isFirstPage() {
		return StringUtils.isEmpty( nextPage );
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/detail/");
	}

	@Override
	public Type getResultType() {
		// A plain class works here because this response entity is not generic.
		return ChatPhotoListResponseEntity.class;
	}

	@Override
	public void onTaskSucceed(ChatPhotoListResponseEntity responseEntity) {
		// Both 0 and 1 count as success; any other code goes to onChatPhotoListTaskFailed with
		// sysDesc and the first-page flag.
		if( responseEntity.getReturnCode() == 0 || responseEntity.getReturnCode() == 1 ) {
			// A null or empty list is reported as empty on any page, before the first-page check,
			// so photoCount reaches the caller only with a non-empty first page.
			if( responseEntity.getData() == null || responseEntity.getData().isEmpty() ) {
				listener.onChatPhotoListTaskEmpty( responseEntity.getNextPage() );
			} else {
				if( isFirstPage() ) {
					listener.onChatPhotoListTaskFirstPageSuccess( responseEntity.getData(), responseEntity.getPhotoCount(), responseEntity.getNextPage() );
				} else {
					listener.onChatPhotoListTaskNextPageSuccess( responseEntity.getData(), responseEntity.getNextPage() );
				}
			}
		} else {
			listener.onChatPhotoListTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), isFirstPage());
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		// Network errors carry the first-page flag as well, so the caller can treat a failed first
		// load differently from a failed later page.
		listener.onChatPhotoListTaskNetworkError(errorType, isFirstPage());
	}


	public interface ChatPhotoListTaskListener {
		void onChatPhotoListTaskEmpty( String nextPage );
		void onChatPhotoListTaskFirstPageSuccess( List<ChatPhotoDataItemEntity> dataList, String photoCount, String nextPage );
		void onChatPhotoListTaskNextPageSuccess(List<ChatPhotoDataItemEntity> dataList, String nextPage );
		void onChatPhotoListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);
		void onChatPhotoListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
	}

}
