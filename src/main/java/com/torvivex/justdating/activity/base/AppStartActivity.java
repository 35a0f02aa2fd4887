package com.torvivex.justdating.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.login.FirstOpenAppFCMTask;

/**
 * Entry activity that settles which web-service host to use, then hands off to the launch screen
 * and finishes itself.
 */
public class AppStartActivity extends AppCompatActivity {

    private final int requestCode = 1;

    private void applyHostType(WebServiceHostCenter.HostType hostType) {

        // Only a host that differs from the last one used triggers the change
        // broadcast and clears the account, so switching hosts never reuses a session from another
        // host. Without an override, a missing last host means only the default host was used, so
        // the saved login stays.
        WebServiceHostCenter.HostType lastHostType = AppPreferences.getInstance().getLastHostType();
        if (hostType != lastHostType && (lastHostType != null || AppPreferences.getInstance().isHostTypeOverridden())) {

            AppBroadcasts.sendHostChange(this);

            AccountManager.getInstance().clear();

            AppPreferences.getInstance().saveLastHostType(hostType);
        }

        // The heartbeat timestamp is reset on every start, whether or not the host changed.
        AppPreferences.getInstance().saveLastHeartbeatTs("");

        proceedToApp();
    }

    /*
        Inner Function
     */
    private void handleHostResult(int resultCode, Intent data) {

        // A cancelled or empty result from the debug screen ends startup without opening the app.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }

        WebServiceHostCenter.HostType hostType = WebServiceHostCenter.HostType.getHostType(data.getStringExtra("OUTPUT_STRING_HOST_TYPE"));

        applyHostType(hostType);
    }

    private void proceedToApp() {

        // The first open of the app announces this device and its push token, once.
        if (ApplicationManager.getInstance().isFirstOpenApp()) {
            WebServiceTaskManager.getInstance().startTask(new FirstOpenAppFCMTask(AppPreferences.getInstance().getFcmToken()), "FirstOpenAppFCMTask");
            ApplicationManager.getInstance().setFirstOpenApp(false);
        }

        // The incoming intent is passed on so the launch screen sees the same extras this activity
        // was started with.
        ActivityNavigator.openLaunch(this, getIntent());

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches requestCode, the value passed to openDebugModeForResult in onCreate.
            case 1:
                handleHostResult(resultCode, data);
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With an override set, startup waits for the debug screen result and continues in
        // handleHostResult.
        if (AppPreferences.getInstance().isHostTypeOverridden()) {

            ActivityNavigator.openDebugModeForResult(this, requestCode);
            return;
        }

        /*
            Check Host;
         */
        applyHostType(AppPreferences.getInstance().getHostType());
    }

}
