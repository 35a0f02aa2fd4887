package com.torvivex.justdating.activity.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;
import com.torvivex.justdating.webservice.ErrorType;

/**
 * What BaseActivity, BaseFragment and BaseBottomSheetDialogFragment share for their page states.
 */
final class StateViews {

    private StateViews() {
    }

    /**
     * Puts the state view where the container stands, with the same layout params, and hides the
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
            parent.addView(stateView, parent.indexOfChild(container), container.getLayoutParams());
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
}
