/*
 * Routes an incoming deep-link Uri to a screen chosen by its "type" query parameter, and returns
 * early when the Uri is null or the type is empty. Most types first broadcast a home tab index
 * through AppBroadcasts; some then open a detail screen through ActivityNavigator, using the "uid"
 * parameter. An unknown type opens nothing. After routing, a "deeplink=close" parameter, in any
 * letter case, finishes the launching activity, and this happens for unknown types too.
 */
package com.torvivex.justdating.helper;

import android.app.Activity;
import android.net.Uri;

import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;

import app.util.StringUtils;

/**
 * 依深度連結的type參數導到對應頁面
 */
public abstract class DeepLinkHandler {

    public static void handleDeepLink(Activity activity, Uri data){
        if (data == null) return;

        String type = data.getQueryParameter("type");

        // A missing type also skips the close check below, so the activity stays open.
        if (StringUtils.isEmpty(type)) return;

        // Read once for all branches; it is null when absent and is passed through as-is to
        // dateDetail, feedDetail, chat, profile and feedList.
        String uid = data.getQueryParameter("uid");

        // A jd: link names its page on the app's web host (the justdatingapp.com the manifest takes), whatever host
        // the link names: the browser and the web view get it over https.
        String page = data.buildUpon().scheme("https").authority("justdatingapp.com").build().toString();

        // Example: "?type=chat&uid=42" broadcasts tab index 3, then opens the chat room for "42".
        switch (type){
            case "webview":
                // "webview" opens the rewritten page outside the app, while "app" below opens it
                // in the in-app web view with an empty title.
                ActivityNavigator.openExternalUrl(activity, page);
                break;
            case "app":
                ActivityNavigator.openWebView(activity, "", page, true, false, false);
                break;
            case "purchase":
                ActivityNavigator.openPurchaseVip(activity, new PurchaseInputDataEntity());
                break;
            case "purchaseLike":
                ActivityNavigator.openPurchaseLike(activity, new PurchaseInputDataEntity());
                break;
            // "date", "myDate" and "dateDetail" all broadcast index 1 first; the latter two also
            // open a screen on top.
            case "date":
                AppBroadcasts.sendHomeToPage(activity, 1);
                break;
            case "myDate":
                AppBroadcasts.sendHomeToPage(activity, 1);
                ActivityNavigator.openMyDating(activity);
                break;
            case "dateDetail":
                AppBroadcasts.sendHomeToPage(activity, 1);
                ActivityNavigator.openDatingDetail(activity, uid);
                break;
            case "feedDetail":
                AppBroadcasts.sendHomeToPage(activity, 4);
                // Any of feedId, uid or nickname that is missing is set on the entity as null.
                String feedId = data.getQueryParameter("feedId");
                String nickname = data.getQueryParameter("nickname");
                FeedSingleDataEntity entity = new FeedSingleDataEntity();
                entity.setFeedId(feedId);
                entity.setMemberId(uid);
                entity.setNickname(nickname);
                ActivityNavigator.openFeedSingle(activity, entity);
                break;
            // These two types fall through to one branch and select like-page 0; "visitor" selects
            // 1 instead.
            case "meetMatch":
            case "meetMine":
                AppBroadcasts.sendHomeToPage(activity, 2);
                AppBroadcasts.sendLikeToPage(activity, 0);
                break;
            case "visitor":
                AppBroadcasts.sendHomeToPage(activity, 2);
                AppBroadcasts.sendLikeToPage(activity, 1);
                break;
            case "chat":
                AppBroadcasts.sendHomeToPage(activity, 3);
                ActivityNavigator.openChatRoom(activity, uid);
                break;
            case "profile":
                ActivityNavigator.openUserProfile(activity, uid, FromPageType.ANY_PAGE.getPageType());
                break;
            case "feedList":
                AppBroadcasts.sendHomeToPage(activity, 4);
                String name = data.getQueryParameter("nickname");
                ActivityNavigator.openFeedListForMember(activity, uid, name);
                break;
            case "feedReply":
            case "feedLike":
                AppBroadcasts.sendHomeToPage(activity, 4);
                ActivityNavigator.openFeedNotificationList(activity);
                break;
        }

        // Checked after routing, so the target screen has already been launched when the activity
        // finishes.
        String close = data.getQueryParameter("deeplink");
        if (StringUtils.isSameIgnoreCase(close, "close")){
            // The null and isFinishing guards keep finish from being called on an absent or
            // already-closing activity.
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
    }
}
