/*
 * Relays app-wide broadcast intents to in-process listeners by the intent's action string. Objects
 * implementing one or more of the nested listener interfaces are registered through addListener
 * into one static list that every receiver instance shares. onReceive switches on the action and
 * calls a private notify method, which walks that list and invokes the matching callback on each
 * listener of the right type. Some callbacks get the whole intent so the listener reads its own
 * extras, some get nothing, and the heartbeat callbacks get one deserialized extra. The
 * notification action instead reports a click to the web service and notifies no one.
 */
package com.torvivex.justdating.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvivex.justdating.receiver.fcm.entity.FirebaseMessageDataEntity;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.fcm.FcmClickReportTask;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.StringUtils;

/**
 * Whichever instance receives a broadcast reaches every listener added through the static methods,
 * because the listener list is static and is the only state the class keeps.
 */
public class BroadcastReceiverHelper extends BroadcastReceiver
{

    /**
     * Empty marker type, so addListener and removeListener accept any event interface below; one
     * object may implement several of them and then receives each matching event.
     */
    public interface Listener {}

    /**
     * Called for ACTION_ADD_FEED_SUCCESS; no extras are passed on, so the listener only learns
     * that the event happened.
     */
    public interface AddFeedListener extends Listener
    {
        void onAddFeedSuccess();
    }

    /**
     * Called for ACTION_ADD_STORY with the broadcast intent itself, whose extras the listener
     * reads.
     */
    public interface AddStoryListener extends Listener
    {
        void onAddStory(Intent intent);
    }

    /**
     * Called for ACTION_AGREE_DATING_SUCCESS with the broadcast intent.
     */
    public interface AgreeDatingListener extends Listener
    {
        void onAgreeDating(Intent intent);
    }

    /**
     * Called for ACTION_APP_LOCK_PASSWORD_FAIL without data.
     */
    public interface AppLockFailListener extends Listener
    {
        void onAppLockPasswordFail();
    }

    /**
     * Called for ACTION_SETTING_APP_LOCK_PASSWORD_SUCCESS without data.
     */
    public interface AppLockPasswordListener extends Listener
    {
        void onAppLockPasswordSuccess();
    }

    /**
     * Called for ACTION_BADGE_CHANGE without data.
     */
    public interface BadgeChangeListener extends Listener
    {
        void onBadgeChange();
    }

    /**
     * Called for ACTION_BLOCK_USER_SUCCESS with the broadcast intent.
     */
    public interface BlockUserListener extends Listener
    {
        void onBlockUser(Intent intent);
    }

    /**
     * Called for ACTION_CHAT_MEDIA_DATA_ACTION with the broadcast intent.
     */
    public interface ChatMediaDataListener extends Listener
    {
        void onChatMediaData(Intent intent);
    }

    /**
     * Called for ACTION_CLEAT_CHAT_LIST_UNREAD with the broadcast intent; the sender must use that
     * exact action string.
     */
    public interface ClearChatListUnreadListener extends Listener
    {
        void onClearChatListUnread(Intent intent);
    }

    /**
     * Called for ACTION_EDIT_AI_BRIEF_SUCCESS without data.
     */
    public interface EditAiBriefListener extends Listener
    {
        void onEditAiBriefSuccess();
    }

    /**
     * Called for ACTION_EDIT_FEED_SUCCESS without data.
     */
    public interface EditFeedListener extends Listener
    {
        void onEditFeed();
    }

    /**
     * Called for ACTION_FEED_ADD_REPLY_SUCCESS with the broadcast intent.
     */
    public interface FeedAddReplyListener extends Listener
    {
        void onFeedAddReply(Intent intent);
    }

    /**
     * Called for ACTION_FEED_DELETE_SUCCESS with the broadcast intent.
     */
    public interface FeedDeleteListener extends Listener
    {
        void onFeedDelete(Intent intent);
    }

    /**
     * Called for ACTION_FEED_DELETE_REPLY_SUCCESS with the broadcast intent.
     */
    public interface FeedDeleteReplyListener extends Listener
    {
        void onFeedDeleteReply(Intent intent);
    }

