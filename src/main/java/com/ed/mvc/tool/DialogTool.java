/*
 * Manages a one-time store rating prompt kept in the GoogleScoreTs preferences. setGoogleScoreTs
 * records the first-seen time once. showGoogleScore shows the dialog only after a day has passed
 * since then and the home tab has changed at least five times. Either button stores
 * Long.MAX_VALUE, which keeps the prompt from showing again. The class also looks up whether a
 * package is installed.
 */
package com.ed.mvc.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.galsarex.function.RareFunction;
import com.ed.mvc.activity.ServiceCenterTabActivity;

public class DialogTool {

    public static void setGoogleScoreTs(final Context context) {
        SharedPreferences sp = context.getSharedPreferences("GoogleScoreTs", Context.MODE_PRIVATE);
        // Only the first call stores a time and later calls keep it, so the one-day wait counts
        // from the first call.
        if (sp.contains("GoogleScoreTs")) return;
        RareFunction.debug("score setGoogleScoreTs");
        sp.edit().putLong("GoogleScoreTs", System.currentTimeMillis()).commit();
    }

    public static void showGoogleScore(final Context context) {
        RareFunction.debug("score showGoogleScore count = " + HomeActivity.tabChangCount);
        final SharedPreferences sp = context.getSharedPreferences("GoogleScoreTs", Context.MODE_PRIVATE);
        // A missing key reads as Long.MAX_VALUE, giving a negative difference that returns early;
        // the stored MAX_VALUE after either button does the same.
        if (System.currentTimeMillis() - sp.getLong("GoogleScoreTs", Long.MAX_VALUE) < 1000 * 60 * 60 * 24) return;
        if (HomeActivity.tabChangCount < 5) {
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EDV7Dialog);
            // Not cancelable, so only a button closes it, and both buttons record the dismissal.
            builder.setCancelable(false);
            builder.setTitle(R.string.justdating_string00000437);
            builder.setMessage(R.string.justdating_string00000433);

            builder.setNegativeButton(R.string.justdating_string00000435, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sp.edit().putLong("GoogleScoreTs", Long.MAX_VALUE).commit();
                    context.startActivity(new Intent(context, ServiceCenterTabActivity.class));
                }
            });
            builder.setPositiveButton(R.string.justdating_string00000434, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sp.edit().putLong("GoogleScoreTs", Long.MAX_VALUE).commit();
                    try {
                        // Opens the store listing for this app's package; a missing handler throws
                        // and is only logged.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Returns null when no installed package has that id.
     */
    public static PackageInfo getPackageInfo(final Context context, final String id) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(id, 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    private static boolean isPackageInstall(final Context context, final String pageName) {
        if (DialogTool.getPackageInfo(context, pageName) == null) {

            return false;
        } else {
            return true;
        }
    }
}
