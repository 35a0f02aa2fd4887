package com.torvivex.justdating.activity.setting;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;

import app.util.DensityUtils;

/**
 * The settings hub opened from the "Me" hub's other entry (ActivityNavigator.openSetting, no
 * extras). It has no layout of its own: a toolbar over one row per settings screen the navigator
 * names (notifications, blocked members, photo permissions, app lock, rating, delete account).
 * Row texts follow the resources' placeholder convention (the row's id name).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    static final String[] ENTRIES = {"activitySetting_notificationSettingTextView",
            "activitySetting_blockUserListTextView", "activitySetting_photoAuthorizationListTextView",
            "activitySetting_appLockPasswordTextView", "activitySetting_ratingTextView",
            "activitySetting_deleteAccountTextView"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        rootLayout.addView(toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        ScrollView scrollView = new ScrollView(this);
        LinearLayout entryLayout = new LinearLayout(this);
        entryLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(this, 16);
        for (String entry : ENTRIES) {
            TextView textView = new TextView(this);
            textView.setText(entry);
            textView.setTag(entry);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(this);
            entryLayout.addView(textView);
        }
        scrollView.addView(entryLayout);
        rootLayout.addView(scrollView);
        setContentView(rootLayout);
    }

    @Override
    public void onClick(View v) {
        String entry = (String) v.getTag();
        if (ENTRIES[0].equals(entry)) {
            ActivityNavigator.openNotificationSetting(this);
        } else if (ENTRIES[1].equals(entry)) {
            ActivityNavigator.openBlockUserList(this);
        } else if (ENTRIES[2].equals(entry)) {
            ActivityNavigator.openPhotoAuthorizationList(this);
        } else if (ENTRIES[3].equals(entry)) {
            ActivityNavigator.openAppLockPassword(this, true);
        } else if (ENTRIES[4].equals(entry)) {
            ActivityNavigator.openRating(this);
        } else if (ENTRIES[5].equals(entry)) {
            ActivityNavigator.openDeleteAccountReason(this);
        }
    }
}
