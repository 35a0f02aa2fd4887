/*
 * Writes once, as default methods, the alias names that BaseActivity and BaseFragment both offer.
 * Each alias forwards to a core method that the implementing class writes itself. Only the core
 * methods hold behaviour, so a change there reaches every alias.
 */
package com.torvivex.justdating.activity.base;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;

/** The helpers BaseActivity and BaseFragment both give under the same names, written once on top of what each writes itself. */
interface ScreenHelpers {

    /**
     * Declared so the defaults can read a string resource; a Fragment's or a Context's own
     * getString fulfils it.
     */
    String getString(int resId);

    void showProgressDialog(String title, String message, boolean cancelable);

    void dismissProgressDialog();

    void showLoadingView();

    void showContentView();

    void hideLoadingView();

    void handleNetworkError(ErrorType errorType, boolean showErrorView);

    void handleReturnCode(int returnCode, String message);

    boolean isClickBlocked();

    default void showProgressDialog() {
        // No title, the app's default waiting text, and not cancelable.
        showProgressDialog(null, getString(R.string.justdating_string00001669), false);
    }

    default void showProgressDialog(String title, String message) {
        showProgressDialog(title, message, false);
    }

    default void showDefaultProgressDialog() {
        showProgressDialog();
    }

    default void dismissLoading() {
        dismissProgressDialog();
    }

    default void hideProgress() {
        dismissProgressDialog();
    }

    default void showLoading() {
        showLoadingView();
    }

    default void showContentContainer() {
        showContentView();
    }

    default void hideLoading() {
        // In BaseFragment this removes only a loading page; an error or empty page stays.
        hideLoadingView();
    }

    default void showNetworkErrorView(ErrorType errorType, boolean showErrorView) {
        handleNetworkError(errorType, showErrorView);
    }

    default void handleApiError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    default void handleErrorCode(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    default void handleResponseError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    default boolean isClickBlock() {
        // Same side effect as isClickBlocked: a tap that is let through records its time.
        return isClickBlocked();
    }
}
