/*
 * Loads the blocked-user list page by page with GET requests. An empty nextPage marks the first
 * request, which goes to the friends endpoint with type=black. A later request uses the next-page
 * URL the server returned, as is. Each result is routed by whether data came back and whether this
 * was the first page.
 */
package com.torvivex.justdating.webservice.task.setting;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.setting.entity.BlockUserDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BlockUserListTask extends GetWebServiceTask<ResponseEntity<List<BlockUserDataEntity>>> {

	/**
	 * Full URL of the page to fetch, as returned by the previous response; empty for the first
	 * page.
	 */
	private final String nextPage;
	private final BlockUserListTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<List<BlockUserDataEntity>> response) {
		// Both 0 and 1 count as success here, unlike the form tasks above that accept only 1.
		if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
			// A null or empty list goes to the empty callback whichever page this was, and still
			// passes on the server's nextPage.
			if (response.getData() == null || response.getData().isEmpty()) {
				listener.onBlockUserListTaskEmpty(response.getNextPage());
			} else {
				if (isFirstPage()) {
					listener.onBlockUserListTaskFirstPageSuccess(
							response.getData(), response.getNextPage());
				} else {
					listener.onBlockUserListTaskNextPageSuccess(
							response.getData(), response.getNextPage());
				}
			}
		} else {
			listener.onBlockUserListTaskFailed(response.getReturnCode(),
					response.getSysDesc(), isFirstPage());
		}
	}

	public BlockUserListTask(
			BlockUserListTaskListener listener,
			String nextPage) {
		this.listener = listener;
		this.nextPage = nextPage;
		// The type query is added even when generateServiceUrl returns a server-supplied next-page
		// URL.
		this.addUrlQuery("type", "black");
		this.setDebug(false);
	}

	private boolean isFirstPage() {
		return StringUtils.isEmpty(nextPage);
	}

	@Override
	public String generateServiceUrl() {
		if (StringUtils.isEmpty(nextPage)) {
			return WebServiceHostCenter
					.getServiceHost("/gt/friends/index.php");
		}
		return nextPage;
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<List<BlockUserDataEntity>>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onBlockUserListTaskNetworkError(errorType, isFirstPage());
	}

	public interface BlockUserListTaskListener {

		void onBlockUserListTaskEmpty(String nextPage);

		void onBlockUserListTaskFirstPageSuccess(
				List<BlockUserDataEntity> blockUserDataEntities, String nextPage);

		void onBlockUserListTaskNextPageSuccess(
				List<BlockUserDataEntity> blockUserDataEntities, String nextPage);

		void onBlockUserListTaskFailed(int returnCode, String message,
									   boolean isFirstPage);

		void onBlockUserListTaskNetworkError(ErrorType errorType,
				boolean isFirstPage);
	}
}
