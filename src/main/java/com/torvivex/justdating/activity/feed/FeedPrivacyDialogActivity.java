/*
 * Dialog-style screen for choosing a feed's privacy level and two on/off options, starting from a
 * FeedPrivacyDialogDataEntity passed as JSON. The radio group and switches write their choices
 * into the pending fields privacyType, openStatus and shareStatus, which reach the entity only
 * when done is tapped. If the entity has a feed id the choice is sent with FeedPrivacySettingTask
 * and broadcast on success; without one it is broadcast at once. Either way the result goes out
 * through AppBroadcasts.sendFeedPrivacySettingSuccess before the screen finishes.
 */
package com.torvivex.justdating.activity.feed;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.binding2.ActivityFeedPrivacyDialogBinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.FeedPrivacySettingTask;
import com.google.gson.Gson;

public class FeedPrivacyDialogActivity extends BaseActivity implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener,
        FeedPrivacySettingTask.FeedPrivacySettingTaskListener {

    private FeedPrivacyDialogDataEntity dataEntity;

    /**
     * Pending choice, seeded from the entity in readDataEntity and changed only by the check
     * listeners until submitPrivacy copies it back.
     */
    private FeedPrivacyType privacyType;

    /**
     * 1 while the share switch is on, 0 while off.
     */
    private int shareStatus;

    /**
     * 1 while the open switch is on, 0 while off.
     */
    private int openStatus;

    private ActivityFeedPrivacyDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedPrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readDataEntity();
        if (dataEntity == null) {
            return;
        }
        setupViews();
    }

    /**
     * Without the JSON extra the activity finishes and leaves dataEntity null, so onCreate skips
     * setupViews.
     */
    private void readDataEntity() {
        Intent intent = getIntent();
        String dataEntityJson = intent.getStringExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY");

        if (StringUtils.isEmpty(dataEntityJson)) {
            finish();
            return;
        }

        dataEntity = (new Gson()).fromJson(
                dataEntityJson,
                FeedPrivacyDialogDataEntity.class
        );
        privacyType = dataEntity.getFeedPrivacyType();
        openStatus = dataEntity.getOpenType();
        shareStatus = dataEntity.getShareType();
    }

    private void setupViews() {
        bindDoneListener();
        setupPrivacyRadios();
        setupOpenSwitch();
        setupShareSwitch();
        bindViewClick();
        bindCancelListener();
    }

    private void bindDoneListener() {
        binding.frameLayout.setOnClickListener(this);
    }

    private void setupPrivacyRadios() {
        // The buttons are checked before the listener is attached, so this initial state does not
        // fire onCheckedChanged; privacyType already holds the same value from readDataEntity.
        binding.allRadioButton.setChecked(dataEntity.getFeedPrivacyType() == FeedPrivacyType.ALL);
        binding.friendRadioButton.setChecked(dataEntity.getFeedPrivacyType() == FeedPrivacyType.FRIEND);
        binding.myRadioButton.setChecked(dataEntity.getFeedPrivacyType() == FeedPrivacyType.MY);
        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    private void setupOpenSwitch() {
        binding.openLinearLayout.setOnClickListener(this);
        SwitchCompat openSwitchCompat = binding.openSwitchCompat;
        // The switch is toggled through its surrounding layout only
        openSwitchCompat.setClickable(false);
        // As with the radios, the switch is set before its listener is added, so openStatus keeps
        // the value read from the entity.
        openSwitchCompat.setChecked(dataEntity.getOpenType() == 1);
        openSwitchCompat.setOnCheckedChangeListener(this);
    }

    private void setupShareSwitch() {
        binding.shareLinearLayout.setOnClickListener(this);
        SwitchCompat shareSwitchCompat = binding.shareSwitchCompat;
        shareSwitchCompat.setClickable(false);
        shareSwitchCompat.setChecked(dataEntity.getShareType() == 1);
        shareSwitchCompat.setOnCheckedChangeListener(this);
    }

    private void bindViewClick() {
        // Binds the cancel text, which onClick maps to finish.
        binding.cancelTextView.setOnClickListener(this);
    }

    private void bindCancelListener() {
        // Binds the done text, which onClick maps to submitPrivacy.
        binding.doneTextView.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityFeedPrivacyDialog_cancelTextView:
            case R.id.activityFeedPrivacyDialog_mainView:
                finish();
                break;

            case R.id.activityFeedPrivacyDialog_doneTextView:
                submitPrivacy();
                break;

            case R.id.activityFeedPrivacyDialog_openLinearLayout:
                // setChecked fires the switch's listener, which updates openStatus; e.g. on
                // becomes off and openStatus becomes 0.
                toggleOpenSwitch();
                return;

            case R.id.activityFeedPrivacyDialog_shareLinearLayout:
                toggleShareSwitch();
                return;
        }
    }

    private void submitPrivacy() {
        // A second done tap while the request runs is ignored.
        if (isRequesting()) {
            return;
        }

        // Choices reach the entity only here, so leaving by cancel broadcasts nothing and the
        // choices are dropped.
        dataEntity.setFeedPrivacyType(privacyType);
        dataEntity.setOpenType(openStatus);
        dataEntity.setShareType(shareStatus);

        // Without a feed id there is nothing to update on the server yet; only report the choice
        if (StringUtils.isEmpty(dataEntity.getFeedId())) {
            AppBroadcasts.sendFeedPrivacySettingSuccess(this, dataEntity);
            finish();
            return;
        }

        showProgressDialog();
        requestPrivacySetting();
    }

    private void toggleOpenSwitch() {
        SwitchCompat openSwitchCompat = binding.openSwitchCompat;
        openSwitchCompat.setChecked(!openSwitchCompat.isChecked());
    }

    private void toggleShareSwitch() {
        SwitchCompat shareSwitchCompat = binding.shareSwitchCompat;
        shareSwitchCompat.setChecked(!shareSwitchCompat.isChecked());
    }

    private void requestPrivacySetting() {
        // The privacy level goes to the server as its code string, e.g. FRIEND as "2".
        executeTask(new FeedPrivacySettingTask(
                this,
                dataEntity.getFeedId(),
                dataEntity.getFeedPrivacyType().getPrivacyTypeString(),
                dataEntity.getOpenType(),
                dataEntity.getShareType()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Ids other than the three buttons leave privacyType unchanged, including -1 when the
        // group is cleared.
        switch (checkId) {
            case R.id.activityFeedPrivacyDialog_allRadioButton:
                privacyType = FeedPrivacyType.ALL;
                break;

            case R.id.activityFeedPrivacyDialog_friendRadioButton:
                privacyType = FeedPrivacyType.FRIEND;
                break;

            case R.id.activityFeedPrivacyDialog_myRadioButton:
                privacyType = FeedPrivacyType.MY;
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.activityFeedPrivacyDialog_openSwitchCompat:
                openStatus = checked ? 1 : 0;
                break;

            case R.id.activityFeedPrivacyDialog_shareSwitchCompat:
                shareStatus = checked ? 1 : 0;
                break;
        }
    }

    /**
     * This screen does not call finish on failure, so the user's choices stay and done can be
     * tapped again.
     */
    @Override
    public void onFeedPrivacySettingTaskFailed(int errorCode, String errorMessage) {
        dismissProgressDialog();
        handleApiError(errorCode, errorMessage);
    }

    @Override
    public void onFeedPrivacySettingTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    /**
     * The broadcast carries the entity already updated in submitPrivacy.
     */
    @Override
    public void onFeedPrivacySettingTaskSuccess() {
        dismissProgressDialog();
        AppBroadcasts.sendFeedPrivacySettingSuccess(this, dataEntity);
        finish();
    }
}
