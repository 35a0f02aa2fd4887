package com.torvivex.justdating.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTask;
import com.torvivex.justdating.webservice.WebServiceTaskManager;

/**
 * Base of the app's screens: runs web service tasks tagged with the screen (cancelled when it is
 * destroyed), a blocking progress dialog, a page state (loading, message, network error with a
 * retry button) shown in place of the content container, error reporting and a double-tap guard.
 * The screens call these helpers under several names; the aliases below are the same helper.
 */
public class BaseActivity extends AppCompatActivity implements ScreenHelpers {

    private final StateViews.Progress progress = new StateViews.Progress();
    private int contentContainerId = View.NO_ID;
    private View contentContainer;
    private final StateViews.Current state = new StateViews.Current();
    private final StateViews.ClickGuard clickGuard = new StateViews.ClickGuard();

    //-------------------------------------------------------------------------
    // Web service tasks
    //-------------------------------------------------------------------------

    /**
     * Starts the task with this screen as its tag; onDestroy cancels the screen's tasks, so no
     * result reaches a destroyed screen. Public so helpers acting for the screen (BlockUserListener)
     * start their tasks under its tag.
     */
    public void executeTask(WebServiceTask<?> task) {
        WebServiceTaskManager.getInstance().startTask(task, this);
    }

    protected void runTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    protected void startWebServiceTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    protected void executeWebServiceTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    @Override
    protected void onDestroy() {
        WebServiceTaskManager.getInstance().cancelTasks(this);
        dismissProgressDialog();
        super.onDestroy();
    }

    //-------------------------------------------------------------------------
    // Progress dialog
    //-------------------------------------------------------------------------

    /**
     * One dialog at a time: a second call updates the texts of the one already showing.
     */
    public void showProgressDialog(String title, String message, boolean cancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progress.show(this, title, message, cancelable);
    }

    public void dismissProgressDialog() {
        progress.dismiss();
    }

    public boolean isProgressDialogShowing() {
        return progress.isShowing();
    }

    public void showLoadingDialog() {
        showProgressDialog();
    }

    public void showLoadingDialog(String title, String message) {
        showProgressDialog(title, message);
    }

    public void showCustomLoadingDialog(String title, String message, boolean cancelable) {
        showProgressDialog(title, message, cancelable);
    }

    public void showProgress() {
        showProgressDialog();
    }

    public void showProgress(String title, String message) {
        showProgressDialog(title, message);
    }

    public void startLoading() {
        showProgressDialog();
    }

    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    public void stopLoading() {
        dismissProgressDialog();
    }

    public boolean isLoadingDialogShowing() {
        return isProgressDialogShowing();
    }

    public boolean isLoadingShown() {
        return isProgressDialogShowing();
    }

    /**
     * Busy while the progress dialog or the loading page shows.
     */
    public boolean isLoading() {
        return isProgressDialogShowing() || state.loading;
    }

    public boolean isBusy() {
        return isLoading();
    }

    public boolean isProcessing() {
        return isLoading();
    }

    public boolean isRequesting() {
        return isLoading();
    }

    //-------------------------------------------------------------------------
    // Page state shown in place of the content container
    //-------------------------------------------------------------------------

    /**
     * The view the page states replace; without one, the first view of the screen's content.
     */
    protected void setContentContainerId(int id) {
        contentContainerId = id;
        contentContainer = null;
    }

    protected void setContentContainer(View view) {
        contentContainer = view;
    }

    protected void setContentContainer(int id) {
        setContentContainerId(id);
    }

    protected void setContentViewId(int id) {
        setContentContainerId(id);
    }

    protected void setContentLayoutId(int id) {
        setContentContainerId(id);
    }

    protected void initStateView(int id) {
        setContentContainerId(id);
    }

    protected void initLoadingLayout(int id) {
        setContentContainerId(id);
    }

    protected void setStatusContainerId(int id) {
        setContentContainerId(id);
    }

    protected void setStateViewContainer(int id) {
        setContentContainerId(id);
    }

    protected void setupLoadingContainer(int id) {
        setContentContainerId(id);
    }

    protected void initContentContainer(int id) {
        setContentContainerId(id);
    }

    protected void bindStatusView(int id) {
        setContentContainerId(id);
    }

    protected void bindStateView(View view) {
        setContentContainer(view);
    }

    private View getContentContainer() {
        if (contentContainer == null) {
            if (contentContainerId != View.NO_ID) {
                contentContainer = findViewById(contentContainerId);
            } else {
                ViewGroup content = findViewById(android.R.id.content);
                contentContainer = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            }
        }
        return contentContainer;
    }

    /**
     * Shows the state view in place of parentView when given, else of the content container;
     * replaces a state view already shown.
     */
    protected void showCustomMessageView(View parentView, View messageView) {
        state.show(parentView != null ? parentView : getContentContainer(), messageView);
    }

