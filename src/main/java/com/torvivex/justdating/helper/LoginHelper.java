/*
 * Restores or performs a user login and keeps UserPreferences in step with the result.
 * loginWithSavedCredentials reads the saved mobile, email and third-party credentials and replays
 * the first complete set through the matching login method. With none saved, it schedules the
 * login reminders and opens the login screen. Each login method wraps the caller's listener. On
 * success it sends a tracking event, stores the credentials and returned tokens, then notifies the
 * caller. On a server failure it sends a tracking event and clears UserPreferences before
 * notifying the caller. Network errors pass straight through.
 */
package com.torvivex.justdating.helper;

import android.content.Context;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;
import com.torvivex.justdating.webservice.task.login.EmailLoginTask;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.MobileLoginTask;
import com.torvivex.justdating.webservice.task.login.ThirdPartyLoginTask;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import app.util.StringUtils;

public abstract class LoginHelper {

    /**
     * The order of checks sets precedence: mobile, then email, then third party. If both a full
     * mobile set and an email set are saved, only the mobile login is attempted and the email
     * values are ignored. The listener is never called on the logged-out path.
     */
    public static void loginWithSavedCredentials(Context context, LoginTaskListener listener) {
        String countryCode = UserPreferences.getInstance().getCountryCode();
        String dialCode = UserPreferences.getInstance().getDialCode();
        String phoneNumber = UserPreferences.getInstance().getMobileAccount();
        String mobilePassword = UserPreferences.getInstance().getMobilePassword();
        // All four mobile values must be non-empty. A saved number and password without a dial
        // code count as no mobile credentials, so the email or third-party check decides instead.
        boolean hasMobileCredentials = !StringUtils.isEmpty(countryCode)
                && !StringUtils.isEmpty(dialCode)
                && !StringUtils.isEmpty(phoneNumber)
                && !StringUtils.isEmpty(mobilePassword);

        String emailAccount = UserPreferences.getInstance().getEmailAccount();
        String emailPassword = UserPreferences.getInstance().getEmailPassword();
        boolean hasEmailCredentials = !StringUtils.isEmpty(emailAccount)
                && !StringUtils.isEmpty(emailPassword);

        String thirdPartyUid = UserPreferences.getInstance().getThirdPartyUid();
        boolean isThirdPartyUidEmpty = StringUtils.isEmpty(thirdPartyUid);

        // Each branch returns, so each call starts at most one login request.
        if (hasMobileCredentials) {
            loginWithMobile(listener, countryCode, dialCode, phoneNumber, mobilePassword);
            return;
        }

        if (hasEmailCredentials) {
            loginWithEmail(listener, emailAccount, emailPassword);
            return;
        }

        if (!isThirdPartyUidEmpty) {
            loginWithThirdParty(listener, thirdPartyUid);
            return;
        }

        // A start while logged out sets the "please log in" reminders.
        LocalNotificationHelper.rescheduleAllNotifications(context);
        // Reached only when no credential set is complete. The reminders were reset just above, so
        // each logged-out start cancels the previous set and replaces it before navigation.
        ActivityNavigator.openLogin(context, null);
    }

    /**
     * The email and password are written to UserPreferences only inside the success callback,
     * after the server has accepted them. That is what lets loginWithSavedCredentials replay them
     * on a later start.
     */
    public static void loginWithEmail(LoginTaskListener listener, String email, String password) {
        EmailLoginTask emailLoginTask = new EmailLoginTask(new LoginTaskListener() {
            @Override
            public void onLoginTaskSuccess(LoginResponseEntity result) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_SUCCESS, null, null, null), "LoginRegisterTrackEventTask");

                // save login credentials
                UserPreferences.getInstance().setEmailAccount(email);
                UserPreferences.getInstance().setEmailPassword(password);
                // The last login time is taken from the device clock when the response arrives.
                UserPreferences.getInstance().setLastLoginTime(System.currentTimeMillis());

                // save user info
                UserPreferences.getInstance().setMemberId(result.getMemberId());
                // The tokens from the response replace any stored ones. These writes finish before
                // the caller's listener runs, so the caller's success handler can already read the
                // new values from UserPreferences.
                UserPreferences.getInstance().setEncryptedMemberId(result.getEncryptedMemberId());
                UserPreferences.getInstance().setApiToken(result.getApiToken());
                UserPreferences.getInstance().setLoginToken(result.getLoginToken());
                UserPreferences.getInstance().setChatToken(result.getChatToken());

                listener.onLoginTaskSuccess(result);
            }

