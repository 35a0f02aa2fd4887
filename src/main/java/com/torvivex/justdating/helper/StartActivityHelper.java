/*
 * Builds and fires the intents that open the app's screens and outside apps, keeping extra keys in
 * one place. Most methods start a single activity from the given context with fixed-key extras.
 * Purchase screens receive their PurchaseInputDataEntity as a Gson JSON string, and the landing
 * screen takes its data URI from a source intent. Callers passing a non-activity context need the
 * paths that add FLAG_ACTIVITY_NEW_TASK.
 */
package com.torvivex.justdating.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.torvivex.justdating.activity.base.AppStartActivity;
import com.torvivex.justdating.activity.base.DebugModeActivity;
import com.torvivex.justdating.activity.chat.photo.ChatPhotoListActivity;
import com.torvivex.justdating.activity.login.LandingActivity;
import com.torvivex.justdating.activity.other.WebViewActivity;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeActivity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeCDActivity;
import com.torvivex.justdating.activity.purchase.photo.PurchasePrivatePhotoActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.ed.mvc.activity.WhoLikeMeTabActivity;
import com.google.gson.Gson;

public class StartActivityHelper
{
    /**
     * Opens the dialer prefilled with the number rather than placing the call. It does nothing if
     * no app can handle ACTION_DIAL, which avoids ActivityNotFoundException.
     */
    public static void startPhoneCallActivity(Context context, String phoneNumber)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }

    public static void startActionViewActivity(Context context, String url)
    {
        url = URLUtil.guessUrl(url);
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAppStartActivity(Context context, Intent intent, boolean isNeedNewTask)
    {
        Intent newIntent = new Intent(context, AppStartActivity.class);
        generateNotificationExtras(newIntent, intent);
        // The new-task flag is needed when context is not an activity, such as an application or
        // service context.
        if (isNeedNewTask)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
    }

    public static void startDebugModeActivity(Activity activity, int requestCode)
    {
        Intent intent = new Intent(activity, DebugModeActivity.class);
        // The result comes back to activity.onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Title, URL and the two booleans reach WebViewActivity as extras under fixed keys; what the
     * booleans change is decided there.
     */
    public static void startWebViewActivity(Context context, String title, String inputWebUrl, boolean isCanBack, boolean isBackNeedRefreshInit, boolean isNeedNewTask)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("INPUT_STRING_TITLE", title);
        intent.putExtra("INPUT_STRING_WEB_URL", inputWebUrl);
        intent.putExtra("INPUT_BOOLEAN_IS_CAN_BACK", isCanBack);
        intent.putExtra("INPUT_BOOLEAN_IS_BACK_NEED_REFRESH_INIT", isBackNeedRefreshInit);
        if (isNeedNewTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLandingActivity(Context context, Intent intent)
    {
        Intent landingIntent = new Intent(context, LandingActivity.class);
        // intent must be non-null. Only its data URI is forwarded, so any extras on it are
        // dropped, and with no URI the landing screen starts without data.
        Uri data = intent.getData();
        if (data != null)
            landingIntent.setData(data);

        context.startActivity(landingIntent);
    }

    public static void startPurchaseLikeActivity(Context context, PurchaseInputDataEntity data)
    {
        Intent intent = new Intent(context, PurchaseLikeActivity.class);
        // The entity travels as JSON under one key shared by all four purchase screens, so the
        // receiver must parse it with Gson into the same type. A null data becomes the JSON text
        // null.
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(data));
        context.startActivity(intent);
    }

    public static void startPurchaseLikeCDActivity(Context context, PurchaseInputDataEntity data)
    {
        Intent intent = new Intent(context, PurchaseLikeCDActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(data));
        context.startActivity(intent);
    }

    public static void startPurchaseVipActivity(Context context, PurchaseInputDataEntity data)
    {
        Intent intent = new Intent(context, PurchaseVipActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(data));
        context.startActivity(intent);
    }

    public static void startPurchasePrivatePhotoActivity(Context context, PurchaseInputDataEntity data)
    {
        Intent intent = new Intent(context, PurchasePrivatePhotoActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(data));
        context.startActivity(intent);
    }

    public static void startWhoLikeMeTabActivity(Context context, int position, int groupType) {
        Intent intent = new Intent(context, WhoLikeMeTabActivity.class);
        // position and groupType go in as int extras; the target activity must read them under
        // these keys.
        intent.putExtra("INPUT_INT_POSITION", position);
        intent.putExtra("INPUT_INT_TYPE", groupType);
        context.startActivity(intent);
    }


    public static void startChatPhotoListActivity(Context context, String memberId)
    {
        Intent startIntent = new Intent(context, ChatPhotoListActivity.class);
        // The member id is the only input. A null id is still put, and the receiving screen then
        // reads null.
        startIntent.putExtra("STRING_MEMBER_ID", memberId);
        context.startActivity(startIntent);
    }

    private static void generateDeepLinkExtras(Intent targetIntent, Intent sourceIntent)
    {
    }

    private static void generateNotificationExtras(Intent targetIntent, Intent sourceIntent)
    {
    }
}