    /**
     * Any id passed as -1 hides that part; the button shows only with both its text and listener.
     */
    protected void showCustomMessageView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener buttonClickListener) {
        View view = View.inflate(this, R.layout.view_custom_message_view, null);
        StateViews.fillMessageView(view, iconId, description1Id, description2Id, buttonTextId, buttonClickListener);
        showCustomMessageView(parentView, view);
    }

    protected void showEmptyView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showStateView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showErrorView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showCustomMessage(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showRetryErrorView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void setupErrorView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    public void showLoadingView() {
        showCustomMessageView(null, View.inflate(this, R.layout.view_loading, null));
        state.loading = true;
    }

    public void showLoadingPage() {
        showLoadingView();
    }

    public boolean isLoadingViewShowing() {
        return state.loading;
    }

    /**
     * Removes whatever state view shows and brings the content back.
     */
    public void showContentView() {
        state.remove();
        StateViews.remove(null, getContentContainer());
    }

    public void showContent() {
        showContentView();
    }

    public void showContentPage() {
        showContentView();
    }

    public void hideContent() {
        View container = getContentContainer();
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void hideLoadingView() {
        if (state.loading) {
            showContentView();
        }
    }

    public void hideErrorView() {
        if (state.isShown() && !state.loading) {
            showContentView();
        }
    }

    public void hideEmptyView() {
        hideErrorView();
    }

    public void hideMessageView() {
        hideErrorView();
    }

    public void hideNetworkErrorView() {
        hideErrorView();
    }

    public void showMessageView(String message) {
        showCustomMessageView(null, StateViews.messageView(this, message));
    }

    public void showErrorView() {
        showNetworkErrorView(ErrorType.UNKNOWN_ERROR, true);
    }

    /**
     * The network error page with the message and a retry button that calls onReload.
     */
    public void showErrorView(String message) {
        showCustomMessageView(null, StateViews.networkErrorView(this, message, v -> onReload()));
    }

    public void showErrorMessageView(String message) {
        showErrorView(message);
    }

    /**
     * Called by the retry button of the network error page, after the loading page replaced it.
     * The screens override it under one of its names.
     */
    protected void onReload() {
        onRetryRequested();
    }

    protected void onRetryRequested() {
        onRetryLoad();
    }

    protected void onRetryLoad() {
        loadData();
    }

    /**
     * The screen's first load; the retry chain above runs it again unless a screen overrides
     * onRetryLoad.
     */
    protected void loadData() {
    }

    //-------------------------------------------------------------------------
    // Errors
    //-------------------------------------------------------------------------

    /**
     * The network error page with a retry button when asked, a toast otherwise.
     */
    public void handleNetworkError(ErrorType errorType, boolean showErrorView) {
        String message = StateViews.networkErrorMessage(this, errorType);
        if (showErrorView) {
            showErrorView(message);
        } else {
            showErrorMessage(message);
        }
    }

    public void showNetworkError(ErrorType errorType, boolean showErrorView) {
        handleNetworkError(errorType, showErrorView);
    }

    public void showWebServiceError(ErrorType errorType, boolean showErrorView) {
        handleNetworkError(errorType, showErrorView);
    }

    public void showError(ErrorType errorType, boolean showErrorView) {
        handleNetworkError(errorType, showErrorView);
    }

    /**
     * A failed return code of the server: its message as a toast, then what the code asks for
     * (re-login, restart, logout).
     */
    public void handleReturnCode(int returnCode, String message) {
        ApiErrorReturnCodeHelper.checkReturnCode(this, returnCode, message);
    }

    public void showErrorMessage(String message) {
        if (message != null && !message.isEmpty() && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public void showToast(String message) {
        showErrorMessage(message);
    }

    public void showErrorToast(String message) {
        showErrorMessage(message);
    }

    public void showErrorMessage(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleErrorResponse(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleTaskFailure(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleTaskFailed(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleTaskError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleFailedReturnCode(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleRequestError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleTaskErrorCode(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void handleWebServiceErrorCode(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showTaskFailedMessage(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showApiError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showRequestError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showListError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    /**
     * The server's message in a dialog closed by its button.
     */
    public void showErrorDialog(int returnCode, String message) {
        if (!isFinishing()) {
            StateViews.showMessageDialog(this, message);
        }
    }

    //-------------------------------------------------------------------------
    // Input
    //-------------------------------------------------------------------------

    /**
     * True for a tap within 500 ms of the last one let through.
     */
    public boolean isFastClick() {
        return clickGuard.isBlocked();
    }

    public boolean isClickBlocked() {
        return isFastClick();
    }

    public boolean isActionBlocked() {
        return isFastClick();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        hideSoftKeyboard();
    }

    public void hideSoftInput() {
        hideSoftKeyboard();
    }

    public void showSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showSoftInput() {
        showSoftKeyboard();
    }

    public int getColorRes(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }
}
