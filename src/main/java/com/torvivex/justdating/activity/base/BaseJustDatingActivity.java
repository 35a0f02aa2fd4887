/*
 * Base activity that adds a reusable message panel and API error handling on top of BaseActivity.
 * showCustomMessageView fills the icon, the two description lines and the setting button of the
 * custom message layout. It then passes the filled view, with parentView, to the inherited
 * two-argument overload. onStart and onStop call private check hooks after the superclass calls,
 * and API return codes go to ApiErrorReturnCodeHelper with this activity as the context.
 */
package com.torvivex.justdating.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;

public class BaseJustDatingActivity extends BaseActivity {
    private static final long EXIT_APP_NEED_REFRESH_TIME = 300000; // 5 minutes

    public static final String ACTION_REFRESH_ALL_DATA = "ACTION_REFRESH_ALL_DATA";


    @Override
    protected void onStart() {
        super.onStart();
        checkNeedStartTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        checkNeedStopTask();
    }




    protected void showCustomMessageView(View parentView, int iconId, int description1Id, int description2Id, int settingButtonId, View.OnClickListener settingButtonClickListener) {
        // Reuses the message view if one is already in this activity's hierarchy, so repeated
        // calls refill it instead of building another; otherwise a fresh copy is inflated with no
        // parent.
        View rootView = findViewById(R.id.viewCustomMessageView_contentView);
        if (rootView == null)
            rootView = View.inflate(this, R.layout.view_custom_message_view, null);

        ImageView iconImageView = (ImageView)rootView.findViewById(R.id.viewCustomMessageView_iconImageView);
        // An id of -1 means "leave this part out": GONE frees its space and also hides whatever an
        // earlier call showed on a reused view.
        if (iconId != -1) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(iconId);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        TextView description1TextView = (TextView)rootView.findViewById(R.id.viewCustomMessageView_description1TextView);
        if (description1Id != -1) {
            description1TextView.setVisibility(View.VISIBLE);
            description1TextView.setText(description1Id);
        } else {
            description1TextView.setVisibility(View.GONE);
        }

        TextView description2TextView = (TextView)rootView.findViewById(R.id.viewCustomMessageView_description2TextView);
        if (description2Id != -1) {
            description2TextView.setVisibility(View.VISIBLE);
            description2TextView.setText(description2Id);
        } else {
            description2TextView.setVisibility(View.GONE);
        }

        TextView settingButton = (TextView)rootView.findViewById(R.id.viewCustomMessageView_settingButton);
        // The button appears only when both a label id and a listener are given; a valid label
        // with a null listener still hides it.
        if (settingButtonId != -1 && settingButtonClickListener != null) {
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setText(settingButtonId);
            settingButton.setOnClickListener(settingButtonClickListener);
        } else {
            settingButton.setVisibility(View.GONE);
        }

        showCustomMessageView(parentView, rootView);
    }


    /**
     * Lets subclasses pass a failed request's return code and message to ApiErrorReturnCodeHelper
     * with this activity as the context.
     */
    protected void checkApiErrorReturnCode(int returnCode, String message) {
        ApiErrorReturnCodeHelper.checkReturnCode(this, returnCode, message);
    }

    private void checkNeedStartTask() {
    }

    private void checkNeedStopTask() {
    }

    private void checkNeedRefreshAllData() {
    }
}
