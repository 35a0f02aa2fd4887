package com.torvivex.justdating.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;
import com.torvivex.justdating.webservice.ErrorType;

/**
 * What BaseActivity, BaseFragment and BaseBottomSheetDialogFragment share: their page states,
 * progress and message dialogs and double-tap guard.
 */
final class StateViews {

    private StateViews() {
    }

    /**
     * Puts the state view where the container stands, with layout params of the same values, and hides the
     * container. A container not yet in a layout (a fragment's root before it is attached) gets
     * the state view on top of its children instead. Returns false when neither can be done.
     */
    static boolean show(View container, View stateView) {
        if (container == null) {
            return false;
        }
        if (stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        if (container.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) container.getParent();
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (parent instanceof ConstraintLayout) {
                // ConstraintLayout keeps a child's layout in its params (their copy constructor shares it too): the
                // state view gets params of its own with the container's constraints, else it lays out as the hidden container
                ConstraintSet constraints = new ConstraintSet();
                constraints.setForceId(false);
                constraints.clone((ConstraintLayout) parent);
                params = new ConstraintLayout.LayoutParams(params);
                constraints.applyToLayoutParams(container.getId(), (ConstraintLayout.LayoutParams) params);
            }
            parent.addView(stateView, parent.indexOfChild(container), params);
            container.setVisibility(View.GONE);
            return true;
        }
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return true;
        }
        return false;
    }

    static void remove(View stateView, View container) {
        if (stateView != null && stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills view_custom_message_view; any id passed as -1 hides that part, the button shows only
     * with both its text and listener.
     */
    static void fillMessageView(View view, int iconId, int description1Id, int description2Id, int buttonTextId, View.OnClickListener buttonClickListener) {
        ImageView iconImageView = view.findViewById(R.id.viewCustomMessageView_iconImageView);
        iconImageView.setVisibility(iconId != -1 && iconId != 0 ? View.VISIBLE : View.GONE);
        if (iconId != -1 && iconId != 0) {
            iconImageView.setImageResource(iconId);
        }
        setText(view.findViewById(R.id.viewCustomMessageView_description1TextView), description1Id);
        setText(view.findViewById(R.id.viewCustomMessageView_description2TextView), description2Id);
        TextView button = view.findViewById(R.id.viewCustomMessageView_settingButton);
        if (buttonTextId != -1 && buttonClickListener != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(buttonTextId);
            button.setOnClickListener(buttonClickListener);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private static void setText(TextView textView, int textId) {
        textView.setVisibility(textId != -1 ? View.VISIBLE : View.GONE);
        if (textId != -1) {
            textView.setText(textId);
        }
    }

    static String networkErrorMessage(Context context, ErrorType errorType) {
        return ApiErrorReturnCodeHelper.generateNetworkErrorString(context, errorType);
    }

    /**
     * The network error page with the message and a retry button.
     */
    static View networkErrorView(Context context, String message, View.OnClickListener retryListener) {
        View view = View.inflate(context, R.layout.view_network_error, null);
        ((TextView) view.findViewById(R.id.viewNetworkError_errorTextView)).setText(message);
        view.findViewById(R.id.viewNetworkError_retryButton).setOnClickListener(retryListener);
        return view;
    }

    static View messageView(Context context, String message) {
        View view = View.inflate(context, R.layout.view_message, null);
        ((TextView) view.findViewById(R.id.viewMessage_messageTextView)).setText(message);
        return view;
    }

    /**
     * The server's message in a dialog closed by its button; nothing for an empty message.
     */
    static void showMessageDialog(Context context, String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The state view a screen shows in place of its content container, with the container it
     * stands in for; loading tells the loading page from the others.
     */
    static final class Current {
        private View view;
        private View container;
        boolean loading;

        /**
         * Replaces the state view shown, if any, with view in place of container.
         */
        void show(View container, View view) {
            remove();
            if (StateViews.show(container, view)) {
                this.view = view;
                this.container = container;
            }
        }

        void remove() {
            loading = false;
            StateViews.remove(view, container);
            view = null;
            container = null;
        }

        boolean isShown() {
            return view != null;
        }
    }

    /**
     * A screen's blocking progress dialog, one at a time: a second show updates the texts of the
     * one already showing.
     */
    static final class Progress {
        private ProgressDialog dialog;

        void show(Context context, String title, String message, boolean cancelable) {
            if (dialog == null) {
                dialog = new ProgressDialog(context);
            }
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        void dismiss() {
            if (isShowing()) {
                dialog.dismiss();
            }
        }

        boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }

    /**
     * The double-tap guard: true for a tap within CLICK_BLOCK_INTERVAL_MS of the last one let
     * through.
     */
    static final class ClickGuard {
        private static final long CLICK_BLOCK_INTERVAL_MS = 500;
        private long lastClickTime;

        boolean isBlocked() {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < CLICK_BLOCK_INTERVAL_MS) {
                return true;
            }
            lastClickTime = now;
            return false;
        }
    }
}