    /**
     * Called for ACTION_FEED_LIKE_SUCCESS with the broadcast intent.
     */
    public interface FeedLikeListener extends Listener
    {
        void onFeedLike(Intent intent);
    }

    /**
     * Called for ACTION_FEED_PRIVACY_SETTING_SUCCESS with the broadcast intent.
     */
    public interface FeedPrivacyListener extends Listener
    {
        void onFeedPrivacyChanged(Intent intent);
    }

    /**
     * Called for ACTION_HEART_BEAT with the entity taken from the OUTPUT_HEART_BEAT_DATA_ENTITY
     * extra, which is null when the intent lacks that extra.
     */
    public interface HeartBeatListener extends Listener
    {
        void onHeartBeat(HeartBeatEntity heartBeatEntity);
    }

    /**
     * Called for ACTION_HOME_TO_PAGE with the broadcast intent.
     */
    public interface HomeToPageListener extends Listener
    {
        void onHomeToPage(Intent intent);
    }

    /**
     * Called for ACTION_HOST_CHANGE without data.
     */
    public interface HostChangeListener extends Listener
    {
        void onHostChange();
    }

    /**
     * Called for ACTION_INIT_TASK without data.
     */
    public interface InitTaskListener extends Listener
    {
        void onInitTask();
    }

    /**
     * Called for ACTION_INIT_TASK_SUCCESS without data.
     */
    public interface InitTaskSuccessListener extends Listener
    {
        void onInitTaskSuccess();
    }

    /**
     * Called for ACTION_INSERT_CUSTOM_MESSAGE_SUCCESS with the broadcast intent.
     */
    public interface InsertCustomMessageListener extends Listener
    {
        void onInsertCustomMessage(Intent intent);
    }

    /**
     * Called for ACTION_LIKE_DISLIKE with the broadcast intent.
     */
    public interface LikeDislikeListener extends Listener
    {
        void onLikeDislike(Intent intent);
    }

    /**
     * Called for ACTION_LIKE_TO_PAGE with the broadcast intent.
     */
    public interface LikeToPageListener extends Listener
    {
        void onLikeToPage(Intent intent);
    }

    /**
     * Called for ACTION_LOGIN_SUCCESS without data.
     */
    public interface LoginSuccessListener extends Listener
    {
        void onLoginSuccess();
    }

    /**
     * Called for ACTION_LOGOUT_SUCCESS without data.
     */
    public interface LogoutListener extends Listener
    {
        void onLogout();
    }

    /**
     * Called for ACTION_MOBILE_AUTH_FAIL without data.
     */
    public interface MobileAuthFailListener extends Listener
    {
        void onMobileAuthFail();
    }

    /**
     * Called for ACTION_MOBILE_LOGIN_AUTH_SUCCESS without data.
     */
    public interface MobileLoginAuthSuccessListener extends Listener
    {
        void onMobileLoginAuthSuccess();
    }

    /**
     * Called for ACTION_NETWORK_CHANGE without data.
     */
    public interface NetworkChangeListener extends Listener
    {
        void onNetworkChange();
    }

    /**
     * Called for ACTION_NEXT_PROFILE with the broadcast intent.
     */
    public interface NextProfileListener extends Listener
    {
        void onNextProfile(Intent intent);
    }

    /**
     * Called for ACTION_PHOTO_AUTH_CAMERA_CAPTURE_FINISH with the broadcast intent.
     */
    public interface PhotoCaptureFinishListener extends Listener
    {
        void onPhotoCaptureFinish(Intent intent);
    }

    /**
     * Called for ACTION_PRIVATE_PHOTO_SEND_SUCCESS with the broadcast intent.
     */
    public interface PrivatePhotoSentListener extends Listener
    {
        void onPrivatePhotoSent(Intent intent);
    }

    /**
     * Called for ACTION_PURCHASES_SUCCESS without data.
     */
    public interface PurchasesListener extends Listener
    {
        void onPurchases();
    }

