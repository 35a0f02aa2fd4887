/*
 * Submits a phone-number registration as a form POST. The constructor takes the number,
 * registration token and auth code id from an earlier send-auth-code response. It adds the profile
 * fields the user entered, plus device language and IMEI, and signs the request with a timestamp.
 * Return code 1 is reported as success. Any other code reaches the listener with the description
 * and failure code, and transport errors go to the network callback.
 */
package com.torvivex.justdating.webservice.task.register;

import app.util.AppStateUtils;
import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RegisterTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


	private final RegisterTaskListener listener;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		if (response.getReturnCode() == 1) {
			listener.onRegisterTaskSuccess();
			return;
		}
		listener.onRegisterTaskFailed(response.getReturnCode(),
				response.getSysDesc(), response.getFailureCode());
	}

	public RegisterTask(RegisterTaskListener listener,
			MobileSendAuthCodeResponseEntity responseEntity, String userPhoto,
			String gender, String nick, String birth, String city,
			String password, String setCustom) {
		this.listener = listener;
		this.add("AGW", "G");
		this.add("lang", AppStateUtils.getLanguage());
		this.add("regIMEI", AppStateUtils.getImei());
		this.add("uId", responseEntity.getNumber());
		this.add("reg_token", responseEntity.getRegToken());
		this.add("auth_code_id", responseEntity.getAuthCodeId());
		this.add("user_photo", userPhoto);
		this.add("gender", gender);
		this.add("nick", nick);
		this.add("birth", birth);
		this.add("city", city);
		this.add("pwd", password);
		// The same password fills both pwd and pwdc, so the confirmation always matches.
		this.add("pwdc", password);
		this.add("set_custom", setCustom);
		String ts = String.valueOf(System.currentTimeMillis());
		this.add("ts", ts);
		// The token is the MD5 of the timestamp string followed by a fixed salt. It uses the same
		// ts value sent above, so the two fields stay consistent; reading the clock a second time
		// would break that pairing.
		this.add("token", StringUtils.md5(ts + "YOUR_TOKEN_SALT"));
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter.getServiceHost("/user/app_user_reg_mobile.php");
	}

	@Override
	public Type getResultType() {
		return new TypeToken<ResponseEntity<Void>>() {}.getType();
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onRegisterTaskNetworkError(errorType);
	}

	public interface RegisterTaskListener {

		void onRegisterTaskSuccess();

		void onRegisterTaskFailed(int returnCode, String message,
				String failureCode);

		void onRegisterTaskNetworkError(ErrorType errorType);
	}

}
