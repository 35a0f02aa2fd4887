package com.torvivex.justdating.activity.base;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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

    private static final long CLICK_BLOCK_INTERVAL_MS = 500;

    private View contentRoot;
    private int contentContainerId = View.NO_ID;
    private View stateView;
    private View stateContainer;
    private long lastClickTime;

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
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void showStateView(View view) {
        StateViews.remove(stateView, stateContainer);
        stateView = null;
        View container = getContentContainer();
        if (StateViews.show(container, view)) {
            stateView = view;
            stateContainer = container;
        }
    }

    public void showLoadingView() {
        if (getContext() != null) {
            showStateView(View.inflate(getContext(), R.layout.view_loading, null));
        }
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showContentView() {
        StateViews.remove(stateView, stateContainer);
        stateView = null;
        stateContainer = null;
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
        if (!showErrorView) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        View view = View.inflate(getContext(), R.layout.view_network_error, null);
        ((TextView) view.findViewById(R.id.viewNetworkError_errorTextView)).setText(message);
        view.findViewById(R.id.viewNetworkError_retryButton).setOnClickListener(v -> onReload());
        showStateView(view);
    }

    protected void onReload() {
    }

    public void showErrorDialog(int returnCode, String message) {
        if (getContext() == null || message == null || message.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public boolean isClickBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_BLOCK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
