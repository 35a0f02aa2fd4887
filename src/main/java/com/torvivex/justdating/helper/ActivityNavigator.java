/*
 * Starts the app's screens and a few outside apps, so callers name a destination and its inputs
 * instead of building intents by hand. Most public static methods build an Intent and fill extras
 * under string keys that the target screen reads back. They then call startActivity or
 * startActivityForResult on the given Context, Activity or Fragment. Entity and list inputs are
 * turned into JSON with a new Gson before being stored, so receivers parse them back from strings.
 * The entry screens for home, login and launch pass an incoming intent through both private
 * helpers, and app start passes it through the notification helper only; these helpers copy
 * notification extras or deep-link data and set a marker action. No state is kept between calls.
 */
package com.torvivex.justdating.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.auth.EmailAuthActivity;
import com.torvivex.justdating.activity.auth.ForgetEmailPasswordActivity;
import com.torvivex.justdating.activity.auth.MobileAuthActivity;
import com.torvivex.justdating.activity.auth.PhotoAuthActivity;
import com.torvivex.justdating.activity.auth.ResetMobilePasswordActivity;
import com.torvivex.justdating.activity.auth.photo.PhotoAuthCameraCaptureActivity;
import com.torvivex.justdating.activity.auth.photo.PhotoAuthPreviewActivity;
import com.torvivex.justdating.activity.bar.ChatBarListActivity;
import com.torvivex.justdating.activity.base.AppStartActivity;
import com.torvivex.justdating.activity.base.DebugModeActivity;
import com.torvivex.justdating.activity.call.VideoChatActivity;
import com.torvivex.justdating.activity.call.VoiceChatActivity;
import com.torvivex.justdating.activity.camera.CameraActivity;
import com.torvivex.justdating.activity.card.CustomMessageActivity;
import com.torvivex.justdating.activity.card.CustomMessageDialogActivity;
import com.torvivex.justdating.activity.card.CustomMessageListActivity;
import com.torvivex.justdating.activity.card.EditCustomMessageActivity;
import com.torvivex.justdating.activity.card.SearchSettingActivity;
import com.torvivex.justdating.activity.chat.list.EditChatListActivity;
import com.torvivex.justdating.activity.chat.list.UnknownMsgListActivity;
import com.torvivex.justdating.activity.chat.photo.ChatPhotoListActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomDraftActivity;
import com.torvivex.justdating.activity.chat.room.ChatSendMediaPreviewActivity;
import com.torvivex.justdating.activity.chat.room.VideoPreviewActivity;
import com.torvivex.justdating.activity.dating.ApplyDatingListActivity;
import com.torvivex.justdating.activity.dating.ApplyDatingMessageDialogActivity;
import com.torvivex.justdating.activity.dating.CreateDatingActivity;
import com.torvivex.justdating.activity.dating.DatingBannerListActivity;
import com.torvivex.justdating.activity.dating.DatingDetailActivity;
import com.torvivex.justdating.activity.dating.FastApplyDateDialogActivity;
import com.torvivex.justdating.activity.dating.FastCreateDatingActivity;
import com.torvivex.justdating.activity.dating.LikeWaitTimeActivity;
import com.torvivex.justdating.activity.dating.MyDatingActivity;
import com.torvivex.justdating.activity.dating.NearDatingListActivity;
import com.torvivex.justdating.activity.feed.AddFeedActivity;
import com.torvivex.justdating.activity.feed.EditFeedActivity;
import com.torvivex.justdating.activity.feed.FeedListActivity;
import com.torvivex.justdating.activity.feed.FeedMenuDialogActivity;
import com.torvivex.justdating.activity.feed.FeedMoviePreviewActivity;
import com.torvivex.justdating.activity.feed.FeedNotificationListActivity;
import com.torvivex.justdating.activity.feed.FeedPhotoPreviewActivity;
import com.torvivex.justdating.activity.feed.FeedPrivacyDialogActivity;
import com.torvivex.justdating.activity.feed.FeedPrivateMessageDialogActivity;
import com.torvivex.justdating.activity.feed.FeedSendVideoPreviewActivity;
import com.torvivex.justdating.activity.feed.FeedSingleActivity;
import com.torvivex.justdating.activity.feed.FeedVideoCameraCaptureActivity;
import com.torvivex.justdating.activity.feed.LikeFeedListActivity;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedPrivateMessageDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.friend.NewFriendActivity;
import com.torvivex.justdating.activity.guardian.favorability.ChatGuardianInfoActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LaunchActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;
import com.torvivex.justdating.activity.login.RecoverAccountDialogActivity;
import com.torvivex.justdating.activity.other.ChatBarHotLevelPromptDialogActivity;
import com.torvivex.justdating.activity.other.ContactUsActivity;
import com.torvivex.justdating.activity.other.ContactUsResponseActivity;
import com.torvivex.justdating.activity.other.DeleteAccountReasonActivity;
import com.torvivex.justdating.activity.other.GenderExpertActivity;
import com.torvivex.justdating.activity.other.GenderExpertResponseActivity;
import com.torvivex.justdating.activity.other.LikeMatchActivity;
import com.torvivex.justdating.activity.other.MbtiDescriptionActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.other.PriorityDialogActivity;
import com.torvivex.justdating.activity.other.SettingLoginPasswordActivity;
import com.torvivex.justdating.activity.other.SingleChoiceItemsDialogActivity;
import com.torvivex.justdating.activity.other.VoteEventActivity;
import com.torvivex.justdating.activity.other.WebViewActivity;
import com.torvivex.justdating.activity.other.WebViewDialogActivity;
import com.torvivex.justdating.activity.photo.PhotoPreviewActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoCameraCaptureActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoProfileListActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoRegisterActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSendPreviewActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSettingActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSubFansListActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoTransactionRecordActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoListActivity;
import com.torvivex.justdating.activity.privacy.male.PrivateUserListActivity;
import com.torvivex.justdating.activity.profile.AddCommentType;
import com.torvivex.justdating.activity.profile.AddProfileCommentActivity;
import com.torvivex.justdating.activity.profile.EditProfileActivity;
import com.torvivex.justdating.activity.profile.EditProfileBriefActivity;
import com.torvivex.justdating.activity.profile.EditProfilePhotoActivity;
import com.torvivex.justdating.activity.profile.EditProfilePhotoCommentActivity;
import com.torvivex.justdating.activity.profile.EditorVideoActivity;
import com.torvivex.justdating.activity.profile.PreviewVideoActivity;
import com.torvivex.justdating.activity.profile.ProfileChatTopicEditActivity;
import com.torvivex.justdating.activity.profile.ProfileDatingPrefEditActivity;
import com.torvivex.justdating.activity.profile.UpgradeProfilePromptActivity;
import com.torvivex.justdating.activity.profile.UserProfileActivity;
import com.torvivex.justdating.activity.profile.ai.AIBriefActivity;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeActivity;
import com.torvivex.justdating.activity.purchase.photo.PurchasePrivatePhotoActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseSpecialProductActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipSuccessDialogActivity;
import com.torvivex.justdating.activity.purchase.vip.RecoverVipPromptDialogActivity;
import com.torvivex.justdating.activity.purchase.winedrop.PurchaseWineDropActivity;
import com.torvivex.justdating.activity.rating.RatingActivity;
import com.torvivex.justdating.activity.register.NewRegisterActivity;
import com.torvivex.justdating.activity.register.RegisterActivity;
import com.torvivex.justdating.activity.register.RegisterDialogActivity;
import com.torvivex.justdating.activity.setting.AppLockPasswordActivity;
import com.torvivex.justdating.activity.setting.BlockUserDialogActivity;
import com.torvivex.justdating.activity.setting.BlockUserListActivity;
import com.torvivex.justdating.activity.setting.NotificationSettingActivity;
import com.torvivex.justdating.activity.setting.PhotoAuthorizationListActivity;
import com.torvivex.justdating.activity.setting.ReportDialogActivity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.torvivex.justdating.activity.setting.entity.ReportDialogDataEntity;
import com.torvivex.justdating.activity.story.StoryHistoryActivity;
import com.torvivex.justdating.activity.story.StoryViewerActivity;
import com.torvivex.justdating.activity.story.StoryViewerSendMessageActivity;
import com.torvivex.justdating.receiver.fcm.entity.FirebaseMessageDataEntity;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;
import com.torvivex.justdating.webservice.task.profile.entity.MbtiTypeResponseEntity;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.StringUtils;

