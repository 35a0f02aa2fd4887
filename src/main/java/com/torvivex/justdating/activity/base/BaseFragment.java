package com.torvivex.justdating.activity.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTask;
import com.torvivex.justdating.webservice.WebServiceTaskManager;

/**
 * Fragment counterpart of BaseActivity: tasks tagged with the fragment (cancelled with its
 * view), a progress dialog, page states in place of the content container, error reporting and
 * a double-tap guard. The root view is kept across view recreation, so a fragment that finds it
 * set returns it again instead of inflating. The aliases below are the same helper.
 */
public class BaseFragment extends Fragment implements ScreenHelpers {

    private View rootView;
    private int contentContainerId = View.NO_ID;
    private View contentContainer;
    private final StateViews.Current state = new StateViews.Current();
    private final StateViews.Progress progress = new StateViews.Progress();
    private final StateViews.ClickGuard clickGuard = new StateViews.ClickGuard();
    private boolean firstLoaded;

    //-------------------------------------------------------------------------
    // Root view
    //-------------------------------------------------------------------------

    public View getContentView() {
        return rootView;
    }

    protected void setContentView(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    protected void setRootView(View view) {
        rootView = view;
    }

    public View getMainView() {
        return rootView;
    }

    protected void setMainView(View view) {
        rootView = view;
    }

    protected void setContentRoot(View view) {
        rootView = view;
    }

    protected void attachContentView(View view) {
        rootView = view;
    }

    protected View getCachedView() {
        return rootView;
    }

    protected void setCachedView(View view) {
        rootView = view;
    }

    /**
     * True when the fragment can't show anything: not attached, or its activity is finishing.
     */
    public boolean isUnavailable() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    public boolean isPageInvalid() {
        return isUnavailable();
    }

    //-------------------------------------------------------------------------
    // Web service tasks
    //-------------------------------------------------------------------------

    protected void executeTask(WebServiceTask<?> task) {
        WebServiceTaskManager.getInstance().startTask(task, this);
    }

    protected void runTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    protected void startWebServiceTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    /**
     * The first resume calls onFirstLoad once. A tab pager resumes only its current page, so a page
     * kept off screen loads there when the member first opens it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoaded) {
            firstLoaded = true;
            onFirstLoad();
        }
    }

    /** Runs once, the first time the fragment is shown; by default does nothing. */
    protected void onFirstLoad() {
    }

    @Override
    public void onDestroy() {
        WebServiceTaskManager.getInstance().cancelTasks(this);
        dismissProgressDialog();
        super.onDestroy();
    }

    //-------------------------------------------------------------------------
    // Progress dialog
    //-------------------------------------------------------------------------

    public void showProgressDialog(String title, String message, boolean cancelable) {
        if (isUnavailable()) {
            return;
        }
        progress.show(getActivity(), title, message, cancelable);
    }

    public void dismissProgressDialog() {
        progress.dismiss();
    }

    public boolean isRequesting() {
        return progress.isShowing() || state.loading;
    }

    //-------------------------------------------------------------------------
    // Page state shown in place of the content container
    //-------------------------------------------------------------------------

    /**
     * The view inside the root that the page states replace; without one, the root itself.
     */
    protected void setContentContainerId(int id) {
        contentContainerId = id;
        contentContainer = null;
    }

    protected void setRefreshLayoutId(int id) {
        setContentContainerId(id);
    }

    protected void setStateViewContainer(int id) {
        setContentContainerId(id);
    }

    protected void setContentContainer(View view) {
        contentContainer = view;
    }

    private View getContentContainer() {
        if (contentContainer == null && rootView != null) {
            contentContainer = contentContainerId != View.NO_ID ? rootView.findViewById(contentContainerId) : rootView;
        }
        return contentContainer;
    }

    protected void showCustomMessageView(View parentView, View messageView) {
        state.show(parentView != null ? parentView : getContentContainer(), messageView);
    }

    /**
     * Any id passed as -1 hides that part; the button shows only with both its text and listener.
     */
    protected void showCustomMessageView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener buttonClickListener) {
        if (isUnavailable()) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.view_custom_message_view, null);
        StateViews.fillMessageView(view, iconId, description1Id, description2Id, buttonTextId, buttonClickListener);
        showCustomMessageView(parentView, view);
    }

    protected void showEmptyView(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showEmpty(View parentView, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener listener) {
        showCustomMessageView(parentView, iconId, description1Id, description2Id, buttonTextId, listener);
    }

    protected void showErrorView(View parentView, View errorView) {
        showCustomMessageView(parentView, errorView);
    }

    public void showEmptyMessage(String message) {
        if (isUnavailable()) {
            return;
        }
        showCustomMessageView(null, StateViews.messageView(getActivity(), message));
    }

    public void showLoadingView() {
        if (isUnavailable()) {
            return;
        }
        showCustomMessageView(null, View.inflate(getActivity(), R.layout.view_loading, null));
        state.loading = true;
    }

    public void showContentView() {
        state.remove();
        StateViews.remove(null, getContentContainer());
    }

    public void hideLoadingView() {
        if (state.loading) {
            showContentView();
        }
    }

    public void hideLoadMore() {
        hideLoadingView();
    }

    /**
     * The network error page with the message and a retry button that calls onReload.
     */
    public void showErrorView(String message) {
        if (isUnavailable()) {
            return;
        }
        showCustomMessageView(null, StateViews.networkErrorView(getActivity(), message, v -> onReload()));
    }

    public void showError(String message) {
        showErrorView(message);
    }

    /**
     * Called by the retry button of the network error page; the fragments override it.
     */
    protected void onReload() {
    }

    //-------------------------------------------------------------------------
    // Errors
    //-------------------------------------------------------------------------

    public void handleNetworkError(ErrorType errorType, boolean showErrorView) {
        if (getContext() == null) {
            return;
        }
        String message = StateViews.networkErrorMessage(getContext(), errorType);
        if (showErrorView) {
            showErrorView(message);
        } else {
            showErrorMessage(message);
        }
    }

    public void showErrorMessage(String message) {
        if (message != null && !message.isEmpty() && !isUnavailable()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A failed return code of the server: its message as a toast, then what the code asks for
     * (re-login, restart, logout).
     */
    public void handleReturnCode(int returnCode, String message) {
        ApiErrorReturnCodeHelper.checkReturnCode(getContext(), returnCode, message);
    }

    public void handleError(int returnCode, String message) {
        handleReturnCode(returnCode, message);
    }

    public void showErrorDialog(int returnCode, String message) {
        if (!isUnavailable()) {
            StateViews.showMessageDialog(requireActivity(), message);
        }
    }

    //-------------------------------------------------------------------------
    // Input
    //-------------------------------------------------------------------------

    public boolean isClickBlocked() {
        return clickGuard.isBlocked();
    }

    public boolean isRepeatedClick() {
        return isClickBlocked();
    }

    public void hideKeyboard() {
        View focus = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
