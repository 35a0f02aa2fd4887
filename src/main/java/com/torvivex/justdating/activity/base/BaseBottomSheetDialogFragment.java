/*
 * Gives a bottom sheet the task, page-state and error helpers of BaseFragment. Tasks start with
 * the sheet as their tag and are cancelled by that tag in onDestroy. Page states go in place of a
 * container found in the content root, which setContentRoot or attachContentView must set first;
 * until then nothing is shown. StateViews.Current keeps one state view at a time, so each new
 * state replaces the last, and removing it makes the container visible again.
 */
package com.torvivex.justdating.activity.base;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTask;
import com.torvivex.justdating.webservice.WebServiceTaskManager;

/**
 * Bottom sheet counterpart of BaseFragment: tasks tagged with the sheet (cancelled when it is
 * destroyed), page states in place of the content container, error reporting and a double-tap
 * guard.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private View contentRoot;
    /**
     * NO_ID makes the content root itself the container that the states replace.
     */
    private int contentContainerId = View.NO_ID;
    private final StateViews.Current state = new StateViews.Current();
    private final StateViews.ClickGuard clickGuard = new StateViews.ClickGuard();

    protected void setContentRoot(View view) {
        contentRoot = view;
    }

    protected void attachContentView(View view) {
        contentRoot = view;
    }

    protected void setStateViewContainer(int id) {
        contentContainerId = id;
    }

    private View getContentContainer() {
        if (contentRoot == null) {
            return null;
        }
        // Looked up again on each call; an id not found in the root gives null, and then the state
        // is not shown.
        return contentContainerId != View.NO_ID ? contentRoot.findViewById(contentContainerId) : contentRoot;
    }

    protected void executeTask(WebServiceTask<?> task) {
        WebServiceTaskManager.getInstance().startTask(task, this);
    }

    protected void runTask(WebServiceTask<?> task) {
        executeTask(task);
    }

    @Override
    public void onDestroy() {
        // Cancels by the same tag that executeTask passes, before the fragment is torn down.
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    public void showLoadingView() {
        if (getContext() != null) {
            state.show(getContentContainer(), View.inflate(getContext(), R.layout.view_loading, null));
        }
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showContentView() {
        state.remove();
    }

    public void hideLoading() {
        showContentView();
    }

    /**
     * The network error page with a retry button that calls onReload when asked, a toast
     * otherwise.
     */
    public void handleNetworkError(ErrorType errorType, boolean showErrorView) {
        if (getContext() == null) {
            return;
        }
        String message = StateViews.networkErrorMessage(getContext(), errorType);
        // Without the page, the same message goes out as a long toast and the page is left as it
        // is.
        if (!showErrorView) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        state.show(getContentContainer(), StateViews.networkErrorView(getContext(), message, v -> onReload()));
    }

    protected void onReload() {
    }

    public void showErrorDialog(int returnCode, String message) {
        if (getContext() != null) {
            StateViews.showMessageDialog(getContext(), message);
        }
    }

    public boolean isClickBlocked() {
        // A tap that is let through records its time, so call this once per tap; another tap
        // within 500 ms returns true.
        return clickGuard.isBlocked();
    }
}