import java.io.File;
import java.util.List;

/**
 * Holds only static methods and is declared abstract, so it is used through the class name and
 * cannot be instantiated directly. Adding a screen means adding a method here whose extra keys
 * match exactly the keys the target activity reads.
 */
public abstract class ActivityNavigator {

    /**
     * Passes no extras and adds no flags. When the context is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity, so plain openers like this one need an Activity
     * context.
     */
    public static void openContactUs(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The action type string goes through unchanged under STRING_MOBILE_AUTH_ACTION_TYPE. Its
     * meaning is decided by whatever MobileAuthActivity reads, not here.
     */
    public static void openMobileAuth(Context context, String mobileAuthActionType) {
        Intent intent = new Intent(context, MobileAuthActivity.class);
        intent.putExtra("STRING_MOBILE_AUTH_ACTION_TYPE", mobileAuthActionType);
        context.startActivity(intent);
    }

    /**
     * Extends the openMobileAuth intent with two more string extras. A null loginData or
     * phoneNumber is stored as a null extra, and getStringExtra then returns null just as it would
     * for an absent key.
     */
    public static void openMobileAuthWithLogin(Context context, String mobileAuthActionType, String loginData, String phoneNumber) {
        Intent intent = new Intent(context, MobileAuthActivity.class);
        intent.putExtra("STRING_MOBILE_AUTH_ACTION_TYPE", mobileAuthActionType);
        intent.putExtra("STRING_LOGIN_DATA", loginData);
        intent.putExtra("STRING_PHONE_NUMBER", phoneNumber);
        context.startActivity(intent);
    }

    /**
     * Uses the same STRING_LOGIN_DATA key as openMobileAuthWithLogin, so the login data string
     * reaches EmailAuthActivity in the same form.
     */
    public static void openEmailAuth(Context context, String loginData) {
        Intent intent = new Intent(context, EmailAuthActivity.class);
        intent.putExtra("STRING_LOGIN_DATA", loginData);
        context.startActivity(intent);
    }

    public static void openForgetEmailPassword(Context context) {
        Intent intent = new Intent(context, ForgetEmailPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The response entity is sent as Gson JSON rather than as an object extra. A null entity
     * becomes the JSON text null rather than a missing extra, so the receiver's parse of this key
     * yields null in that case.
     */
    public static void openResetMobilePassword(Context context, MobileSendAuthCodeResponseEntity authCodeResponseEntity) {
        Intent intent = new Intent(context, ResetMobilePasswordActivity.class);
        intent.putExtra("STRING_JSON_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY", new Gson().toJson(authCodeResponseEntity));
        context.startActivity(intent);
    }

    /**
     * Builds a HomeActivity intent and copies launch context from the incoming intent,
     * notification extras first and deep-link data second. Both helpers call setAction, so if the
     * incoming intent carries both a notification entity and a jd or https data Uri, the action
     * ends as ACTION_DEEP_LINK while the copied notification extras stay on the intent. A null
     * incoming intent is allowed and gives a plain start.
     */
    public static void openHome(Context context, Intent intent, boolean isNewTask) {
        Intent startIntent = new Intent(context, HomeActivity.class);
        applyNotificationExtras(startIntent, intent);
        applyDeepLink(startIntent, intent);
        // FLAG_ACTIVITY_NEW_TASK is what lets this start succeed from a non-Activity context such
        // as an application or service context; callers with an Activity can pass false.
        if (isNewTask) {
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(startIntent);
    }

    /**
     * Forwards notification extras only. The incoming intent's data Uri is not copied, so a deep
     * link that reaches this path does not arrive at AppStartActivity.
     */
    public static void openAppStart(Context context, Intent intent, boolean isNewTask) {
        Intent startIntent = new Intent(context, AppStartActivity.class);
        applyNotificationExtras(startIntent, intent);
        if (isNewTask) {
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(startIntent);
    }

    /**
     * Uses the same forwarding order as openHome but has no new-task option, so the context must
     * be able to start an activity without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openLogin(Context context, Intent intent) {
        Intent startIntent = new Intent(context, LoginActivity.class);
        applyNotificationExtras(startIntent, intent);
        applyDeepLink(startIntent, intent);
        context.startActivity(startIntent);
    }


    public static void openVoteEvent(Context context) {
        Intent intent = new Intent(context, VoteEventActivity.class);
        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openRegisterDialog(Context context) {
        Intent intent = new Intent(context, RegisterDialogActivity.class);
        context.startActivity(intent);
    }

    public static void openNewRegister(Context context) {
        Intent intent = new Intent(context, NewRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the JSON under STRING_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY, a key without the JSON
     * part that openRegisterWithAuthCode uses. NewRegisterActivity has to read this exact key.
     */
    public static void openNewRegisterWithAuthCode(Context context, MobileSendAuthCodeResponseEntity authCodeResponseEntity) {
        Intent intent = new Intent(context, NewRegisterActivity.class);
        intent.putExtra("STRING_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY", new Gson().toJson(authCodeResponseEntity));
        context.startActivity(intent);
    }

    /**
     * Stores the JSON under STRING_JSON_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY, the same key
     * openResetMobilePassword uses for the same entity type.
     */
    public static void openRegisterWithAuthCode(Context context, MobileSendAuthCodeResponseEntity authCodeResponseEntity) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("STRING_JSON_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY", new Gson().toJson(authCodeResponseEntity));
        context.startActivity(intent);
    }

    /**
     * The feed id goes under STRING_FEED_ID, the same key openEditFeed uses for its feed id.
     */
    public static void openLikeFeedList(Context context, String feedId) {
        Intent intent = new Intent(context, LikeFeedListActivity.class);
        intent.putExtra("STRING_FEED_ID", feedId);
        context.startActivity(intent);
    }

    public static void openContactUsResponse(Context context) {
        Intent intent = new Intent(context, ContactUsResponseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses ACTION_SENDTO with a bare mailto: Uri so that only apps registered for mail sending
     * match. It sets a fixed one-element recipient array and a subject read from a string
     * resource, which follows the device's locale.
     */
    public static void openFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.justdating_string00000316));
        // resolveActivity returns null when no installed app handles the intent. Checking first
        // avoids ActivityNotFoundException, and in that case the method returns without opening
        // anything or telling the caller.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openGenderExpert(Context context) {
        Intent intent = new Intent(context, GenderExpertActivity.class);
        context.startActivity(intent);
    }

    public static void openGenderExpertResponse(Context context) {
        Intent intent = new Intent(context, GenderExpertResponseActivity.class);
        context.startActivity(intent);
    }

    public static void openOther(Context context) {
        Intent intent = new Intent(context, OtherActivity.class);
        context.startActivity(intent);
    }

    /**
     * Applies the same two-step incoming-intent forwarding as openLogin, aimed at LaunchActivity,
     * again without a new-task option.
     */
    public static void openLaunch(Context context, Intent intent) {
        Intent startIntent = new Intent(context, LaunchActivity.class);
        applyNotificationExtras(startIntent, intent);
        applyDeepLink(startIntent, intent);
        context.startActivity(startIntent);
    }

    public static void openEditProfile(Context context) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        context.startActivity(intent);
    }

    public static void openEditProfilePhoto(Context context) {
        Intent intent = new Intent(context, EditProfilePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts for result on the given activity, so the caller gets the edited comment back in
     * onActivityResult with this requestCode. The media item entity is put directly as an object
     * extra, so its type must be one putExtra accepts, such as Serializable or Parcelable. The
     * receiver reads it under INPUT_STRING_PHOTO_URL.
     */
    public static void openEditProfilePhotoComment(Activity activity, int requestCode, ProfileMediaItemEntity mediaItemEntity) {
        Intent intent = new Intent(activity, EditProfilePhotoCommentActivity.class);
        intent.putExtra("INPUT_STRING_PHOTO_URL", mediaItemEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * panelType goes under INPUT_STRING_PANEL_TYPE. openUpgradeProfilePrompt also carries a panel
     * type, but under STRING_PANEL_TYPE, so the two screens read different keys.
     */
    public static void openEditProfileBrief(Context context, String panelType) {
        Intent intent = new Intent(context, EditProfileBriefActivity.class);
        intent.putExtra("INPUT_STRING_PANEL_TYPE", panelType);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * isSettingPassword travels as a boolean extra under BOOLEAN_IS_SETTING_PASSWORD. If a caller
     * ever omits it, AppLockPasswordActivity falls back to the default it passes to
     * getBooleanExtra.
     */
    public static void openAppLockPassword(Context context, boolean isSettingPassword) {
        Intent intent = new Intent(context, AppLockPasswordActivity.class);
        intent.putExtra("BOOLEAN_IS_SETTING_PASSWORD", isSettingPassword);
        context.startActivity(intent);
    }

    /**
     * Checks the url's open_type query parameter before anything else. For example, a url whose
     * query has open_type=out is handed to openExternalUrl, which always adds
     * FLAG_ACTIVITY_NEW_TASK, and title, both back flags and isNewTask are dropped. Any other url
     * opens WebViewActivity with all four inputs.
     */
    public static void openWebView(Context context, String title, String url, boolean isCanBack, boolean isBackNeedRefreshInit, boolean isNewTask) {
        if (StringUtils.isSameIgnoreCase("out", Uri.parse(url).getQueryParameter("open_type"))) {
            openExternalUrl(context, url);
            return ;
        }
        // The url and both back flags use the same keys as openWebViewDialog, so both web screens
        // get these inputs under identical names; only this screen also gets a title.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("INPUT_STRING_TITLE", title);
        intent.putExtra("INPUT_STRING_WEB_URL", url);
        intent.putExtra("INPUT_BOOLEAN_IS_CAN_BACK",isCanBack);
        intent.putExtra("INPUT_BOOLEAN_IS_BACK_NEED_REFRESH_INIT", isBackNeedRefreshInit);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Unlike openWebView, this method does not check open_type and passes no title, so every url,
     * including one with open_type=out, loads inside WebViewDialogActivity.
     */
    public static void openWebViewDialog(Context context, String url, boolean isCanBack, boolean isBackNeedRefreshInit, boolean isNewTask) {
        Intent intent = new Intent(context, WebViewDialogActivity.class);
        intent.putExtra("INPUT_STRING_WEB_URL", url);
        intent.putExtra("INPUT_BOOLEAN_IS_CAN_BACK",isCanBack);
        intent.putExtra("INPUT_BOOLEAN_IS_BACK_NEED_REFRESH_INIT", isBackNeedRefreshInit);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openCreateDating(Context context) {
        Intent intent = new Intent(context, CreateDatingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The dating id goes under INPUT_STRING_DATING_ID, the same key openApplyDatingList uses for
     * its dateId.
     */
    public static void openDatingDetail(Context context, String datingId) {
        Intent intent = new Intent(context, DatingDetailActivity.class);
        intent.putExtra("INPUT_STRING_DATING_ID", datingId);
        context.startActivity(intent);
    }

    public static void openMyDating(Context context) {
        Intent intent = new Intent(context, MyDatingActivity.class);
        context.startActivity(intent);
    }

    /**
     * videoType is stored as an int extra under INPUT_STRING_VIDEO_TYPE, so EditorVideoActivity
     * reads it with getIntExtra. openPreviewVideo stores its video type under the same key.
     */
    public static void openEditorVideo(Context context, int videoType) {
        Intent intent = new Intent(context, EditorVideoActivity.class);
        intent.putExtra("INPUT_STRING_VIDEO_TYPE", videoType);
        context.startActivity(intent);
    }

    public static void openNearDatingList(Context context) {
        Intent intent = new Intent(context, NearDatingListActivity.class);
        context.startActivity(intent);
    }

    public static void openCamera(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        context.startActivity(intent);
    }

    /**
     * The video Uri goes in as a Parcelable extra under INPUT_STRING_VIDEO_PATH, not as intent
     * data. The receiver therefore reads it with getParcelableExtra and not with getData.
     */
    public static void openPreviewVideo(Context context, int videoType, Uri uri) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        intent.putExtra("INPUT_STRING_VIDEO_TYPE", videoType);
        intent.putExtra("INPUT_STRING_VIDEO_PATH", uri);
        context.startActivity(intent);
    }

    /**
     * The banner id string goes through unchanged under INPUT_STRING_DATING_BANNER_ID.
     */
    public static void openDatingBannerList(Context context, String datingBannerId) {
        Intent intent = new Intent(context, DatingBannerListActivity.class);
        intent.putExtra("INPUT_STRING_DATING_BANNER_ID", datingBannerId);
        context.startActivity(intent);
    }

    /**
     * The raw List is serialised with Gson, and the JSON does not record the element type. The
     * receiver must supply the element type when parsing INPUT_INT_CHAT_TOPIC_CODE_ITEM_JSON,
     * which holds a string despite the INT in its name. A null list is written as the text null.
     */
    public static void openProfileChatTopicEdit(Context context, List chatTopicCodeItemEntityList) {
        Intent intent = new Intent(context, ProfileChatTopicEditActivity.class);
        intent.putExtra("INPUT_INT_CHAT_TOPIC_CODE_ITEM_JSON", new Gson().toJson(chatTopicCodeItemEntityList));
        context.startActivity(intent);
    }

    /**
     * Builds the intent from the fragment's context but starts it through the fragment, which
     * hands the launch to its host. The fragment must be attached so that getContext returns a
     * context for the component.
     */
    public static void openEditChatList(Fragment fragment, String chatFilter) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, EditChatListActivity.class);
        intent.putExtra("CHAT_FILTER", chatFilter);
        fragment.startActivity(intent);
    }


    /**
     * addCommentType is put directly as an object extra. The photo and audio openers below fix
     * this type to PHOTO or AUDIO and send media extras in place of INPUT_STRING_CONTENT.
     */
    public static void openAddProfileComment(Context context, String targetId, AddCommentType addCommentType, String targetContent) {
        Intent intent = new Intent(context, AddProfileCommentActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_ID", targetId);
        intent.putExtra("INPUT_ADD_COMMENT_TYPE", addCommentType);
        intent.putExtra("INPUT_STRING_CONTENT", targetContent);
        context.startActivity(intent);
    }

    /**
     * Shares INPUT_STRING_TARGET_ID and INPUT_ADD_COMMENT_TYPE with openAddProfileComment. It
     * fixes the type to PHOTO and adds the photo index and url; no content extra is set.
     */
    public static void openAddProfileCommentPhoto(Context context, String targetId, int photoIndex, String photoUrl) {
        Intent intent = new Intent(context, AddProfileCommentActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_ID", targetId);
        intent.putExtra("INPUT_ADD_COMMENT_TYPE", AddCommentType.PHOTO);
        intent.putExtra("INPUT_INT_PHOTO_INDEX", photoIndex);
        intent.putExtra("INPUT_STRING_PHOTO_URL", photoUrl);
        context.startActivity(intent);
    }

    /**
     * Fixes the type to AUDIO. audioSec is an int stored under INPUT_STRING_AUDIO_SEC, so
     * AddProfileCommentActivity reads it with getIntExtra.
     */
    public static void openAddProfileCommentAudio(Context context, String targetId, String audioUrl, int audioSec) {
        Intent intent = new Intent(context, AddProfileCommentActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_ID", targetId);
        intent.putExtra("INPUT_ADD_COMMENT_TYPE", AddCommentType.AUDIO);
        intent.putExtra("INPUT_STRING_AUDIO_URL", audioUrl);
        intent.putExtra("INPUT_STRING_AUDIO_SEC", audioSec);
        context.startActivity(intent);
    }

    /**
     * panelType goes under STRING_PANEL_TYPE, which differs from the INPUT_STRING_PANEL_TYPE key
     * used by openEditProfileBrief.
     */
    public static void openUpgradeProfilePrompt(Context context, String panelType) {
        Intent intent = new Intent(context, UpgradeProfilePromptActivity.class);
        intent.putExtra("STRING_PANEL_TYPE", panelType);
        context.startActivity(intent);
    }

    public static void openPhotoAuth(Context context) {
        Intent intent = new Intent(context, PhotoAuthActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fragment form of openPhotoAuth. The fragment must be attached so that getContext can supply
     * the package for the component.
     */
    public static void openPhotoAuthFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PhotoAuthActivity.class);
        fragment.startActivity(intent);
    }

    public static void openPhotoAuthCameraCapture(Context context) {
        Intent intent = new Intent(context, PhotoAuthCameraCaptureActivity.class);
        context.startActivity(intent);
    }

    /**
     * The File object itself is put as an extra. Since File implements Serializable, the
     * Serializable overload is chosen, and the receiver reads it back as a File under
     * INPUT_INT_MEDIA_PATH.
     */
    public static void openPhotoAuthPreview(Context context, File mediaFile) {
        Intent intent = new Intent(context, PhotoAuthPreviewActivity.class);
        intent.putExtra("INPUT_INT_MEDIA_PATH", mediaFile);
        context.startActivity(intent);
    }

    /**
     * The recover data string goes through unchanged under STRING_RECOVER_DATA.
     */
    public static void openRecoverAccountDialog(Context context, String recoverData) {
        Intent intent = new Intent(context, RecoverAccountDialogActivity.class);
        intent.putExtra("STRING_RECOVER_DATA", recoverData);
        context.startActivity(intent);
    }

    /**
     * Both values go through unchanged: the user number as a string and fromPage as an int under
     * INPUT_INT_FROM_PAGE. UserProfileActivity reads fromPage with getIntExtra.
     */
    public static void openUserProfile(Context context, String userNo, int fromPage) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("INPUT_STRING_USER_NO", userNo);
        intent.putExtra("INPUT_INT_FROM_PAGE", fromPage);
        context.startActivity(intent);
    }

    public static void openDeleteAccountReason(Context context) {
        Intent intent = new Intent(context, DeleteAccountReasonActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts for result on the activity, so requestCode must be the value the caller's
     * onActivityResult checks to see what DebugModeActivity returns.
     */
    public static void openDebugModeForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DebugModeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPhotoAuthorizationList(Context context) {
        Intent intent = new Intent(context, PhotoAuthorizationListActivity.class);
        context.startActivity(intent);
    }

    public static void openRating(Context context) {
        Intent intent = new Intent(context, RatingActivity.class);
        context.startActivity(intent);
    }

    /**
     * photoUrlList becomes a JSON array string. An empty list gives [] and a null list gives the
     * text null, so the receiver parses the same key in every case, and the nickname and page type
     * travel beside it.
     */
    public static void openLikeMatch(Context context, String memberId, List photoUrlList, String nickname, int fromPageType) {
        Intent intent = new Intent(context, LikeMatchActivity.class);
        intent.putExtra("INPUT_STRING_MEMBER_ID", memberId);
        intent.putExtra("INPUT_STRING_PHOTO_URL_LIST", new Gson().toJson(photoUrlList));
        intent.putExtra("INPUT_STRING_NICKNAME", nickname);
        intent.putExtra("INPUT_INT_FROM_PAGE_TYPE", fromPageType);
        context.startActivity(intent);
    }

    public static void openBlockUserList(Context context) {
        Intent intent = new Intent(context, BlockUserListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The member id goes under STRING_MEMBER_ID. openStoryViewer, openStoryViewerSendMessage,
     * openFeedListForMember, openPrivatePhoto, openPrivatePhotoList and openChatPhotoList use the
     * same key for their member id.
     */
    public static void openBlockUserDialog(Context context, String memberId) {
        Intent intent = new Intent(context, BlockUserDialogActivity.class);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * The report data entity travels as JSON. Fields that Gson skips, such as transient ones, do
     * not reach ReportDialogActivity, which receives an object decoded from the string.
     */
    public static void openReportDialog(Context context, ReportDialogDataEntity dataEntity) {
        Intent intent = new Intent(context, ReportDialogActivity.class);
        intent.putExtra("STRING_JSON_REPORT_DIALOG_DATA_ENTITY", new Gson().toJson(dataEntity));
        context.startActivity(intent);
    }

    public static void openCustomMessage(Context context) {
        Intent intent = new Intent(context, CustomMessageActivity.class);
        context.startActivity(intent);
    }

    public static void openEditCustomMessage(Context context) {
        Intent intent = new Intent(context, EditCustomMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * isShowDistance is a boolean extra under INPUT_BOOLEAN_SHOW_DISTANCE, read by
     * SearchSettingActivity.
     */
    public static void openSearchSetting(Context context, boolean isShowDistance) {
        Intent intent = new Intent(context, SearchSettingActivity.class);
        intent.putExtra("INPUT_BOOLEAN_SHOW_DISTANCE", isShowDistance);
        context.startActivity(intent);
    }

    public static void openCustomMessageList(Context context) {
        Intent intent = new Intent(context, CustomMessageListActivity.class);
        context.startActivity(intent);
    }


    /**
     * The card entity is sent as JSON under INPUT_STRING_CARD_ENTITY_JSON. PriorityDialogActivity
     * therefore works on an object parsed from text, and changes it makes do not reach the
     * caller's instance.
     */
    public static void openPriorityDialog(Context context, CardEntity cardEntity) {
        Intent intent = new Intent(context, PriorityDialogActivity.class);
        intent.putExtra("INPUT_STRING_CARD_ENTITY_JSON", new Gson().toJson(cardEntity));
        context.startActivity(intent);
    }

    /**
     * Wraps an ACTION_SEND text/plain intent in createChooser, so the user picks the receiving app
     * from a chooser headed by title. content goes in EXTRA_TEXT, and no subject extra is set.
     */
    public static void shareText(Context context, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void openHotLevelPrompt(Context context) {
        Intent intent = new Intent(context, ChatBarHotLevelPromptDialogActivity.class);
        context.startActivity(intent);
    }

    public static void openLoginDialog(Context context) {
        Intent intent = new Intent(context, LoginDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens StoryViewerActivity for one story id and member id. openStoryViewerList opens the same
     * activity with a JSON list and a start position, so the viewer receives one set of keys or
     * the other.
     */
    public static void openStoryViewer(Context context, String storyId, String memberId) {
        Intent intent = new Intent(context, StoryViewerActivity.class);
        intent.putExtra("STRING_STORY_ID", storyId);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * isTargetAgent is a boolean stored under INT_IS_TARGET_AGENT, so
     * StoryViewerSendMessageActivity reads that key with getBooleanExtra. The other five values
     * are plain string extras.
     */
    public static void openStoryViewerSendMessage(Context context, String storyId, String memberId, String message, String photoUrl, boolean isTargetAgent) {
        Intent intent = new Intent(context, StoryViewerSendMessageActivity.class);
        intent.putExtra("STRING_STORY_ID", storyId);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        intent.putExtra("STRING_MESSAGE", message);
        intent.putExtra("STRING_PHOTO_URL", photoUrl);
        intent.putExtra("INT_IS_TARGET_AGENT", isTargetAgent);
        context.startActivity(intent);
    }

    public static void openNotificationSetting(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The whole list becomes one JSON string, and currentPosition travels beside it as an int
     * under INT_CURRENT_USER_POSITION. Neither STRING_STORY_ID nor STRING_MEMBER_ID is set on this
     * path.
     */
    public static void openStoryViewerList(Context context, List storyItemDataEntityList, int currentPosition) {
        Intent intent = new Intent(context, StoryViewerActivity.class);
        intent.putExtra("STRING_JSON_STORY_ITEM_DATA_ENTITY_LIST", new Gson().toJson(storyItemDataEntityList));
        intent.putExtra("INT_CURRENT_USER_POSITION", currentPosition);
        context.startActivity(intent);
    }

    public static void openResetPassword(Context context) {
        Intent intent = new Intent(context, SettingLoginPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * URLUtil.guessUrl normalises the string first, for example adding an http scheme and a
     * trailing slash to a bare host name. The result is then parsed into the ACTION_VIEW Uri.
     */
    public static void openExternalUrl(Context context, String url) {
        Uri webPage = Uri.parse(URLUtil.guessUrl(url));
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // FLAG_ACTIVITY_NEW_TASK lets this run from any context, including non-Activity ones, and
        // opens the handling app in its own task. openWebView relies on this when it delegates
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app can view the Uri, startActivity throws ActivityNotFoundException.
        // It is caught here, so the call ends with nothing opened and no error reaching the
        // caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * This way into FeedListActivity passes only a tag under STRING_TAG. openFeedListForMember
     * passes a member id and nickname instead, and neither method sets the other's keys.
     */
    public static void openFeedList(Context context, String tag) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("STRING_TAG", tag);
        context.startActivity(intent);
    }

    public static void openFeedListForMember(Context context, String memberId, String nickname) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        intent.putExtra("STRING_NICKNAME", nickname);
        context.startActivity(intent);
    }

    /**
     * The boolean is converted to an int, true to 1 and false to 0, so FeedListActivity's add
     * screen must read INT_NIGHT_FEED_TYPE as an int and expect one of those two values.
     */
    public static void openAddFeed(Context context, boolean isNightFeedType) {
        Intent intent = new Intent(context, AddFeedActivity.class);
        intent.putExtra("INT_NIGHT_FEED_TYPE", isNightFeedType ? 1 : 0);
        context.startActivity(intent);
    }

    /**
     * The feed id and current message go through as strings. STRING_FEED_ID is the same key that
     * openLikeFeedList uses.
     */
    public static void openEditFeed(Context context, String feedId, String feedMessage) {
        Intent intent = new Intent(context, EditFeedActivity.class);
        intent.putExtra("STRING_FEED_ID", feedId);
        intent.putExtra("STRING_FEED_MESSAGE", feedMessage);
        context.startActivity(intent);
    }

    /**
     * The dialog data travels as JSON under STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY.
     * openFeedMenuDialog uses the same key and entity type, so one data object can be sent to
     * either dialog.
     */
    public static void openFeedPrivacyDialog(Context context, FeedPrivacyDialogDataEntity dataEntity) {
        Intent intent = new Intent(context, FeedPrivacyDialogActivity.class);
        intent.putExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY", new Gson().toJson(dataEntity));
        context.startActivity(intent);
    }

    public static void openFeedPrivateMessageDialog(Context context, FeedPrivateMessageDialogDataEntity dataEntity) {
        Intent intent = new Intent(context, FeedPrivateMessageDialogActivity.class);
        intent.putExtra("STRING_JSON_FEED_PRIVATE_MESSAGE_DIALOG_DATA_ENTITY", new Gson().toJson(dataEntity));
        context.startActivity(intent);
    }

    /**
     * inputPageType is stored under INPUT_INT_SEND_MODE, the same key openPrivatePhotoSendPreview
     * uses for its send mode. The start goes through the activity itself, with no request code.
     */
    public static void openFeedVideoCameraCapture(Activity activity, int inputPageType) {
        Intent intent = new Intent(activity, FeedVideoCameraCaptureActivity.class);
        intent.putExtra("INPUT_INT_SEND_MODE", inputPageType);
        activity.startActivity(intent);
    }

    /**
     * The single-feed data entity becomes JSON, so FeedSingleActivity gets a parsed copy rather
     * than the caller's object.
     */
    public static void openFeedSingle(Context context, FeedSingleDataEntity dataEntity) {
        Intent intent = new Intent(context, FeedSingleActivity.class);
        intent.putExtra("STRING_JSON_FEED_SINGLE_DATA_ENTITY", new Gson().toJson(dataEntity));
        context.startActivity(intent);
    }

    public static void openFeedNotificationList(Context context) {
        Intent intent = new Intent(context, FeedNotificationListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The movie url string goes through unchanged under INPUT_STRING_FEED_MOVIE_URL.
     */
    public static void openFeedMoviePreview(Context context, String movieUrl) {
        Intent intent = new Intent(context, FeedMoviePreviewActivity.class);
        intent.putExtra("INPUT_STRING_FEED_MOVIE_URL", movieUrl);
        context.startActivity(intent);
    }

    /**
     * The whole feed item goes as JSON, and photoPosition goes beside it as an int under
     * INT_FEED_PHOTO_POSITION, unchanged and unchecked here.
     */
    public static void openFeedPhotoPreview(Context context, FeedItemDataEntity feedItemDataEntity, int photoPosition) {
        Intent intent = new Intent(context, FeedPhotoPreviewActivity.class);
        intent.putExtra("STRING_JSON_FEED_ITEM_DATA_ENTITY", new Gson().toJson(feedItemDataEntity));
        intent.putExtra("INT_FEED_PHOTO_POSITION", photoPosition);
        context.startActivity(intent);
    }

    public static void openChatBarList(Context context) {
        Intent intent = new Intent(context, ChatBarListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The MBTI entity is put as an object extra and not as JSON. Its class must therefore be one
     * of the types putExtra accepts, such as Serializable or Parcelable, for this call to compile.
     */
    public static void openMbtiDescription(Context context, MbtiTypeResponseEntity entity) {
        Intent intent = new Intent(context, MbtiDescriptionActivity.class);
        intent.putExtra("INPUT_MBTI_TYPE_ENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * One Gson instance serialises both lists into separate JSON string extras, and a null list
     * becomes the text null. The free flag is a boolean under INPUT_BOOLEAN_IS_FREE.
     */
    public static void openFastCreateDating(Context context, boolean isRatingApplyRequiredFree, List datingTimeCodeList, List datingActionCodeList) {
        Gson gson = new Gson();
        Intent intent = new Intent(context, FastCreateDatingActivity.class);
        intent.putExtra("INPUT_BOOLEAN_IS_FREE", isRatingApplyRequiredFree);
        intent.putExtra("INPUT_STRING_DATING_TIME_LIST_JSON", gson.toJson(datingTimeCodeList));
        intent.putExtra("INPUT_STRING_DATING_ACTION_LIST_JSON", gson.toJson(datingActionCodeList));
        context.startActivity(intent);
    }

    /**
     * The custom message list is stored as one JSON string under
     * INPUT_ARRAY_CUSTOM_MESSAGE_ITEM_ENTITY_LIST. ApplyDatingMessageDialogActivity reads it with
     * getStringExtra and parses it itself.
     */
    public static void openApplyDatingMessageDialog(Context context, String memberId, List customMessageItemEntityList) {
        Intent intent = new Intent(context, ApplyDatingMessageDialogActivity.class);
        String jsonArray = new Gson().toJson(customMessageItemEntityList);
        intent.putExtra("INPUT_STRING_MEMBER_ID", memberId);
        intent.putExtra("INPUT_ARRAY_CUSTOM_MESSAGE_ITEM_ENTITY_LIST", jsonArray);
        context.startActivity(intent);
    }

    public static void openFastApplyDateDialog(Context context, String dateId) {
        Intent intent = new Intent(context, FastApplyDateDialogActivity.class);
        intent.putExtra("INPUT_STRING_DATE_ID", dateId);
        context.startActivity(intent);
    }

    public static void openApplyDatingList(Context context, String dateId, List applyDateItemEntityList) {
        Intent intent = new Intent(context, ApplyDatingListActivity.class);
        intent.putExtra("INPUT_STRING_DATING_ID", dateId);
        // The list extra is added only when a list is given. With null, the key is absent and
        // getStringExtra returns null, instead of the text null that Gson would write for a null
        // list.
        if (applyDateItemEntityList != null) {
            intent.putExtra("INPUT_STRING_APPLY_DATING_LIST_JSON", new Gson().toJson(applyDateItemEntityList));
        }
        context.startActivity(intent);
    }

    /**
     * The video Uri goes in as intent data and not as an extra, so FeedSendVideoPreviewActivity
     * reads it with getData.
     */
    public static void openFeedSendVideoPreview(Context context, Uri videoUri) {
        Intent intent = new Intent(context, FeedSendVideoPreviewActivity.class);
        intent.setData(videoUri);
        context.startActivity(intent);
    }

    /**
     * Starts for result by casting context to Activity with request code 0. The caller must pass
     * an Activity, or the cast throws ClassCastException, and the result comes back in that
     * activity's onActivityResult with requestCode 0.
     */
    public static void openProfileDatingPrefEdit(Context context, int datingType, List oldDatingPreferItemEntityList) {
        Intent intent = new Intent(context, ProfileDatingPrefEditActivity.class);
        intent.putExtra("INPUT_INT_PROFILE_DATING_TYPE", datingType);
        // Same rule as openApplyDatingList: with a null list the key is left out, so the edit
        // screen sees no previous preferences rather than the JSON text null.
        if (oldDatingPreferItemEntityList != null) {
            intent.putExtra("INPUT_STRING_DATING_PREFER_ITEM_LIST_JSON", new Gson().toJson(oldDatingPreferItemEntityList));
        }
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Sends the same entity type under the same key as openFeedPrivacyDialog, but opens
     * FeedMenuDialogActivity.
     */
    public static void openFeedMenuDialog(Context context, FeedPrivacyDialogDataEntity dialogDataEntity) {
        Intent intent = new Intent(context, FeedMenuDialogActivity.class);
        intent.putExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY", new Gson().toJson(dialogDataEntity));
        context.startActivity(intent);
    }

    public static void openPrivateUserList(Context context) {
        Intent intent = new Intent(context, PrivateUserListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The member id and photo id go as plain strings. openPrivatePhotoList passes only the member
     * id, under the same STRING_MEMBER_ID key.
     */
    public static void openPrivatePhoto(Context context, String memberId, String photoId) {
        Intent intent = new Intent(context, PrivatePhotoActivity.class);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        intent.putExtra("STRING_PHOTO_ID", photoId);
        context.startActivity(intent);
    }

    public static void openPrivatePhotoList(Context context, String memberId) {
        Intent intent = new Intent(context, PrivatePhotoListActivity.class);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * The photo Uri goes in as intent data and the secret flag as a boolean extra. The plain start
     * means nothing is returned to the activity.
     */
    public static void openPhotoPreview(Activity activity, Uri photoUri, boolean isSecret) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.setData(photoUri);
        intent.putExtra("INPUT_BOOLEAN_IS_SECRET", isSecret);
        activity.startActivity(intent);
    }

    /**
     * Same intent as openPhotoPreview, but started for result, so the preview's result arrives in
     * the activity's onActivityResult with requestCode.
     */
    public static void openPhotoPreviewForResult(Activity activity, Uri photoUri, boolean isSecret, int requestCode) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.setData(photoUri);
        intent.putExtra("INPUT_BOOLEAN_IS_SECRET", isSecret);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The item list becomes JSON under INPUT_JSON_ITEM_LIST. extraContent may be null and then
     * reads back as null. tagIndex and checkedIndex are int extras passed through unchanged.
     */
    public static void openSingleChoiceItemsDialog(Context context, List singleChoiceItemEntityList, String extraContent, int tagIndex, int checkedIndex) {
        Intent intent = new Intent(context, SingleChoiceItemsDialogActivity.class);
        intent.putExtra("INPUT_JSON_ITEM_LIST", new Gson().toJson(singleChoiceItemEntityList));
        intent.putExtra("INPUT_STRING_EXTRA_CONTENT", extraContent);
        intent.putExtra("INPUT_INT_TAG_INDEX", tagIndex);
        intent.putExtra("INPUT_INT_CHECKED_INDEX", checkedIndex);
        context.startActivity(intent);
    }



    /**
     * Sends only the member id, under INPUT_STRING_USER_ID. The track and unknown-message variants
     * below add their own extras to that same key.
     */
    public static void openChatRoom(Context context, String memberId) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("INPUT_STRING_USER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * track is serialised only when non-null, and a JsonObject becomes its JSON text, so
     * ChatRoomActivity reads INPUT_STRING_TRACK as a string and parses it. The launch goes through
     * the fragment, which must be attached for getContext.
     */
    public static void openChatRoomWithTrack(Fragment fragment, String memberId, JsonObject track) {
        Intent intent = new Intent(fragment.getContext(), ChatRoomActivity.class);
        intent.putExtra("INPUT_STRING_USER_ID", memberId);
        if (track != null) {
            intent.putExtra("INPUT_STRING_TRACK", new Gson().toJson(track));
        }
        fragment.startActivity(intent);
    }

    /**
     * isWineDropMode is a boolean extra. The launch goes through the attached fragment, like the
     * other fragment variants.
     */
    public static void openUnknownMsgList(Fragment fragment, boolean isWineDropMode) {
        Intent intent = new Intent(fragment.getContext(), UnknownMsgListActivity.class);
        intent.putExtra("INPUT_BOOLEAN_IS_WINE_DROP_MODE", isWineDropMode);
        fragment.startActivity(intent);
    }

    /**
     * The purchase item becomes JSON under INPUT_STRING_PURCHASE_ITEM_ENTITY_JSON, a different key
     * from the input entity used by the other purchase screens.
     */
    public static void openPurchaseSpecialProduct(Context context, PurchaseItemEntity purchaseItemEntity) {
        Intent intent = new Intent(context, PurchaseSpecialProductActivity.class);
        intent.putExtra("INPUT_STRING_PURCHASE_ITEM_ENTITY_JSON", new Gson().toJson(purchaseItemEntity));
        context.startActivity(intent);
    }

    /**
     * openPurchaseVip, openPurchasePrivatePhoto and openPurchaseLike all send a
     * PurchaseInputDataEntity as JSON under STRING_JSON_PURCHASE_INPUT_DATA_ENTITY. One parsing
     * path for that key fits all three screens.
     */
    public static void openPurchaseVip(Context context, PurchaseInputDataEntity purchaseInputDataEntity) {
        Intent intent = new Intent(context, PurchaseVipActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(purchaseInputDataEntity));
        context.startActivity(intent);
    }

    /**
     * The web url string goes under STRING_RECOVER_VIP_WEB_URL for the prompt dialog to use.
     */
    public static void openRecoverVipPromptDialog(Context context, String webUrl) {
        Intent intent = new Intent(context, RecoverVipPromptDialogActivity.class);
        intent.putExtra("STRING_RECOVER_VIP_WEB_URL", webUrl);
        context.startActivity(intent);
    }

    public static void openPurchaseVipSuccessDialog(Context context) {
        Intent intent = new Intent(context, PurchaseVipSuccessDialogActivity.class);
        context.startActivity(intent);
    }

    public static void openCustomMessageDialog(Context context) {
        Intent intent = new Intent(context, CustomMessageDialogActivity.class);
        context.startActivity(intent);
    }

    public static void openPurchasePrivatePhoto(Context context, PurchaseInputDataEntity purchaseInputDataEntity) {
        Intent intent = new Intent(context, PurchasePrivatePhotoActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(purchaseInputDataEntity));
        context.startActivity(intent);
    }

    public static void openPurchaseLike(Context context, PurchaseInputDataEntity buyLikeInputDataEntity) {
        Intent intent = new Intent(context, PurchaseLikeActivity.class);
        intent.putExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY", new Gson().toJson(buyLikeInputDataEntity));
        context.startActivity(intent);
    }

    public static void openPurchaseWineDrop(Context context) {
        Intent intent = new Intent(context, PurchaseWineDropActivity.class);
        context.startActivity(intent);
    }

    /**
     * The member id goes under INPUT_STRING_MEMBER_ID, the same key openLikeMatch and
     * openApplyDatingMessageDialog use.
     */
    public static void openLikeWaitTime(Context context, String memberId) {
        Intent intent = new Intent(context, LikeWaitTimeActivity.class);
        intent.putExtra("INPUT_STRING_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * Starts a video call from the target's number and profile fields. openVideoChat passes a call
     * event entity instead of INPUT_STRING_TARGET_NO, so the call screen receives one or the
     * other. videoPaid is an int under INPUT_INT_PAY_WINE_DROP.
     */
    public static void openVideoChatForTarget(Context context, String targetNo, String targetNickname, String targetProfilePhotoUrl, boolean isCatcher, boolean isTargetAgent, int videoPaid) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_NO", targetNo);
        intent.putExtra("INPUT_STRING_TARGET_NICKNAME", targetNickname);
        intent.putExtra("INPUT_STRING_TARGET_PHOTO_URL", targetProfilePhotoUrl);
        intent.putExtra("INPUT_IS_CATCHER", isCatcher);
        intent.putExtra("INPUT_IS_TARGET_AGENT", isTargetAgent);
        intent.putExtra("INPUT_INT_PAY_WINE_DROP", videoPaid);
        context.startActivity(intent);
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, so this can be called from a non-Activity context. The
     * call event entity is put as an object extra, so its type must be one putExtra accepts.
     */
    public static void openVideoChat(Context context, CallEventEntity callEventEntity, String targetNickname, String targetProfilePhotoUrl, boolean isCatcher, boolean isTargetAgent, int videoPaid) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("INPUT_VIDEO_CALL_EVENT_ENTITY", callEventEntity);
        intent.putExtra("INPUT_STRING_TARGET_NICKNAME", targetNickname);
        intent.putExtra("INPUT_STRING_TARGET_PHOTO_URL", targetProfilePhotoUrl);
        intent.putExtra("INPUT_IS_CATCHER", isCatcher);
        intent.putExtra("INPUT_IS_TARGET_AGENT", isTargetAgent);
        intent.putExtra("INPUT_INT_PAY_WINE_DROP", videoPaid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Takes the same inputs under the same keys as openVideoChatForTarget but opens
     * VoiceChatActivity. The paid value still goes under INPUT_INT_PAY_WINE_DROP.
     */
    public static void openVoiceChatForTarget(Context context, String targetNo, String targetNickname, String targetProfilePhotoUrl, boolean isCatcher, boolean isTargetAgent, int videoPaid) {
        Intent intent = new Intent(context, VoiceChatActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_NO", targetNo);
        intent.putExtra("INPUT_STRING_TARGET_NICKNAME", targetNickname);
        intent.putExtra("INPUT_STRING_TARGET_PHOTO_URL", targetProfilePhotoUrl);
        intent.putExtra("INPUT_IS_CATCHER", isCatcher);
        intent.putExtra("INPUT_IS_TARGET_AGENT", isTargetAgent);
        intent.putExtra("INPUT_INT_PAY_WINE_DROP", videoPaid);
        context.startActivity(intent);
    }

    /**
     * Voice counterpart of openVideoChat, and it also always adds FLAG_ACTIVITY_NEW_TASK. The
     * entity key here is INPUT_VOICE_CALL_EVENT_ENTITY rather than the video key, so each call
     * screen reads its own key.
     */
    public static void openVoiceChat(Context context, CallEventEntity callEventEntity, String targetNickname, String targetProfilePhotoUrl, boolean isCatcher, boolean isTargetAgent, int videoPaid) {
        Intent intent = new Intent(context, VoiceChatActivity.class);
        intent.putExtra("INPUT_VOICE_CALL_EVENT_ENTITY", callEventEntity);
        intent.putExtra("INPUT_STRING_TARGET_NICKNAME", targetNickname);
        intent.putExtra("INPUT_STRING_TARGET_PHOTO_URL", targetProfilePhotoUrl);
        intent.putExtra("INPUT_IS_CATCHER", isCatcher);
        intent.putExtra("INPUT_IS_TARGET_AGENT", isTargetAgent);
        intent.putExtra("INPUT_INT_PAY_WINE_DROP", videoPaid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNewFriend(Context context) {
        Intent intent = new Intent(context, NewFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * The favor entity is put as an object extra beside two strings, so its type must be one of
     * the types putExtra accepts.
     */
    public static void openChatGuardianInfo(Context context, String targetMemberId, String targetPhotoUrl, ChatOnlineFavorEntity favorEntity) {
        Intent intent = new Intent(context, ChatGuardianInfoActivity.class);
        intent.putExtra("INPUT_STRING_TARGET_ID", targetMemberId);
        intent.putExtra("INPUT_STRING_TARGET_PHOTO_URL", targetPhotoUrl);
        intent.putExtra("INPUT_CHAT_ONLINE_FAVOR", favorEntity);
        context.startActivity(intent);
    }

    public static void openPrivatePhotoSetting(Context context) {
        Intent intent = new Intent(context, PrivatePhotoSettingActivity.class);
        context.startActivity(intent);
    }

    public static void openPrivatePhotoSubFansList(Context context) {
        Intent intent = new Intent(context, PrivatePhotoSubFansListActivity.class);
        context.startActivity(intent);
    }

    public static void openPrivatePhotoTransactionRecord(Context context) {
        Intent intent = new Intent(context, PrivatePhotoTransactionRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openPrivatePhotoRegister(Context context) {
        Intent intent = new Intent(context, PrivatePhotoRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Started through the activity with a plain start, so no result comes back from the capture
     * screen by this call.
     */
    public static void openPrivatePhotoCameraCapture(Activity activity) {
        Intent intent = new Intent(activity, PrivatePhotoCameraCaptureActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The media Uri is intent data, and mediaMode and inputSendMode are int extras. The result
     * returns to activity's onActivityResult with requestCode.
     */
    public static void openPrivatePhotoSendPreview(Activity activity, Uri uri, int mediaMode, int inputSendMode, int requestCode) {
        Intent intent = new Intent(activity, PrivatePhotoSendPreviewActivity.class);
        intent.setData(uri);
        intent.putExtra("INPUT_INT_MEDIA_MODE", mediaMode);
        intent.putExtra("INPUT_INT_SEND_MODE", inputSendMode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPrivatePhotoProfileList(Context context) {
        Intent intent = new Intent(context, PrivatePhotoProfileListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The member id goes under STRING_MEMBER_ID for ChatPhotoListActivity.
     */
    public static void openChatPhotoList(Context context, String memberId) {
        Intent intent = new Intent(context, ChatPhotoListActivity.class);
        intent.putExtra("STRING_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * Adds INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG to the plain openChatRoom extra. When a caller uses
     * openChatRoom instead, ChatRoomActivity gets whatever default it passes to getBooleanExtra.
     */
    public static void openChatRoomForUnknown(Context context, String memberId, boolean isTargetUnknownMsg) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("INPUT_STRING_USER_ID", memberId);
        intent.putExtra("INPUT_BOOLEAN_IS_TARGET_UNKNOWN_MSG", isTargetUnknownMsg);
        context.startActivity(intent);
    }

    /**
     * Always uses request code 50, so the calling activity's onActivityResult must check for 50 to
     * pick up the draft result.
     */
    public static void openChatRoomDraft(Activity activity) {
        Intent intent = new Intent(activity, ChatRoomDraftActivity.class);
        activity.startActivityForResult(intent, 50);
    }

    /**
     * The media Uri is intent data, and previewType and sendPage are int extras under
     * INT_PREVIEW_TYPE and INT_SEND_PAGE.
     */
    public static void openChatSendMediaPreview(Context context, Uri uri, int previewType, int sendPage) {
        Intent intent = new Intent(context, ChatSendMediaPreviewActivity.class);
        intent.setData(uri);
        intent.putExtra("INT_PREVIEW_TYPE", previewType);
        intent.putExtra("INT_SEND_PAGE", sendPage);
        context.startActivity(intent);
    }

    /**
     * Opens the Google Play subscriptions page. The intent is first restricted to the Play Store
     * package so the page opens in that app, and it falls back to an unrestricted view intent.
     */
    public static void openSubscriptionsManagement(Context context) {
        String url = "https://play.google.com/store/account/subscriptions";
        Uri uri=Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        //如果你只想看到google play上的内容而不调出浏览器，则需要加上这行
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the Play Store app is not installed, the package restriction leaves nothing to
        // resolve and ActivityNotFoundException is thrown.
        try{
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            // The rebuilt intent has no package set, so any app that can view the https Uri, such
            // as a browser, may open it. It keeps FLAG_ACTIVITY_NEW_TASK for non-Activity
            // contexts.
            intent=new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openStoryHistory(Context context) {
        Intent intent = new Intent(context, StoryHistoryActivity.class);
        context.startActivity(intent);
    }

    public static void openAIBrief(Context context) {
        Intent intent = new Intent(context, AIBriefActivity.class);
        context.startActivity(intent);
    }

    /**
     * path is parsed into a Uri and set as intent data. A plain file path with no scheme gives a
     * Uri whose scheme is null, which VideoPreviewActivity receives as is. isLimited is a boolean
     * extra.
     */
    public static void openVideoPreview(Context context, String path, boolean isLimited) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.setData(Uri.parse(path));
        intent.putExtra("BOOLEAN_IS_LIMITED", isLimited);
        context.startActivity(intent);
    }

    /**
     * Copies the incoming intent's data Uri onto destination only when the scheme is jd or https,
     * as checked with StringUtils.isSameIgnoreCase. It also sets action ACTION_DEEP_LINK. For
     * example, an https data Uri is copied, while content or http schemes leave destination
     * unchanged. A null incoming intent, or one without data, is ignored.
     */
    private static void applyDeepLink(Intent destination, Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            // uri is checked before the scheme test, so an intent with no data never reaches the
            // scheme comparison. intent.getScheme reads the scheme of that same data Uri.
            if (uri != null && (StringUtils.isSameIgnoreCase("jd", intent.getScheme()) || StringUtils.isSameIgnoreCase("https", intent.getScheme()))) {
                destination.setAction("ACTION_DEEP_LINK");
                destination.setData(uri);
            }
        }
    }

    /**
     * Looks for a FirebaseMessageDataEntity under SERIALIZABLE_MESSAGE_DATA_ENTITY. If one is
     * present, it sets action ACTION_NOTIFICATION and copies the incoming intent's extras onto
     * destination. When the entity is absent, no extras are copied at all.
     */
    private static void applyNotificationExtras(Intent destination, Intent intent) {
        if (intent != null) {
            FirebaseMessageDataEntity firebaseMessageDataEntity = (FirebaseMessageDataEntity) intent.getSerializableExtra("SERIALIZABLE_MESSAGE_DATA_ENTITY");
            if (firebaseMessageDataEntity != null) {
                destination.setAction("ACTION_NOTIFICATION");
                // putExtras copies every extra of the incoming intent, not only the entity. Any
                // destination extra with the same key would be replaced, but here destination has
                // none yet, since the callers run the helpers right after creating it.
                destination.putExtras(intent);
            }
        }
    }
}
