/*
 * Turns server return codes into user feedback and app-level recovery. checkReturnCode toasts any
 * non-empty message, then for a few negative codes restarts the app from AppStartActivity and ends
 * the process. Two of those codes first log the user out. checkChatReturnCode only toasts, and
 * generateNetworkErrorString maps an ErrorType to a localized message. Recovery for account errors
 * goes through onAccountError, which calls LoginManager logout before falling into
 * onAppOrSystemUpdate, so the logout always happens before the process exits.
 */
package com.torvivex.justdating.helper;

import android.content.Context;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.ErrorType;

public class ApiErrorReturnCodeHelper {
    private static boolean isRefreshing = false;

    /**
     * A null context returns before anything else, since both the toast and the restart need it.
     * The message is shown for every code, so a code that triggers a restart still toasts first.
     */
    public static void checkReturnCode(Context context, int returnCode, String returnMsg) {
        if (context == null)
            return;

        if (!StringUtil.isEmpty(returnMsg)) {
            Toast.makeText(context, returnMsg, Toast.LENGTH_LONG).show();
        }

        // Codes not listed here, including success values, get no action beyond the toast.
        switch (returnCode) {
            case -996:
                onLoginTokenExpired(context);
                break;
            case -901:
            case -998:
                onAppOrSystemUpdate(context);
                break;
            case -999:             // remove the token and then go to AppStartActivity
            case -997:
                onAccountError(context);
                break;
        }
    }


    // for chatting
    public static void checkChatReturnCode(Context context, int returnCode, String returnMsg) {
        if (context == null)
            return;

        if (!StringUtil.isEmpty(returnMsg)) {
            Toast.makeText(context, returnMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null errorType throws NullPointerException at the switch. The two server-side error types
     * share one string and differ only by the suffix: JSON_ERROR yields that string plus "(J)",
     * and WEB_SERVER_ERROR yields it plus "(S)".
     */
    public static String generateNetworkErrorString(Context context, ErrorType errorType) {
        String errorString = "";
        switch (errorType) {
            case JSON_ERROR:
                errorString = context.getString(R.string.justdating_string00001674) + "(J)";
                break;
            case WEB_SERVER_ERROR:
                errorString = context.getString(R.string.justdating_string00001674) + "(S)";
                break;
            default:
                errorString = context.getString(R.string.justdating_string00000785);
                break;
        }
        return errorString;
    }

    private static void onAccountError(Context context) {
        LoginManager.getInstance().logout();
        onAppOrSystemUpdate(context);
    }

    /**
     * Clears the app-start flag, asks for AppStartActivity without the new-task flag, then ends
     * the process with System.exit(0). Nothing after this call runs, and all in-memory singleton
     * state is dropped.
     */
    private static void onAppOrSystemUpdate(Context context) {
        ApplicationManager.getInstance().setAppStart(false);
        StartActivityHelper.startAppStartActivity(context, null, false);
        // exit the current process
        System.exit(0);
    }

    public static void onLoginTokenExpired(Context context) {
    }

}