            @Override
            public void onLoginTaskFailed(int errorCode, String errorMsg, String errorReference) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_FAIL, null, null, null), "LoginRegisterTrackEventTask");

                // Runs before the caller's handler, so that handler sees UserPreferences already
                // cleared. A server rejection therefore clears stored state, while a network error
                // below does not.
                UserPreferences.getInstance().clear();
                listener.onLoginTaskFailed(errorCode, errorMsg, errorReference);
            }

            @Override
            public void onLoginTaskNetworkError(ErrorType errorType) {
                // Network errors neither send a tracking event nor touch UserPreferences, so saved
                // credentials stay available for a retry.
                listener.onLoginTaskNetworkError(errorType);
            }
        }, email, password);
        WebServiceTaskManager.getInstance().startTask(emailLoginTask, "Email Login Task");
    }

    /**
     * Follows the same flow as loginWithEmail, except that the request gets a combined
     * international number while the separate parts are what gets saved.
     */
    public static void loginWithMobile(LoginTaskListener listener,
                                       String countryCode,
                                       String dialCode,
                                       String phoneNumber,
                                       String mobilePassword) {
        // For example, dialCode "44" and phoneNumber "7000" give "+447000". countryCode is not
        // part of this string; it is passed to the task separately.
        String fullPhoneNumber = "+" + dialCode + phoneNumber;

        MobileLoginTask mobileLoginTask = new MobileLoginTask(new LoginTaskListener() {
            @Override
            public void onLoginTaskSuccess(LoginResponseEntity result) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_SUCCESS, null, null, null), "LoginRegisterTrackEventTask");

                // save login credentials
                UserPreferences.getInstance().setCountryCode(countryCode);
                // The raw parts are stored rather than fullPhoneNumber, matching what
                // loginWithSavedCredentials checks and passes back into this method.
                UserPreferences.getInstance().setDialCode(dialCode);
                UserPreferences.getInstance().setMobileAccount(phoneNumber);
                UserPreferences.getInstance().setMobilePassword(mobilePassword);
                UserPreferences.getInstance().setLastLoginTime(System.currentTimeMillis());

                // save user info
                UserPreferences.getInstance().setMemberId(result.getMemberId());
                UserPreferences.getInstance().setEncryptedMemberId(result.getEncryptedMemberId());
                UserPreferences.getInstance().setApiToken(result.getApiToken());
                UserPreferences.getInstance().setLoginToken(result.getLoginToken());
                UserPreferences.getInstance().setChatToken(result.getChatToken());

                listener.onLoginTaskSuccess(result);
            }

            @Override
            public void onLoginTaskFailed(int errorCode, String errorMsg, String errorReference) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_FAIL, null, null, null), "LoginRegisterTrackEventTask");

                // All three failure handlers clear preferences the same way before handing the
                // error to the caller.
                UserPreferences.getInstance().clear();
                listener.onLoginTaskFailed(errorCode, errorMsg, errorReference);
            }

            @Override
            public void onLoginTaskNetworkError(ErrorType errorType) {
                listener.onLoginTaskNetworkError(errorType);
            }
        }, countryCode, dialCode, fullPhoneNumber, mobilePassword);
        WebServiceTaskManager.getInstance().startTask(mobileLoginTask, "Mobile Login Task");
    }

    /**
     * Logs in with only a third-party uid and no password. loginWithSavedCredentials tries this
     * path last, after the mobile and email checks.
     */
    public static void loginWithThirdParty(LoginTaskListener listener, String thirdPartyUid) {
        ThirdPartyLoginTask thirdPartyLoginTask = new ThirdPartyLoginTask(new LoginTaskListener() {
            @Override
            public void onLoginTaskSuccess(LoginResponseEntity result) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_SUCCESS, null, null, null), "LoginRegisterTrackEventTask");

                // save login credentials
                UserPreferences.getInstance().setThirdPartyUid(thirdPartyUid);
                // The uid written just above is saved only after the server accepts it, so a
                // rejected uid is never stored for the next start.
                UserPreferences.getInstance().setLastLoginTime(System.currentTimeMillis());

                // save user info
                UserPreferences.getInstance().setMemberId(result.getMemberId());
                UserPreferences.getInstance().setEncryptedMemberId(result.getEncryptedMemberId());
                UserPreferences.getInstance().setApiToken(result.getApiToken());
                UserPreferences.getInstance().setLoginToken(result.getLoginToken());
                UserPreferences.getInstance().setChatToken(result.getChatToken());

                listener.onLoginTaskSuccess(result);
            }

            @Override
            public void onLoginTaskFailed(int errorCode, String errorMsg, String errorReference) {
                // track the login result
                WebServiceTaskManager.getInstance().startTask(new LoginRegisterTrackEventTask(RegisterFlowType.LOGIN_REGISTER, RegisterScreenType.LOGIN_FAIL, null, null, null), "LoginRegisterTrackEventTask");

                UserPreferences.getInstance().clear();
                listener.onLoginTaskFailed(errorCode, errorMsg, errorReference);
            }

            @Override
            public void onLoginTaskNetworkError(ErrorType errorType) {
                listener.onLoginTaskNetworkError(errorType);
            }
        }, thirdPartyUid);
        WebServiceTaskManager.getInstance().startTask(thirdPartyLoginTask, "Third Party Login Task");
    }
}
