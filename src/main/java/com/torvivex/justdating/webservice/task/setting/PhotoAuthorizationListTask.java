/*
 * Fetches the list of photo authorizations page by page over GET. An empty nextPage means the
 * first page, which is fetched from the photo endpoint. Otherwise the server-supplied next-page
 * URL is requested directly. Unlike the blocked-user list, no type query is added.
 */
package com.torvivex.justdating.webservice.task.setting;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.setting.entity.PhotoAuthorizationDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PhotoAuthorizationListTask extends
		GetWebServiceTask<ResponseEntity<List<PhotoAuthorizationDataEntity>>> {

	/**
	 * Empty for the first page; otherwise the exact URL from the previous response's nextPage. It
	 * drives both the request URL and the first-page flag.
	 */
	private final String nextPage;
	private final PhotoAuthorizationListTaskListener listener;

	@Override
	public void onTaskSucceed(
			ResponseEntity<List<PhotoAuthorizationDataEntity>> response) {
		// Return codes 0 and 1 both count as success. Any other code reaches the failure callback
		// with isFirstPage, so the caller can tell which load failed.
		if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
			// Empty data is reported apart from page success; for example, a first page with no
			// entries calls the empty callback, not the first-page one.
			if (response.getData() == null || response.getData().isEmpty()) {
				listener.onPhotoAuthorizationListTaskEmpty(response
						.getNextPage());
			} else {
				if (isFirstPage()) {
					listener.onPhotoAuthorizationListTaskFirstPageSuccess(
							response.getData(), response.getNextPage());
				} else {
					listener.onPhotoAuthorizationListTaskNextPageSuccess(
							response.getData(), response.getNextPage());
				}
			}
		} else {
			listener.onPhotoAuthorizationListTaskFailed(response.getReturnCode(),
					response.getSysDesc(), isFirstPage());
		}
	}

	public PhotoAuthorizationListTask(
			PhotoAuthorizationListTaskListener listener, String nextPage) {
		this.listener = listener;
		this.nextPage = nextPage;
		this.setDebug(false);
	}

	private boolean isFirstPage() {
		return StringUtils.isEmpty(nextPage);
	}

	@Override
	public String generateServiceUrl() {
		if (StringUtils.isEmpty(nextPage)) {
			return WebServiceHostCenter.getServiceHost("/gt/photo/index.php");
		}
		return nextPage;
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<List<PhotoAuthorizationDataEntity>>>() {
		}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		// Network errors also carry isFirstPage, derived from the same nextPage field.
		listener.onPhotoAuthorizationListTaskNetworkError(errorType,
				isFirstPage());
	}

	public interface PhotoAuthorizationListTaskListener {

		void onPhotoAuthorizationListTaskEmpty(String nextPage);

		void onPhotoAuthorizationListTaskFirstPageSuccess(
				List<PhotoAuthorizationDataEntity> photoAuthorizationDataEntities,
				String nextPage);

		void onPhotoAuthorizationListTaskNextPageSuccess(
				List<PhotoAuthorizationDataEntity> photoAuthorizationDataEntities,
				String nextPage);

		void onPhotoAuthorizationListTaskFailed(int returnCode, String message,
												boolean isFirstPage);

		void onPhotoAuthorizationListTaskNetworkError(ErrorType errorType,
													  boolean isFirstPage);
	}
}