    /** The older screens' listener of a finished purchase (the same event as PurchasesListener). */
    public interface ActionPurchaseSuccessListener extends Listener
    {
        /**
         * An object implementing both this and PurchasesListener gets both calls for one
         * broadcast, onPurchases first.
         */
        void onActionPurchaseSuccess();
    }

    /** The older lists' listener of the heartbeat (the same event as HeartBeatListener). */
    public interface ActionHeartBeatListener extends Listener
    {
        /**
         * An object implementing both heartbeat interfaces gets onHeartBeat first, then this call.
         */
        void onActionHeartBeat(HeartBeatEntity heartBeatEntity);
    }

    /**
     * Called for ACTION_PUSH_GOOD_BAD with the broadcast intent.
     */
    public interface PushGoodBadListener extends Listener
    {
        void onPushGoodBad(Intent intent);
    }

    /**
     * Called for ACTION_REFRESH_ALL_DATA without data.
     */
    public interface RefreshAllDataListener extends Listener
    {
        void onRefreshAllData();
    }

    /**
     * Called for ACTION_REFRESH_CHAT_LIST without data.
     */
    public interface RefreshChatListListener extends Listener
    {
        void onRefreshChatList();
    }

    /**
     * Called for ACTION_REFRESH_SEARCH_DATA without data.
     */
    public interface RefreshSearchDataListener extends Listener
    {
        void onRefreshSearchData();
    }

    /**
     * Called for ACTION_REMOVE_CUSTOM_MESSAGE_SUCCESS with the broadcast intent.
     */
    public interface RemoveCustomMessageListener extends Listener
    {
        void onRemoveCustomMessage(Intent intent);
    }

    /**
     * Called for ACTION_SET_AUDIO_SUCCESS with the broadcast intent.
     */
    public interface SetAudioListener extends Listener
    {
        void onSetAudio(Intent intent);
    }

    /**
     * Called for ACTION_SHOW_FILE_STATUS_CHANGE without data.
     */
    public interface ShowFileStatusListener extends Listener
    {
        void onShowFileStatusChange();
    }

    /**
     * Called for ACTION_STORY_DELETE_SUCCESS with the broadcast intent.
     */
    public interface StoryDeleteListener extends Listener
    {
        void onStoryDelete(Intent intent);
    }

    /**
     * Called for ACTION_STORY_LIKE_SUCCESS with the broadcast intent.
     */
    public interface StoryLikeListener extends Listener
    {
        void onStoryLike(Intent intent);
    }

    /**
     * Called for ACTION_STORY_SEND_MESSAGE with the broadcast intent.
     */
    public interface StorySendMessageListener extends Listener
    {
        void onStorySendMessage(Intent intent);
    }

    /**
     * Called for ACTION_STORY_WATCH_SUCCESS with the broadcast intent.
     */
    public interface StoryWatchListener extends Listener
    {
        void onStoryWatch(Intent intent);
    }

    /**
     * Called for ACTION_UNBLOCK_USER_SUCCESS with the broadcast intent.
     */
    public interface UnblockUserListener extends Listener
    {
        void onUnblockUser(Intent intent);
    }

    /**
     * Called for ACTION_UPDATE_CHAT_TOPIC_ITEMS with the broadcast intent.
     */
    public interface UpdateChatTopicListener extends Listener
    {
        void onUpdateChatTopic(Intent intent);
    }

    /**
     * Called for ACTION_UPLOAD_LOOP_SUCCESS with the broadcast intent.
     */
    public interface UploadLoopListener extends Listener
    {
        void onUploadLoop(Intent intent);
    }

    /**
     * Serves two actions: ACTION_UPDATE_SINGLE_CHOICE_ITEM calls onUpdateSingleChoice and
     * ACTION_CLICK_EXTRA_CONTENT calls onClickExtraContent, so an implementer must handle both
     * even if it needs only one.
     */
    public interface ChoiceAndExtraContentListener extends Listener
    {
        void onUpdateSingleChoice(Intent intent);

        void onClickExtraContent(Intent intent);
    }

