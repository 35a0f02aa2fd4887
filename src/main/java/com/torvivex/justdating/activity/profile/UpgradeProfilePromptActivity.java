package com.torvivex.justdating.activity.profile;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import app.binding2.ActivityUpgradeProfilePromptBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;

/**
 * Home's profile panels ("def_brief", "upload_photo", "icebreak", "date_pref"): each asks the user
 * to complete one part of the profile, and leads to the screen where that part is edited.
 */
public class UpgradeProfilePromptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        setContentView(ActivityUpgradeProfilePromptBinding.inflate(getLayoutInflater()).getRoot());
        String panelType = getIntent().getStringExtra("STRING_PANEL_TYPE");
        if ("def_brief".equals(panelType) || "icebreak".equals(panelType)) {
            // The brief screen edits the ice-break line in its "icebreak" mode.
            ActivityNavigator.openEditProfileBrief(this, panelType);
        } else if ("upload_photo".equals(panelType)) {
            ActivityNavigator.openEditProfilePhoto(this);
        } else {
            // Dating preferences are edited from the profile editor.
            ActivityNavigator.openEditProfile(this);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }
}
