/*
 * Registers an account created through an external sign-in as a form POST, sending the email, the
 * external user id and the profile fields. It sends two hashes: regTOKEN binds the stored API
 * token, the user id and the registration format, and token binds the request timestamp to a fixed
 * salt. Results are routed as in the phone registration: code 1 is success, other codes carry the
 * description and failure code, and transport errors go to the network callback.
 */
package com.torvivex.justdating.webservice.task.register;

import app.util.AppStateUtils;
import app.util.StringUtils;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ThirdPartyRegisterTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


	private final ThirdPartyRegisterTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		if (response.getReturnCode() == 1) {
			listener.onThirdPartyRegisterTaskSuccess();
			return;
		}
		listener.onThirdPartyRegisterTaskFailed(response.getReturnCode(),
				response.getSysDesc(), response.getFailureCode());
	}

	public ThirdPartyRegisterTask(ThirdPartyRegisterTaskListener listener, String uId, String email,
								  String userPhoto,
								  String gender, String nick, String birth, String city,
								  String setCustom) {
		this.listener = listener;

		String regFormat = "google";
		this.add("regFormat", regFormat);
		// The hash input is plain concatenation in the order API token, uId, format, with no
		// separators. Changing the order or the format literal changes the hash.
		this.add("regTOKEN", StringUtils.md5(
				UserPreferences.getInstance().getApiToken()+uId+regFormat));

		this.add("email", email);
		this.add("uId", uId);
		this.add("lang", AppStateUtils.getLanguage());
		this.add("regIMEI", AppStateUtils.getImei());
		this.add("user_photo", userPhoto);
		this.add("gender", gender);
		this.add("nick", nick);
		this.add("birth", birth);
		this.add("city", city);
		this.add("set_custom", setCustom);
		// The timestamp is in milliseconds since the epoch and is reused for the token hash below.
		String ts = String.valueOf(System.currentTimeMillis());
		this.add("ts", ts);
		this.add("token", StringUtils.md5(ts + "YOUR_TOKEN_SALT"));
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/user/app_user_reg_auth.php");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onThirdPartyRegisterTaskNetworkError(errorType);
	}

	public interface ThirdPartyRegisterTaskListener {

		void onThirdPartyRegisterTaskSuccess();

		void onThirdPartyRegisterTaskFailed(int returnCode, String message,
											String failureCode);

		void onThirdPartyRegisterTaskNetworkError(ErrorType errorType);
	}

}
