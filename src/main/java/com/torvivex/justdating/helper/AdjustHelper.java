package com.torvivex.justdating.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

/**
 * Starts the Adjust attribution SDK for the application and reports each activity's resume and
 * pause to it, as the SDK needs for session tracking. The event tokens are sent where the screens
 * track their events (register, purchases).
 */
public class AdjustHelper {

    /**
     * The app's Adjust token is not in the source tree. With an empty token Adjust logs the
     * configuration as invalid and stays off: it tracks and sends nothing.
     */
    private static final String APP_TOKEN = "";

    public static void initAdjust(Application application) {
        AdjustConfig config = new AdjustConfig(application, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.WARN);
        Adjust.onCreate(config);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
