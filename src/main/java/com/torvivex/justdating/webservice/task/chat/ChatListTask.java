/*
 * Fetches one page of the chat list with a GET to the node host's /chat/list path and routes the
 * parsed reply to one of five listener callbacks. A constructor builds the whole query up front
 * from the filter, an optional paging key and, in the second form, a click count. The base task
 * then uses generateServiceUrl and getResultType to send the request and parse the JSON.
 * onTaskSucceed splits a status of 1 into a further page, a last page or no data, using the
 * reply's nextTs and the nextKey this task was built with.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ChatListTask extends GetWebServiceTask<ChatResponseEntity<List<ChatListItemEntity>>> {

	/**
	 * Kept only so each success callback can report which filter the page was loaded for.
	 */
	private FilterType filterType;
	/**
	 * Paging key taken from the previous reply's nextTs; null marks the first request, and the
	 * no-data check depends on that.
	 */
	private final String nextKey;

	/**
	 * Each constant carries the string sent as the filter query value; All is never sent, so an
	 * unfiltered request has no filter parameter at all.
	 */
	public enum FilterType {
		All("0"),
		Favorite("2"),
		Unread("4"),
		UNKNOWN("16"),
		WineDrop("32"),
		;

		private String value;

		FilterType( String value ) {
			this.value = value;
		}

		/**
		 * Returns the same value as getValue; the constructors use it to fill the filter query.
		 */
		static String toQueryValue( FilterType type ) {
			return type.value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Example: Favorite with nextKey "k1" adds filter=2 and nextKey=k1, while All with a null or
	 * empty key adds no query parameters.
	 */
	public ChatListTask( final FilterType filterType, String nextKey, ChatListTaskListener listener ) {
		this.filterType = filterType;
		this.nextKey = nextKey;
		this.listener = listener;

		if( filterType != FilterType.All ) {
			addUrlQuery( "filter", FilterType.toQueryValue( filterType ) );
		}

		if( nextKey != null && !nextKey.isEmpty() ) {
			addUrlQuery( "nextKey", nextKey );
		}

		// Do not output response json on log
		setDebug(false);
	}

	/**
	 * Builds the same query as the first constructor, plus a click parameter. That parameter is
	 * added only when the filter is UNKNOWN and click is non-zero; for any other filter, click is
	 * ignored.
	 */
	public ChatListTask( final FilterType filterType, String nextKey, int click, ChatListTaskListener listener ) {
		this.filterType = filterType;
		this.nextKey = nextKey;
		this.listener = listener;

		if( filterType != FilterType.All ) {
			addUrlQuery( "filter", FilterType.toQueryValue( filterType ) );
		}

		if( filterType == FilterType.UNKNOWN && click != 0 ) {
			addUrlQuery( "click", String.valueOf( click ) );
		}

		if( nextKey != null && !nextKey.isEmpty() ) {
			addUrlQuery( "nextKey", nextKey );
		}

		// Do not output response json on log
		setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getNodeHost("/chat/list");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ChatResponseEntity<List<ChatListItemEntity>>>() {}.getType();
	}

	@Override
	public void onTaskSucceed(ChatResponseEntity<List<ChatListItemEntity>> responseEntity) {

		// Any status other than 1 goes to onChatListTaskFailed with that status, and the data is
		// not read.
		if( responseEntity.getS() == 1 ) {

			// A null nextTs means the server has no further page, so no next key can be handed on.
			if( responseEntity.getNextTs() == null ) {   // last page

				// No data is reported only for a first request, where nextKey is null, that
				// returned a null or empty list. An empty last page reached with a paging key,
				// including an empty-string key, goes to onChatListTaskLastPage, and its list may
				// be null.
				if(nextKey == null && (responseEntity.getData() == null || responseEntity.getData().isEmpty())) {
					listener.onChatListTaskNoData(responseEntity.getPpl(), responseEntity, filterType);
				} else {
					listener.onChatListTaskLastPage(responseEntity.getData(), responseEntity.getPpl(), responseEntity, filterType);
				}

			} else {    // not last page yet
				// The caller passes nextTs back as nextKey to build the task for the following
				// page.
				listener.onChatListTaskSuccess(responseEntity.getData(), responseEntity.getNextTs(), responseEntity.getPpl(), responseEntity, filterType);
			}

		} else {
			listener.onChatListTaskFailed(responseEntity.getS());
		}
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onChatListTaskNetworkError(errorType);
	}

	public interface ChatListTaskListener {
		void onChatListTaskSuccess( List<ChatListItemEntity> dataList, String nextTs, HashMap<String, PPL> person_profiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, FilterType filterType );
		void onChatListTaskLastPage( List<ChatListItemEntity> dataList, HashMap<String, PPL> person_profiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, FilterType filterType );
		void onChatListTaskNoData( HashMap<String, PPL> person_profiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, FilterType filterType );
		void onChatListTaskFailed(int returnCode);
		void onChatListTaskNetworkError(ErrorType errorType);
	}

	/**
	 * Set by both constructors and called without a null check, so it must be non-null.
	 */
	private ChatListTaskListener listener;
}