    /**
     * Held for the life of the process, so each listener stays referenced until removeListener
     * drops it. The element type is raw, which is why every notify method filters with instanceof.
     * The copy-on-write list iterates over a snapshot, so a callback that adds or removes
     * listeners mid-loop raises no ConcurrentModificationException and the change applies from the
     * next notify loop. It keeps insertion order, so callbacks run in the order listeners were
     * added.
     */
    private final static List listeners = new CopyOnWriteArrayList();
    /**
     * Calls each registered MobileAuthFailListener in registration order, synchronously on the
     * thread running onReceive; listeners of other types are skipped.
     */
    private void notifyMobileAuthFail()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof MobileAuthFailListener mobileAuthFailListener)
            {
                mobileAuthFailListener.onMobileAuthFail();
            }
        }
    }

    private void notifyMobileLoginAuthSuccess()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof MobileLoginAuthSuccessListener mobileLoginAuthSuccessListener)
            {
                mobileLoginAuthSuccessListener.onMobileLoginAuthSuccess();
            }
        }
    }

    private void notifyNetworkChange()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof NetworkChangeListener networkChangeListener)
            {
                networkChangeListener.onNetworkChange();
            }
        }
    }

    private void notifyNextProfile(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof NextProfileListener nextProfileListener)
            {
                nextProfileListener.onNextProfile(intent);
            }
        }
    }

    /**
     * Reads the message entity stored under SERIALIZABLE_MESSAGE_DATA_ENTITY. Only when the entity
     * exists and StringUtils.isEmpty does not report its report id empty, it starts an
     * FcmClickReportTask for that id through the WebServiceTaskManager singleton, labelled "FCM
     * Report". A missing entity or an empty id sends nothing and raises no error.
     */
    private void sendFcmClickReport(Intent intent)
    {
        FirebaseMessageDataEntity firebaseMessageDataEntity = (FirebaseMessageDataEntity) intent.getSerializableExtra("SERIALIZABLE_MESSAGE_DATA_ENTITY");
        if(firebaseMessageDataEntity != null && !StringUtils.isEmpty(firebaseMessageDataEntity.getReportId()))
        {
            FcmClickReportTask fcmClickReportTask = new FcmClickReportTask(firebaseMessageDataEntity.getReportId());
            WebServiceTaskManager.getInstance().startTask(fcmClickReportTask, "FCM Report");
        }
    }

    /**
     * The same Intent object goes to each PrivatePhotoSentListener in turn, so extras changed by
     * one listener are seen by the listeners called after it.
     */
    private void notifyPrivatePhotoSent(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof PrivatePhotoSentListener)
            {
                ((PrivatePhotoSentListener) listener).onPrivatePhotoSent(intent);
            }
        }
    }

    /**
     * The two checks are separate ifs, not else-if, so one object implementing both purchase
     * interfaces is called twice per broadcast.
     */
    private void notifyPurchases()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof PurchasesListener)
            {
                ((PurchasesListener) listener).onPurchases();
            }
            if(listener instanceof ActionPurchaseSuccessListener)
            {
                ((ActionPurchaseSuccessListener) listener).onActionPurchaseSuccess();
            }
        }
    }

    private void notifyRefreshAllData()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof RefreshAllDataListener refreshAllDataListener)
            {
                refreshAllDataListener.onRefreshAllData();
            }
        }
    }

    private void notifyRefreshChatList()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof RefreshChatListListener refreshChatListListener)
            {
                refreshChatListListener.onRefreshChatList();
            }
        }
    }

    private void notifyRemoveCustomMessage(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof RemoveCustomMessageListener)
            {
                ((RemoveCustomMessageListener) listener).onRemoveCustomMessage(intent);
            }
        }
    }

    private void notifyRefreshSearchData()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof RefreshSearchDataListener refreshSearchDataListener)
            {
                refreshSearchDataListener.onRefreshSearchData();
            }
        }
    }

    private void notifySendCustomMessage()
    {
        // No listener type handles this action
        for(Object listener : listeners)
        {
        }
    }

    private void notifyPhotoCaptureFinish(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof PhotoCaptureFinishListener)
            {
                ((PhotoCaptureFinishListener) listener).onPhotoCaptureFinish(intent);
            }
        }
    }

    private void notifyPushGoodBad(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof PushGoodBadListener)
            {
                ((PushGoodBadListener) listener).onPushGoodBad(intent);
            }
        }
    }

    private void notifySetAudio(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof SetAudioListener)
            {
                ((SetAudioListener) listener).onSetAudio(intent);
            }
        }
    }

    private void notifyAppLockPasswordSuccess()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof AppLockPasswordListener)
            {
                ((AppLockPasswordListener) listener).onAppLockPasswordSuccess();
            }
        }
    }

    private void notifyShowFileStatusChange()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof ShowFileStatusListener)
            {
                ((ShowFileStatusListener) listener).onShowFileStatusChange();
            }
        }
    }

    private void notifyClickExtraContent(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof ChoiceAndExtraContentListener)
            {
                ((ChoiceAndExtraContentListener) listener).onClickExtraContent(intent);
            }
        }
    }

    private void notifyStoryDelete(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof StoryDeleteListener)
            {
                ((StoryDeleteListener) listener).onStoryDelete(intent);
            }
        }
    }

    private void notifyStoryLike(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof StoryLikeListener)
            {
                ((StoryLikeListener) listener).onStoryLike(intent);
            }
        }
    }

    private void notifyStorySendMessage(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof StorySendMessageListener)
            {
                ((StorySendMessageListener) listener).onStorySendMessage(intent);
            }
        }
    }

    private void notifyStoryWatch(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof StoryWatchListener)
            {
                ((StoryWatchListener) listener).onStoryWatch(intent);
            }
        }
    }

    private void notifyUnblockUser(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof UnblockUserListener)
            {
                ((UnblockUserListener) listener).onUnblockUser(intent);
            }
        }
    }

    private void notifyUpdateChatTopic(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof UpdateChatTopicListener)
            {
                ((UpdateChatTopicListener) listener).onUpdateChatTopic(intent);
            }
        }
    }

    private void notifyUpdateSingleChoice(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof ChoiceAndExtraContentListener)
            {
                ((ChoiceAndExtraContentListener) listener).onUpdateSingleChoice(intent);
            }
        }
    }

    private void notifyUploadLoop(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof UploadLoopListener)
            {
                ((UploadLoopListener) listener).onUploadLoop(intent);
            }
        }
    }

    private void notifyFeedDeleteReply(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof FeedDeleteReplyListener)
            {
                ((FeedDeleteReplyListener) listener).onFeedDeleteReply(intent);
            }
        }
    }

    /**
     * Appends the listener unless an equal one is already in the list, so repeated registration
     * still gives one callback per event. For example, add(A), add(B), add(A) leaves [A, B]. The
     * empty check only skips the contains scan when the list has no entries yet.
     */
    public static void addListener(Listener listener)
    {
        boolean isSet = !listeners.isEmpty();
        if(isSet)
        {
            isSet = listeners.contains(listener);
        }
        if(!isSet)
        {
            listeners.add(listener);
        }
    }

    private void notifyAddFeed()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof AddFeedListener)
            {
                ((AddFeedListener) listener).onAddFeedSuccess();
            }
        }
    }

    /**
     * Removes the entry equal to the given listener. A listener that was never added, or an empty
     * list, leaves the list unchanged. Without this call the static list keeps the listener
     * referenced, and it keeps receiving callbacks.
     */
    public static void removeListener(Listener listener)
    {
        if(!listeners.isEmpty())
        {
            listeners.remove(listener);
        }
    }

    /** The older screens' name of addListener. */
    public static void registerListener(Listener listener)
    {
        addListener(listener);
    }

    /** The older screens' name of removeListener. */
    public static void unregisterListener(Listener listener)
    {
        removeListener(listener);
    }

    private void notifyFeedAddReply(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof FeedAddReplyListener)
            {
                ((FeedAddReplyListener) listener).onFeedAddReply(intent);
            }
        }
    }

    private void notifyAddStory(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof AddStoryListener)
            {
                ((AddStoryListener) listener).onAddStory(intent);
            }
        }
    }

    private void notifyAgreeDating(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof AgreeDatingListener)
            {
                ((AgreeDatingListener) listener).onAgreeDating(intent);
            }
        }
    }

    private void notifyAppLockPasswordFail()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof AppLockFailListener)
            {
                ((AppLockFailListener) listener).onAppLockPasswordFail();
            }
        }
    }

    private void notifyBadgeChange()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof BadgeChangeListener)
            {
                ((BadgeChangeListener) listener).onBadgeChange();
            }
        }
    }

    private void notifyBlockUser(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof BlockUserListener)
            {
                ((BlockUserListener) listener).onBlockUser(intent);
            }
        }
    }

    private void notifyChatMediaData(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof ChatMediaDataListener)
            {
                ((ChatMediaDataListener) listener).onChatMediaData(intent);
            }
        }
    }

    private void notifyClearChatListUnread(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof ClearChatListUnreadListener)
            {
                ((ClearChatListUnreadListener) listener).onClearChatListUnread(intent);
            }
        }
    }

    private void notifyDeleteAudioSuccess()
    {
        // No listener type handles this action
        for(Object listener : listeners)
        {
        }
    }

    private void notifyEditAiBrief()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof EditAiBriefListener)
            {
                ((EditAiBriefListener) listener).onEditAiBriefSuccess();
            }
        }
    }

    private void notifyEditFeed()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof EditFeedListener)
            {
                ((EditFeedListener) listener).onEditFeed();
            }
        }
    }

    private void notifyFeedDelete(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof FeedDeleteListener)
            {
                ((FeedDeleteListener) listener).onFeedDelete(intent);
            }
        }
    }

    private void notifyFeedLike(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof FeedLikeListener)
            {
                ((FeedLikeListener) listener).onFeedLike(intent);
            }
        }
    }

    private void notifyFeedPrivacy(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof FeedPrivacyListener)
            {
                ((FeedPrivacyListener) listener).onFeedPrivacyChanged(intent);
            }
        }
    }

    /**
     * The extra is read again for each matching listener and cast to HeartBeatEntity; if the
     * intent has no OUTPUT_HEART_BEAT_DATA_ENTITY extra, getSerializableExtra returns null and
     * listeners receive null. The two ifs are independent, so an object implementing both
     * interfaces is called twice.
     */
    private void notifyHeartBeat(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof HeartBeatListener)
            {
                HeartBeatEntity heartBeatEntity = (HeartBeatEntity) intent.getSerializableExtra("OUTPUT_HEART_BEAT_DATA_ENTITY");
                ((HeartBeatListener) listener).onHeartBeat(heartBeatEntity);
            }
            if(listener instanceof ActionHeartBeatListener)
            {
                ((ActionHeartBeatListener) listener).onActionHeartBeat((HeartBeatEntity) intent.getSerializableExtra("OUTPUT_HEART_BEAT_DATA_ENTITY"));
            }
        }
    }

    private void notifyHomeToPage(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof HomeToPageListener)
            {
                ((HomeToPageListener) listener).onHomeToPage(intent);
            }
        }
    }

    private void notifyHostChange()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof HostChangeListener hostChangeListener)
            {
                hostChangeListener.onHostChange();
            }
        }
    }

    private void notifyInitTask()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof InitTaskListener)
            {
                ((InitTaskListener) listener).onInitTask();
            }
        }
    }

    private void notifyInitTaskSuccess()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof InitTaskSuccessListener)
            {
                ((InitTaskSuccessListener) listener).onInitTaskSuccess();
            }
        }
    }

    private void notifyInsertCustomMessage(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof InsertCustomMessageListener)
            {
                ((InsertCustomMessageListener) listener).onInsertCustomMessage(intent);
            }
        }
    }

    private void notifyLikeDislike(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof LikeDislikeListener)
            {
                ((LikeDislikeListener) listener).onLikeDislike(intent);
            }
        }
    }

    private void notifyLikeToPage(Intent intent)
    {
        for(Object listener : listeners)
        {
            if(listener instanceof LikeToPageListener)
            {
                ((LikeToPageListener) listener).onLikeToPage(intent);
            }
        }
    }

    private void notifyLoginSuccess()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof LoginSuccessListener)
            {
                ((LoginSuccessListener) listener).onLoginSuccess();
            }
        }
    }

    private void notifyLogout()
    {
        for(Object listener : listeners)
        {
            if(listener instanceof LogoutListener)
            {
                ((LogoutListener) listener).onLogout();
            }
        }
    }

    /**
     * Listeners are called synchronously, so every callback finishes before onReceive returns; a
     * slow callback delays the remaining listeners and the receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Needed because a switch on a null String throws NullPointerException; an intent without
        // an action is ignored.
        if(intent == null || intent.getAction() == null)
        {
            return;
        }
        // Actions are compared with String.equals, so a sender must use exactly these strings; any
        // other action falls to default and is dropped.
        switch(intent.getAction())
        {
            case "ACTION_HOME_TO_PAGE":
            {
                notifyHomeToPage(intent);
            }
            break;
            case "ACTION_MOBILE_AUTH_FAIL":
            {
                notifyMobileAuthFail();
            }
            break;
            case "ACTION_ADD_FEED_SUCCESS":
            {
                notifyAddFeed();
            }
            break;
            case "ACTION_ADD_STORY":
            {
                notifyAddStory(intent);
            }
            break;
            case "ACTION_AGREE_DATING_SUCCESS":
            {
                notifyAgreeDating(intent);
            }
            break;
            case "ACTION_APP_LOCK_PASSWORD_FAIL":
            {
                notifyAppLockPasswordFail();
            }
            break;
            case "ACTION_BADGE_CHANGE":
            {
                notifyBadgeChange();
            }
            break;
            case "ACTION_BLOCK_USER_SUCCESS":
            {
                notifyBlockUser(intent);
            }
            break;
            case "ACTION_CHAT_MEDIA_DATA_ACTION":
            {
                notifyChatMediaData(intent);
            }
            break;
            case "ACTION_CLEAT_CHAT_LIST_UNREAD":
            {
                notifyClearChatListUnread(intent);
            }
            break;
            case "ACTION_DELETE_AUDIO_SUCCESS":
            {
                notifyDeleteAudioSuccess();
            }
            break;
            case "ACTION_EDIT_AI_BRIEF_SUCCESS":
            {
                notifyEditAiBrief();
            }
            break;
            case "ACTION_EDIT_FEED_SUCCESS":
            {
                notifyEditFeed();
            }
            break;
            case "ACTION_FEED_DELETE_SUCCESS":
            {
                notifyFeedDelete(intent);
            }
            break;
            case "ACTION_FEED_LIKE_SUCCESS":
            {
                notifyFeedLike(intent);
            }
            break;
            case "ACTION_FEED_PRIVACY_SETTING_SUCCESS":
            {
                notifyFeedPrivacy(intent);
            }
            break;
            // Heartbeat is the only action whose listeners get a decoded extra rather than the
            // intent.
            case "ACTION_HEART_BEAT":
            {
                notifyHeartBeat(intent);
            }
            break;
            case "ACTION_HOST_CHANGE":
            {
                notifyHostChange();
            }
            break;
            case "ACTION_INIT_TASK":
            {
                notifyInitTask();
            }
            break;
            case "ACTION_INIT_TASK_SUCCESS":
            {
                notifyInitTaskSuccess();
            }
            break;
            case "ACTION_INSERT_CUSTOM_MESSAGE_SUCCESS":
            {
                notifyInsertCustomMessage(intent);
            }
            break;
            case "ACTION_LIKE_DISLIKE":
            {
                notifyLikeDislike(intent);
            }
            break;
            case "ACTION_LIKE_TO_PAGE":
            {
                notifyLikeToPage(intent);
            }
            break;
            case "ACTION_LOGIN_SUCCESS":
            {
                notifyLoginSuccess();
            }
            break;
            case "ACTION_LOGOUT_SUCCESS":
            {
                notifyLogout();
            }
            break;
            case "ACTION_MOBILE_LOGIN_AUTH_SUCCESS":
            {
                notifyMobileLoginAuthSuccess();
            }
            break;
            case "ACTION_NETWORK_CHANGE":
            {
                notifyNetworkChange();
            }
            break;
            case "ACTION_NEXT_PROFILE":
            {
                notifyNextProfile(intent);
            }
            break;
            // This action reports the click to the server only; no listener is told about it.
            case "ACTION_NOTIFICATION":
            {
                sendFcmClickReport(intent);
            }
            break;
            case "ACTION_PHOTO_AUTH_CAMERA_CAPTURE_FINISH":
            {
                notifyPhotoCaptureFinish(intent);
            }
            break;
            case "ACTION_PRIVATE_PHOTO_SEND_SUCCESS":
            {
                notifyPrivatePhotoSent(intent);
            }
            break;
            // Reaches both PurchasesListener and ActionPurchaseSuccessListener implementers.
            case "ACTION_PURCHASES_SUCCESS":
            {
                notifyPurchases();
            }
            break;
            case "ACTION_PUSH_GOOD_BAD":
            {
                notifyPushGoodBad(intent);
            }
            break;
            case "ACTION_REFRESH_ALL_DATA":
            {
                notifyRefreshAllData();
            }
            break;
            case "ACTION_REFRESH_CHAT_LIST":
            {
                notifyRefreshChatList();
            }
            break;
            case "ACTION_REFRESH_SEARCH_DATA":
            {
                notifyRefreshSearchData();
            }
            break;
            case "ACTION_REMOVE_CUSTOM_MESSAGE_SUCCESS":
            {
                notifyRemoveCustomMessage(intent);
            }
            break;
            case "ACTION_SEND_CUSTOM_MESSAGE_SUCCESS":
            {
                notifySendCustomMessage();
            }
            break;
            case "ACTION_SETTING_APP_LOCK_PASSWORD_SUCCESS":
            {
                notifyAppLockPasswordSuccess();
            }
            break;
            case "ACTION_SET_AUDIO_SUCCESS":
            {
                notifySetAudio(intent);
            }
            break;
            case "ACTION_SHOW_FILE_STATUS_CHANGE":
            {
                notifyShowFileStatusChange();
            }
            break;
            case "ACTION_STORY_DELETE_SUCCESS":
            {
                notifyStoryDelete(intent);
            }
            break;
            case "ACTION_STORY_LIKE_SUCCESS":
            {
                notifyStoryLike(intent);
            }
            break;
            case "ACTION_STORY_SEND_MESSAGE":
            {
                notifyStorySendMessage(intent);
            }
            break;
            case "ACTION_STORY_WATCH_SUCCESS":
            {
                notifyStoryWatch(intent);
            }
            break;
            case "ACTION_UNBLOCK_USER_SUCCESS":
            {
                notifyUnblockUser(intent);
            }
            break;
            case "ACTION_UPDATE_CHAT_TOPIC_ITEMS":
            {
                notifyUpdateChatTopic(intent);
            }
            break;
            // This action and ACTION_CLICK_EXTRA_CONTENT both go to ChoiceAndExtraContentListener,
            // but through different methods.
            case "ACTION_UPDATE_SINGLE_CHOICE_ITEM":
            {
                notifyUpdateSingleChoice(intent);
            }
            break;
            case "ACTION_UPLOAD_LOOP_SUCCESS":
            {
                notifyUploadLoop(intent);
            }
            break;
            case "ACTION_CLICK_EXTRA_CONTENT":
            {
                notifyClickExtraContent(intent);
            }
            break;
            case "ACTION_FEED_ADD_REPLY_SUCCESS":
            {
                notifyFeedAddReply(intent);
            }
            break;
            case "ACTION_FEED_DELETE_REPLY_SUCCESS":
            {
                notifyFeedDeleteReply(intent);
            }
            break;
            default:
                break;
        }
    }
}
