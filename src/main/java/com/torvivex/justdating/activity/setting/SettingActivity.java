/*
 * Builds every row in code from two parallel arrays: ENTRIES gives each row its tag and TEXTS its
 * label, index for index. onClick finds the row again by comparing the clicked view's tag with
 * ENTRIES, and the switch rows are also kept in switches at the same index. Switch states come
 * from the stored PIN, the init data and the settings answer requested in onCreate. A click on a
 * switch has already toggled it, so each handler reads the new state and sends it. The switch is
 * flipped back if the member lacks VIP, the server refuses or the network fails.
 */
package com.torvivex.justdating.activity.setting;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.login.LogoutTask;
import com.torvivex.justdating.webservice.task.setting.SettingGetDataTask;
import com.torvivex.justdating.webservice.task.setting.SettingHidePalmPrintTask;
import com.torvivex.justdating.webservice.task.setting.SettingHideVipIconTask;
import com.torvivex.justdating.webservice.task.setting.SettingNatureFilterTask;
import com.torvivex.justdating.webservice.task.setting.SettingSasTask;
import com.torvivex.justdating.webservice.task.setting.SettingShowFileTask;
import com.torvivex.justdating.webservice.task.setting.entity.SettingGetDataResponseEntity;

import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * The settings hub opened from the "Me" hub's other entry (ActivityNavigator.openSetting, no
 * extras). It has no layout of its own: a toolbar over one row per settings screen the navigator
 * names (notifications, blocked members, photo permissions, rating, delete account), one switch
 * per setting the settings tasks send (app lock PIN, hide footprints, close profile, hide the VIP
 * icon, nature filter, SAS), and the logout row. Row texts follow the resources' placeholder
 * convention (the row's id name).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        SettingGetDataTask.SettingGetDataTaskListener, SettingHidePalmPrintTask.SettingHidePalmPrintTaskListener,
        SettingShowFileTask.SettingShowFileTaskListener, SettingHideVipIconTask.SettingHideVipIconResponseListener,
        SettingNatureFilterTask.SettingNatureFilterResponseListener, SettingSasTask.SettingSasTaskResponseListener,
        LogoutTask.LogoutTaskListener, BroadcastReceiverHelper.AppLockPasswordListener {

    /**
     * Row tags that onClick matches. The order fixes each row's position and its index in TEXTS
     * and switches, so adding or moving an entry means changing both arrays and the index checks
     * in onCreate and onClick.
     */
    static final String[] ENTRIES = {"activitySetting_notificationSettingTextView",
            "activitySetting_blockUserListTextView", "activitySetting_photoAuthorizationListTextView",
            "activitySetting_appLockPasswordTextView", "activitySetting_ratingTextView",
            "activitySetting_deleteAccountTextView", "activitySetting_hidePalmPrintSwitchCompat",
            "activitySetting_closeProfileSwitchCompat", "activitySetting_hideVipIconSwitchCompat",
            "activitySetting_natureFilterSwitchCompat", "activitySetting_sasSwitchCompat",
            "activitySetting_logoutTextView"};

    /**
     * Labels in the same order as ENTRIES; the two arrays must be the same length, because the
     * loop in onCreate reads both by index.
     */
    private static final int[] TEXTS = {R.string.txt_activitySetting_notificationSettingTextView,
            R.string.txt_activitySetting_blockUserListTextView, R.string.txt_activitySetting_photoAuthorizationListTextView,
            R.string.txt_activitySetting_appLockPasswordTextView, R.string.txt_activitySetting_ratingTextView,
            R.string.txt_activitySetting_deleteAccountTextView, R.string.txt_activitySetting_hidePalmPrintSwitchCompat,
            R.string.txt_activitySetting_closeProfileSwitchCompat, R.string.txt_activitySetting_hideVipIconSwitchCompat,
            R.string.txt_activitySetting_natureFilterSwitchCompat, R.string.txt_activitySetting_sasSwitchCompat,
            R.string.txt_activitySetting_logoutTextView};

    /** Entries 3 (the app lock PIN is stored) and 6 to 10 are switches. */
    private final SwitchCompat[] switches = new SwitchCompat[ENTRIES.length];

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
        // Sixteen density-independent pixels converted to pixels and used as padding on all four
        // sides of every row.
        int padding = DensityUtils.dp2px(this, 16);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Indices 3 and 6 to 10 become switches and the rest plain text rows; this must match
            // the casts and switch indices used in onClick.
            boolean isSwitch = i == 3 || (i >= 6 && i <= 10);
            // SwitchCompat is itself a TextView, so both kinds of row share the text, tag, size,
            // padding and click setup below.
            TextView textView = isSwitch ? new SwitchCompat(this) : new TextView(this);
            if (isSwitch) {
                switches[i] = (SwitchCompat) textView;
            }
            textView.setText(TEXTS[i]);
            // onClick tells rows apart by this tag, not by the view object.
            textView.setTag(ENTRIES[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setPadding(padding, padding, padding, padding);
            // One listener serves all rows; for a switch the click arrives after the switch has
            // already toggled.
            textView.setOnClickListener(this);
            entryLayout.addView(textView);
        }
        scrollView.addView(entryLayout);
        rootLayout.addView(scrollView);
        setContentView(rootLayout);
        // On while any PIN is stored; an empty stored value means there is no app lock.
        switches[3].setChecked(!StringUtils.isEmpty(UserPreferences.getInstance().getAppLockPassword()));
        bindInitSwitches();
        // Registered here and removed in onDestroy, so onAppLockPasswordSuccess only reaches a
        // screen that still exists.
        BroadcastReceiverHelper.addListener(this);
        // Loads the footprint, closed-profile and VIP icon states; until the answer comes, those
        // three switches stay unchecked.
        executeTask(new SettingGetDataTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onAppLockPasswordSuccess() {
        // The PIN screen opened from here has stored a new PIN.
        switches[3].setChecked(true);
    }

    /** The nature filter and SAS states come with the init data, not with the settings answer. */
    private void bindInitSwitches() {
        InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
        // Only 1 turns the nature filter switch on.
        switches[9].setChecked(initEntity.getNatureFilter() == 1);
        // The SAS task can only withdraw the consent given on the profile editor's SAS page.
        switches[10].setChecked(initEntity.getEnableSAS() > 0);
        // A disabled switch takes no clicks, so onClick never sees SAS being switched on.
        switches[10].setEnabled(switches[10].isChecked());
    }

    private void openPurchaseVip(PurchasePageType pageType) {
        // A bare entity that carries only the page type of the feature that asked for VIP.
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPageType(pageType);
        ActivityNavigator.openPurchaseVip(this, entity);
    }

    /** A switch that needs VIP goes back for a non-VIP, who gets the VIP page instead. */
    private boolean requireVip(SwitchCompat switchCompat, PurchasePageType pageType) {
        // VIP members pass straight through, and the caller sends the setting.
        if (UserPreferences.getInstance().isVip()) {
            return true;
        }
        // Flipping from code fires no click, so nothing is sent. A non-VIP who turns on footprint
        // hiding sees the switch go off again and the VIP page open.
        switchCompat.setChecked(!switchCompat.isChecked());
        openPurchaseVip(pageType);
        return false;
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
            // On: a new PIN is set (and confirmed) on the PIN screen; off: the stored PIN is cleared.
            if (switches[3].isChecked()) {
                // The click has already turned it on; it is set off again, and only
                // onAppLockPasswordSuccess turns it on after the PIN screen succeeds.
                switches[3].setChecked(false);
                ActivityNavigator.openAppLockPassword(this, true);
            } else {
                // Clearing the PIN is local only; no task is sent for the app lock.
                UserPreferences.getInstance().setAppLockPassword("");
            }
        } else if (ENTRIES[4].equals(entry)) {
            ActivityNavigator.openRating(this);
        } else if (ENTRIES[5].equals(entry)) {
            ActivityNavigator.openDeleteAccountReason(this);
        } else if (ENTRIES[11].equals(entry)) {
            // Logout does not start while another request runs.
            if (!isBusy()) {
                showProgressDialog();
                executeTask(new LogoutTask(this));
            }
        } else if (isBusy()) {
            // One setting is sent at a time.
            ((SwitchCompat) v).setChecked(!((SwitchCompat) v).isChecked());
        } else if (ENTRIES[6].equals(entry)) {
            // Footprint hiding and VIP icon hiding both ask for the INVISIBILITY page, while
            // closing the profile asks for CLOSE_PROFILE.
            if (requireVip(switches[6], PurchasePageType.INVISIBILITY)) {
                showProgressDialog();
                executeTask(new SettingHidePalmPrintTask(this, switches[6].isChecked()));
            }
        } else if (ENTRIES[7].equals(entry)) {
            if (requireVip(switches[7], PurchasePageType.CLOSE_PROFILE)) {
                showProgressDialog();
                // The switch means a closed profile, but the task takes whether to show it, so the
                // state is inverted: switching it on sends false.
                executeTask(new SettingShowFileTask(this, !switches[7].isChecked()));
            }
        } else if (ENTRIES[8].equals(entry)) {
            if (requireVip(switches[8], PurchasePageType.INVISIBILITY)) {
                showProgressDialog();
                executeTask(new SettingHideVipIconTask(this, switches[8].isChecked()));
            }
        } else if (ENTRIES[9].equals(entry)) {
            // The nature filter needs no VIP; its new state goes as 1 or 0.
            showProgressDialog();
            executeTask(new SettingNatureFilterTask(this, switches[9].isChecked() ? 1 : 0));
        } else if (ENTRIES[10].equals(entry)) {
            showProgressDialog();
            // The task takes no state, because the switch can only be clicked while it is on, so a
            // click here withdraws the consent.
            executeTask(new SettingSasTask(this));
        }
    }

    /** A setting the server took changes the init data too: Home fetches it again. */
    private void onSettingSent() {
        dismissProgressDialog();
        AppBroadcasts.sendInitTask(this);
    }

    /** A setting the server refused goes back. */
    private void onSettingRefused(SwitchCompat switchCompat, int retCode, String retDesc) {
        dismissProgressDialog();
        // The click has already toggled the switch, so flipping it puts back the state the server
        // still holds.
        switchCompat.setChecked(!switchCompat.isChecked());
        handleTaskFailed(retCode, retDesc);
    }

    private void onSettingNetworkError(SwitchCompat switchCompat, ErrorType errorType) {
        dismissProgressDialog();
        // The same revert as a refusal, but the error goes through the network handler.
        switchCompat.setChecked(!switchCompat.isChecked());
        handleNetworkError(errorType, false);
    }

    @Override
    public void onSettingGetDataTaskSuccess(SettingGetDataResponseEntity responseObject) {
        // palmPrint 0 hides the footprints, showFile 0 closes the profile, vipTAG 1 hides the VIP icon.
        switches[6].setChecked(responseObject.getPalmPrintType() == 0);
        switches[7].setChecked(responseObject.getShowProfileType() == 0);
        switches[8].setChecked(responseObject.getVipTAGType() == 1);
    }

    @Override
    public void onSettingGetDataTaskFailed(int retCode, String retDesc) {
        // The three switches the server holds keep their current states, and nothing is retried
        // here.
        handleTaskFailed(retCode, retDesc);
    }

    @Override
    public void onSettingGetDataTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onSettingHidePalmPrintTaskSuccess(boolean isCheck) {
        onSettingSent();
    }

    @Override
    public void onSettingHidePalmPrintTaskError(int retCode, String retDesc) {
        onSettingRefused(switches[6], retCode, retDesc);
    }

    @Override
    public void onSettingHidePalmPrintTaskNetworkError(ErrorType errorType) {
        onSettingNetworkError(switches[6], errorType);
    }

    @Override
    public void onSettingShowFileTaskSuccess(boolean isShow) {
        onSettingSent();
        // A second broadcast announces that the profile's visibility changed.
        AppBroadcasts.sendShowFileStatusChange(this);
    }

    @Override
    public void onSettingShowFileTaskError(int retCode, String retDesc) {
        onSettingRefused(switches[7], retCode, retDesc);
    }

    @Override
    public void onSettingShowFileTaskNetworkError(ErrorType errorType) {
        onSettingNetworkError(switches[7], errorType);
    }

    @Override
    public void onSettingHideVipIconResponseSuccess() {
        onSettingSent();
    }

    @Override
    public void onSettingHideVipIconResponseError(int retCode, String retDesc) {
        onSettingRefused(switches[8], retCode, retDesc);
    }

    @Override
    public void onSettingHideVipIconNetworkError(ErrorType errorType) {
        onSettingNetworkError(switches[8], errorType);
    }

    @Override
    public void onSettingNatureFilterResponseSuccess() {
        onSettingSent();
    }

    @Override
    public void onSettingNatureFilterResponseError(int retCode, String retDesc) {
        onSettingRefused(switches[9], retCode, retDesc);
    }

    @Override
    public void onSettingNatureFilterNetworkError(ErrorType errorType) {
        onSettingNetworkError(switches[9], errorType);
    }

    @Override
    public void onSettingSasTaskResponseSuccess() {
        onSettingSent();
        // Withdrawn consent can't be given again here, so the switch, now off, is locked.
        switches[10].setEnabled(false);
    }

    @Override
    public void onSettingSasTaskResponseError(int retCode, String retDesc) {
        onSettingRefused(switches[10], retCode, retDesc);
    }

    @Override
    public void onSettingSasTaskNetworkError(ErrorType errorType) {
        onSettingNetworkError(switches[10], errorType);
    }

    @Override
    public void onLogoutTaskSuccess() {
        dismissProgressDialog();
        // As the delete-account screen does: the stored login goes, Home closes, the launch screen
        // starts without it.
        UserPreferences.getInstance().clear();
        AppBroadcasts.sendLogoutSuccess(this);
        ActivityNavigator.openLaunch(this, null);
        finish();
    }

    @Override
    public void onLogoutTaskFailed(int returnCode, String message) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, message);
    }

    @Override
    public void onLogoutTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
