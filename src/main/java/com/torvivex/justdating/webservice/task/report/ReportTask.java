/*
 * Files a report about a member as a form POST and tells the listener whether the server accepted
 * it. The constructor maps its arguments to short form keys, adds the caption only when it is
 * non-empty, and numbers the photos from 1. Only return code 1 is success; other codes go to the
 * failure callback with the server description.
 */
package com.torvivex.justdating.webservice.task.report;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;

import java.lang.reflect.Type;
import java.util.List;

public class ReportTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


	private final ReportTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		if (response.getReturnCode() == 1) {
			listener.onReportTaskSuccess();
			return;
		}
		listener.onReportTaskFailed(response.getReturnCode(),
				response.getSysDesc());
	}

	public ReportTask(ReportTaskListener listener, String type,
			String userId, String pageId, String memberId,
			String caption, List<String> photos) {
		this.listener = listener;
		this.add("t", type);
		this.add("u", userId);
		this.add("p", pageId);
		this.add("mid", memberId);

		// An empty caption is left out of the form rather than sent blank.
		if (!StringUtils.isEmpty(caption)) {
			this.add("caption", caption);
		}

		// Keys are 1-based, so a list of three photos sends photo1, photo2 and photo3. photos must
		// not be null; an empty list sends no photo field.
		for (int i = 0; i < photos.size(); i++) {
			this.add("photo" + (i + 1), photos.get(i));
		}
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter
				.getServiceHost("/user/app_report_user.php");
	}

	@Override
	public Type getResultType() {
		// The raw class takes data of any shape; only the return code and description are read.
		return ResponseEntity.class;
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onReportTaskNetworkError(errorType);
	}

	public interface ReportTaskListener {

		void onReportTaskSuccess();

		void onReportTaskFailed(int returnCode, String message);

		void onReportTaskNetworkError(ErrorType errorType);
	}

}
