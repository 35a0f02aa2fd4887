/*
 * Loads all eight switch states with one get task, then binds each switch to its notification
 * type, so a toggle posts that type with 1 or 0. pendingSwitch remembers the switch whose post is
 * waiting for an answer. A success just forgets it, while a failure flips it back and reloads the
 * states from the server. The listener is removed before a switch is set from code in both places
 * this happens, because the checked-change listener would otherwise post the change as if the user
 * had made it.
 */
package com.torvivex.justdating.activity.setting;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.ActivityNotificationSettingBinding;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.setting.SettingGetNotificationStatusTask;
import com.torvivex.justdating.webservice.task.setting.SettingPostNotificationStatusTask;
import com.torvivex.justdating.webservice.task.setting.SettingPostNotificationStatusTask.SettingNotificationType;
import com.torvivex.justdating.webservice.task.setting.entity.NotificationSettingEntity;
import com.torvivex.justdating.webservice.task.setting.entity.SettingGetNotificationStatusResponseEntity;

/**
 * One switch per push kind (match, date applies, chat, likes, visitors, feed replies and likes).
 * The screen shows the server's states (1 = on) and sends each toggle at once; a failed send puts
 * the switch back.
 */
public class NotificationSettingActivity extends BaseActivity implements
        SettingGetNotificationStatusTask.SettingGetNotificationStatusTaskListener,
        SettingPostNotificationStatusTask.SettingPostNotificationStatusTaskListener {

    private ActivityNotificationSettingBinding binding;
    /**
     * The switch whose post is waiting for an answer; null when none is, so a late failure has
     * nothing to flip.
     */
    private SwitchCompat pendingSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityNotificationSettingToolbar);
        binding.activityNotificationSettingToolbar.setNavigationOnClickListener(v -> finish());
        initLoadingLayout(binding.activityNotificationSettingScrollView.getId());
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        executeTask(new SettingGetNotificationStatusTask(this));
    }

    @Override
    protected void onReload() {
        loadData();
    }

    private void bindSwitch(SwitchCompat switchCompat, SettingNotificationType type, int status) {
        // Cleared first, so setting the server's state does not post it back.
        switchCompat.setOnCheckedChangeListener(null);
        // Only 1 counts as on; 0 or any other value leaves the switch off.
        switchCompat.setChecked(status == 1);
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stored before sending, so a failed post knows which switch to put back.
            pendingSwitch = switchCompat;
            showProgressDialog();
            // The new state goes as 1 for on and 0 for off, with the type fixed when the switch
            // was bound.
            executeTask(new SettingPostNotificationStatusTask(this, type, isChecked ? 1 : 0));
        });
    }

    @Override
    public void onSettingGetNotificationStatusTaskSuccess(SettingGetNotificationStatusResponseEntity responseObject) {
        NotificationSettingEntity entity = responseObject.getNotificationSettingEntity();
        // If the answer has no settings object, a fresh entity is used, so the switches are still
        // bound and the content still shows.
        if (entity == null) {
            entity = new NotificationSettingEntity();
        }
        bindSwitch(binding.activityNotificationSettingMatchNotificationSwitchCompat, SettingNotificationType.MATCH, entity.getMatchType());
        bindSwitch(binding.activityNotificationSettingDatingNotificationSwitchCompat, SettingNotificationType.DATING, entity.getDatingType());
        bindSwitch(binding.activityNotificationSettingChatNotificationSwitchCompat, SettingNotificationType.CHAT, entity.getChatType());
        bindSwitch(binding.activityNotificationSettingLikeMeNotificationSwitchCompat, SettingNotificationType.LIKE_ME, entity.getLikeMeType());
        bindSwitch(binding.activityNotificationSettingLikeDatingNotificationSwitchCompat, SettingNotificationType.LIKE_DATING, entity.getLikeDatingType());
        bindSwitch(binding.activityNotificationSettingVisitorNotificationSwitchCompat, SettingNotificationType.VISITOR, entity.getVisitorType());
        bindSwitch(binding.activityNotificationSettingPostNotificationSwitchCompat, SettingNotificationType.POST, entity.getPostType());
        bindSwitch(binding.activityNotificationSettingLikeFeedNotificationSwitchCompat, SettingNotificationType.LIKE_FEED, entity.getLikeFeedType());
        showContent();
    }

    @Override
    public void onSettingGetNotificationStatusTaskFailed(int retCode, String retDesc) {
        hideLoading();
        handleTaskFailed(retCode, retDesc);
    }

    @Override
    public void onSettingGetNotificationStatusTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSettingPostNotificationStatusTaskSuccess() {
        dismissProgressDialog();
        // The switch keeps its new state; forgetting it stops a later failure from flipping it.
        pendingSwitch = null;
    }

    @Override
    public void onSettingPostNotificationStatusTaskFailed(int retCode, String retDesc) {
        dismissProgressDialog();
        // Reverted before the error is reported, so the switch already shows its old state again.
        revertPendingSwitch();
        handleTaskFailed(retCode, retDesc);
    }

    @Override
    public void onSettingPostNotificationStatusTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        revertPendingSwitch();
        handleNetworkError(errorType, false);
    }

    private void revertPendingSwitch() {
        if (pendingSwitch == null) {
            return;
        }
        // Copied to a local and cleared first, so each failed post reverts the switch only once.
        SwitchCompat switchCompat = pendingSwitch;
        pendingSwitch = null;
        // Put back without its listener, so nothing is sent; the reload binds the listeners again.
        switchCompat.setOnCheckedChangeListener(null);
        // Flipping the current state undoes the toggle: a switch turned on whose post failed goes
        // back to off.
        switchCompat.setChecked(!switchCompat.isChecked());
        loadData();
    }
}
