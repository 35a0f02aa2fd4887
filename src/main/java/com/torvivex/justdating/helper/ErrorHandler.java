package com.torvivex.justdating.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;

import app.util.StringUtils;

/**
 * Handles server error codes and network error messages.
 */
public abstract class ErrorHandler {

  /**
   * Handle API error response.
   *
   * @param context Application context
   * @param errorCode Server error code
   * @param message Server error message (optional)
   */
  public static void handleApiError(Context context, int errorCode, String message) {
    if (context == null) {
      return;
    }

    // Show message if available
    if (!StringUtils.isEmpty(message)) {
      // The toast uses the application context from AppPreferences, not the given context, so it
      // still shows when the activity is finishing.
      Toast.makeText(AppPreferences.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
    }

    switch (errorCode) {
      // The activity is only finished when it is not already finishing or destroyed; a
      // non-Activity context does nothing here.
      case -11:
        // Close the current activity
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
          }
        }
        break;

      case -10:
      case -4:
        // Open vip purchase page
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPageType(PurchasePageType.CHAT);
        ActivityNavigator.openPurchaseVip(context, purchaseInputDataEntity);
        break;

      case -3:
        // Open wine drop purchase page
        ActivityNavigator.openPurchaseWineDrop(context);
        break;
    }
  }

  /**
   * Handle fatal error.
   * Depending on the code this clears user data and exits, exits directly,
   * re-logs in, or opens the vip purchase page.
   *
   * @param context Application context
   * @param errorCode Server error code
   * @param message Server error message (optional)
   */
  public static void handleFatalError(Context context, int errorCode, String message) {
    if (context == null) {
      return;
    }

    if (!StringUtils.isEmpty(message)) {
      Toast.makeText(AppPreferences.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
    }

    switch (errorCode) {
      case -999:
      case -997:
        // These codes wipe the stored user data before exiting; -998 and -901 below exit without
        // clearing it.
        clearDataAndExit(context);
        break;

      case -998:
      case -901:
        exitApp(context);
        break;

      case -996:
        relogin(context);
        break;

      case -4:
        // Open vip purchase page
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPageType(PurchasePageType.CHAT);
        ActivityNavigator.openPurchaseVip(context, purchaseInputDataEntity);
        break;

      default:
        break;
    }
  }

  /**
   * Get user-friendly error message based on error type.
   *
   * @param context Context for string resources
   * @param errorType Error type from ErrorType enum
   * @return User-friendly error message
   */
  public static String getErrorMessage(Context context, ErrorType errorType) {
    switch (errorType) {
      case JSON_ERROR:
        return context.getString(R.string.justdating_string00001674) + "(J)";

      case WEB_SERVER_ERROR:
        return context.getString(R.string.justdating_string00001674) + "(S)";

      default:
        return context.getString(R.string.justdating_string00000785);
    }
  }

  /**
   * Stop the heart beat, clear user data and exit the app.
   *
   * @param context Application context
   */
  private static void clearDataAndExit(Context context) {
    // Stop heartbeat service
    HeartBeatManager.getInstance().stopHeartBeat();

    // Clear all user data and sessions
    UserPreferences.getInstance().clear();

    exitApp(context);
  }

  /**
   * Exit the app.
   *
   * @param context Application context
   */
  private static void exitApp(Context context) {
    AppPreferences.getInstance().setLoggedIn(false);

    // The start screen is opened before the process is killed, and System.exit stops everything
    // after it, including any code the caller runs next.
    ActivityNavigator.openAppStart(context, null, false);
    System.exit(0); // Exit application immediately
  }


  /**
   * Guards against starting a second re-login while one is running; it is a plain static field
   * with no locking, so it assumes calls from one thread.
   */
  private static boolean loginInProgress = false;

  /**
   * Re-login using saved credentials.
   *
   * @param context Context
   */
  public static void relogin(Context context) {
    if (loginInProgress) {
      return;
    }
    // Set before the login starts and cleared in every listener callback, so a callback that never
    // fires would block later re-logins until reset through setLoginInProgress.
    loginInProgress = true;
    LoginHelper.loginWithSavedCredentials(context, new LoginTaskListener() {
      @Override
      public void onLoginTaskSuccess(final LoginResponseEntity responseEntity) {
        AppBroadcasts.sendLoginSuccess(context);
        loginInProgress = false;
      }

      @Override
      public void onLoginTaskFailed(int statusCode, String message, String subStatus) {
        // Any failed re-login, by server status or network error, clears the user data and exits
        // the app.
        handleLoginFailure(context);
        loginInProgress = false;
      }

      @Override
      public void onLoginTaskNetworkError(ErrorType errorType) {
        handleLoginFailure(context);
        loginInProgress = false;
      }
    });
  }

  static void setLoginInProgress(boolean loginInProgress) {
    ErrorHandler.loginInProgress = loginInProgress;
  }

  static void handleLoginFailure(Context context) {
    clearDataAndExit(context);
  }
}
