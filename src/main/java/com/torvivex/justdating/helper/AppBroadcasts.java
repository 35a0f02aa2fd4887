package com.torvivex.justdating.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

/**
 * Every sender targets BroadcastReceiverHelper explicitly by class, so only that receiver gets
 * these intents; the action string is what it switches on, and renaming an action or extra key
 * here breaks the receiving side unless both change together.
 */
public abstract class AppBroadcasts {

  /**
   * Broadcast a request for the next profile.
   *
   * @param context   context
   * @param memberId  the current profile id
   */
  public static void sendNextProfile(Context context, String memberId) {
    // The member id travels as a plain string extra; a null id is put as is and the receiver must
    // cope with it.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_NEXT_PROFILE");
    intent.putExtra("OUTPUT_STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a notification has arrived.
   *
   * @param context   context
   */
  public static void sendNotification(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_NOTIFICATION");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the photo auth camera capture is finished.
   *
   * @param context   context
   * @param imageFile captured file
   */
  public static void sendPhotoCaptureFinish(Context context, File imageFile) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_PHOTO_AUTH_CAMERA_CAPTURE_FINISH");
    // The File goes in as a Serializable extra under a key named as an int path, so the receiver
    // must read it with getSerializableExtra, not getIntExtra.
    intent.putExtra("OUTPUT_INT_MEDIA_PATH", imageFile);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a push good/bad result.
   *
   * @param context   context
   */
  public static void sendPushGoodBad(final Context context, final String memberId, final String photoId,
                                     final int pushType) {
    // The member id and photo id keys match those used by the story and block broadcasts, so one
    // receiver can read them the same way for all.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_PUSH_GOOD_BAD");
    intent.putExtra("STRING_MEMBER_ID", memberId);
    intent.putExtra("STRING_PHOTO_ID", photoId);
    intent.putExtra("INT_PUSH_TYPE", pushType);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the private photo was sent successfully.
   *
   * @param context   context
   */
  public static void sendPrivatePhotoSendSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_PRIVATE_PHOTO_SEND_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a purchase succeeded.
   *
   * @param context   context
   */
  public static void sendPurchaseSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_PURCHASES_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that all data needs refreshing.
   *
   * @param context   context
   */
  public static void sendRefreshAllData(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_REFRESH_ALL_DATA");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the chat list needs refreshing.
   *
   * @param context   context
   */
  public static void sendRefreshChatList(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_REFRESH_CHAT_LIST");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that search data needs refreshing.
   *
   * @param context   context
   */
  public static void sendRefreshSearchData(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_REFRESH_SEARCH_DATA");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a custom message was removed.
   *
   * @param context         context
   * @param customMessageId Custom message id
   */
  public static void sendRemoveCustomMessageSuccess(Context context, String customMessageId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_REMOVE_CUSTOM_MESSAGE_SUCCESS");
    intent.putExtra("OUTPUT_STRING_CUSTOM_MESSAGE_ID", customMessageId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a custom message was sent.
   *
   * @param context   context
   */
  public static void sendCustomMessageSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_SEND_CUSTOM_MESSAGE_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast the recorded audio file path and length.
   *
   * @param context   context
   */
  public static void sendSetAudioSuccess(Context context, String recordedPath, int recordedSec) {
    // Path and length are sent together; the receiver gets the seconds as an int extra and the
    // path as a string.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_SET_AUDIO_SUCCESS");
    intent.putExtra("INTENT_STRING_AUDIO_PATH", recordedPath);
    intent.putExtra("INTENT_INT_AUDIO_SEC", recordedSec);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the app lock password was set.
   *
   * @param context   context
   */
  public static void sendAppLockPasswordSetSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_SETTING_APP_LOCK_PASSWORD_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast action show file/photo status change.
   *
   * @param context   context
   */
  public static void sendShowFileStatusChange(final Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_SHOW_FILE_STATUS_CHANGE");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast action click extra content.
   *
   * @param context   context
   * @param tagIndex  tag index
   */
  public static void sendClickExtraContent(final Context context, int tagIndex) {
    // The tag index tells the receiver which extra content entry was clicked; the same key is
    // reused by the single choice broadcast.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_CLICK_EXTRA_CONTENT");
    intent.putExtra("OUTPUT_INT_TAG_INDEX", tagIndex);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a story was deleted.
   *
   * @param context   context
   */
  public static void sendStoryDeleteSuccess(final Context context, final String storyId,
                                            final String memberId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_STORY_DELETE_SUCCESS");
    intent.putExtra("STRING_STORY_ID", storyId);
    intent.putExtra("STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a story was liked.
   *
   * @param context   context
   */
  public static void sendStoryLikeSuccess(final Context context, final String storyId,
                                          final String memberId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_STORY_LIKE_SUCCESS");
    intent.putExtra("STRING_STORY_ID", storyId);
    intent.putExtra("STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a message sent from a story.
   *
   * @param context   context
   */
  public static void sendStorySendMessage(final Context context, String message) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_STORY_SEND_MESSAGE");
    intent.putExtra("STRING_MESSAGE", message);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a story was watched.
   *
   * @param context   context
   */
  public static void sendStoryWatchSuccess(final Context context, final String memberId,
                                           final String storyId) {
    // Member id is put before story id here, unlike the delete and like senders; order of putExtra
    // calls does not matter to the receiver.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_STORY_WATCH_SUCCESS");
    intent.putExtra("STRING_MEMBER_ID", memberId);
    intent.putExtra("STRING_STORY_ID", storyId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a user was unblocked.
   *
   * @param context   context
   */
  public static void sendUnblockUserSuccess(Context context, String memberId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_UNBLOCK_USER_SUCCESS");
    intent.putExtra("STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast the chat topic items as JSON.
   *
   * @param context   context
   */
  public static void sendUpdateChatTopicItems(Context context, List items) {
    // The raw list is flattened to a JSON string so items of any element type can cross the
    // broadcast without being Parcelable; the receiver must parse it back with a matching type.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_UPDATE_CHAT_TOPIC_ITEMS");
    intent.putExtra("OUTPUT_STRING_CHAT_TOPIC_ITEM_JSON",
              new Gson().toJson(items));
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast the checked index of a single choice item.
   *
   * @param context   context
   */
  public static void sendUpdateSingleChoiceItem(Context context, int tagIndex, int checkedIndex) {
    // Both indexes go as ints; the receiver pairs the tag index with the checked index to know
    // which list changed.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_UPDATE_SINGLE_CHOICE_ITEM");
    intent.putExtra("OUTPUT_INT_TAG_INDEX", tagIndex);
    intent.putExtra("OUTPUT_INT_CHECKED_INDEX", checkedIndex);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a loop video was uploaded.
   *
   * @param context context
   * @param videoType video type
   * @param videoResponseEntityJson   Json format of the video response
   */
  public static void sendUploadLoopSuccess(Context context, int videoType, String videoResponseEntityJson) {
    // The video type is an int even though its key says string, so the receiver must read it with
    // getIntExtra.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_UPLOAD_LOOP_SUCCESS");
    intent.putExtra("OUTPUT_STRING_VIDEO_TYPE", videoType);
    intent.putExtra("OUTPUT_STRING_JSON_VIDEO_RESPONSE", videoResponseEntityJson);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed was added.
   *
   * @param context context
   */
  public static void sendAddFeedSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_ADD_FEED_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a story was added.
   *
   * @param context   context
   */
  public static void sendAddStory(final Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_ADD_STORY");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a dating request was agreed.
   *
   * @param context   context
   * @param memberId  member id
   */
  public static void sendAgreeDatingSuccess(final Context context, String memberId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_AGREE_DATING_SUCCESS");
    intent.putExtra("OUTPUT_STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the app lock password is not correct.
   *
   * @param context       context
   */
  public static void sendAppLockPasswordFail(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_APP_LOCK_PASSWORD_FAIL");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a user was blocked.
   *
   * @param context       context
   */
  public static void sendBlockUserSuccess(final Context context, String memberId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_BLOCK_USER_SUCCESS");
    intent.putExtra("STRING_MEMBER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast chat media data.
   *
   * @param context           context
   * @param outputUri         the result uri
   * @param coverUrl          thumbnail cover url
   * @param videoSrc          video source
   * @param previewType       preview type
   * @param sendOption        send option
   */
  public static void sendChatMediaData(Context context, Uri outputUri, String coverUrl,
                                int videoSrc, int previewType, int sendOption) {
    // The media uri rides as the intent data, not as an extra, so the receiver reads it with
    // getData.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_CHAT_MEDIA_DATA_ACTION");
    intent.setData(outputUri);
    intent.putExtra("INT_PREVIEW_TYPE", previewType);
    intent.putExtra("STRING_COVER_URL", coverUrl);
    intent.putExtra("INT_VIDEO_SRC", videoSrc);
    intent.putExtra("INT_SEND_OPTION", sendOption);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a request to clear the chat list unread count.
   *
   * @param context       context
   * @param memberId      input member id
   */
  public static void sendClearChatListUnread(final Context context, String memberId) {
    // The key reads as an input user id while the value is a member id; receivers must use this
    // exact key.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_CLEAT_CHAT_LIST_UNREAD");
    intent.putExtra("INPUT_STRING_USER_ID", memberId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the AI brief was edited.
   *
   * @param context           context
   */
  public static void sendEditAiBriefSuccess(final Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_EDIT_AI_BRIEF_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed was edited.
   *
   * @param context context
   */
  public static void sendEditFeedSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_EDIT_FEED_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed reply was added.
   *
   * @param context       context
   */
  public static void sendFeedAddReplySuccess(final Context context, final String feedId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_FEED_ADD_REPLY_SUCCESS");
    intent.putExtra("STRING_FEED_ID", feedId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed reply was deleted.
   *
   * @param context       context
   */
  public static void sendFeedDeleteReplySuccess(final Context context, final String feedId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_FEED_DELETE_REPLY_SUCCESS");
    intent.putExtra("STRING_FEED_ID", feedId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed was deleted.
   *
   * @param context       context
   */
  public static void sendFeedDeleteSuccess(final Context context, final String feedId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_FEED_DELETE_SUCCESS");
    intent.putExtra("STRING_FEED_ID", feedId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a feed was liked.
   *
   * @param context       context
   */
  public static void sendFeedLikeSuccess(final Context context, final String feedId) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_FEED_LIKE_SUCCESS");
    intent.putExtra("STRING_FEED_ID", feedId);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast the saved feed privacy setting as JSON.
   *
   * @param context       context
   */
  public static void sendFeedPrivacySettingSuccess(final Context context, FeedPrivacyDialogDataEntity entity) {
    // The entity is sent as JSON under its own key so it does not have to be Parcelable.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_FEED_PRIVACY_SETTING_SUCCESS");
    intent.putExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY", new Gson().toJson(entity));
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a received heart beat.
   *
   * @param context           context
   * @param heartBeatDataEntity   heart beat data entity
   */
  public static void sendHeartBeat(Context context, HeartBeatEntity heartBeatDataEntity) {
    // Unlike the other entities, the heart beat entity is put directly, so HeartBeatEntity must be
    // Serializable or Parcelable for putExtra to accept it.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_HEART_BEAT");
    intent.putExtra("OUTPUT_HEART_BEAT_DATA_ENTITY", heartBeatDataEntity);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a request to change the selected home page.
   * When the date page is not shown, indexes from 2 on are shifted down by one.
   *
   * @param context   context
   * @param pageIndex page index
   */
  public static void sendHomeToPage(Context context, int pageIndex) {
    // When the date page is hidden (dateShow 0) the tabs after it move left, so index 3 becomes 2
    // and index 2 becomes 1; indexes 0 and 1 are left as they are.
    if ((UserPreferences.getInstance().getInitEntity().getDateShow() == 0) && (pageIndex >= 2)) {
      pageIndex = pageIndex - 1;
    }

    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_HOME_TO_PAGE");
    intent.putExtra("INT_PAGE_INDEX", pageIndex);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the host changed.
   *
   * @param context    context
   */
  public static void sendHostChange(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_HOST_CHANGE");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a request to run the init task.
   *
   * @param context    context
   */
  public static void sendInitTask(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_INIT_TASK");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the init task succeeded.
   *
   * @param context    context
   */
  public static void sendInitTaskSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_INIT_TASK_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that a custom message was added.
   *
   * @param context                   context
   * @param customMessageItemEntity   item entity
   */
  public static void sendInsertCustomMessageSuccess(Context context, CustomMessageItemEntity customMessageItemEntity) {
    // The entity is serialized to JSON so the receiver can rebuild it with Gson.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_INSERT_CUSTOM_MESSAGE_SUCCESS");
    intent.putExtra("OUTPUT_STRING_JSON_CUSTOM_MESSAGE_ENTITY",
            new Gson().toJson(customMessageItemEntity));
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a like or dislike action.
   *
   * @param context                   context
   * @param cardEntity                card entity
   * @param likeDislikeDataEntity     like dislike data entity
   */
  public static void sendLikeDislike(Context context, CardEntity cardEntity,
                                     LikeDislikeDataEntity likeDislikeDataEntity) {
    // Both entities are sent as separate JSON strings; the receiver needs both keys to rebuild the
    // action.
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_LIKE_DISLIKE");
    intent.putExtra("INPUT_STRING_CARD_ENTITY",
            new Gson().toJson(cardEntity));
    intent.putExtra("INPUT_STRING_LIKE_DISLIKE_ENTITY",
            new Gson().toJson(likeDislikeDataEntity));
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast a request to change the selected like page.
   *
   * @param context    context
   * @param pageIndex  page index
   */
  public static void sendLikeToPage(Context context, int pageIndex) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_LIKE_TO_PAGE");
    intent.putExtra("INT_PAGE_INDEX", pageIndex);
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that login succeeded.
   *
   * @param context    context
   */
  public static void sendLoginSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_LOGIN_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that logout succeeded.
   *
   * @param context    context
   */
  public static void sendLogoutSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_LOGOUT_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that mobile login auth succeeded.
   *
   * @param context       context
   */
  public static void sendMobileLoginAuthSuccess(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_MOBILE_LOGIN_AUTH_SUCCESS");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast that the network changed.
   *
   * @param context    context
   */
  public static void sendNetworkChange(Context context) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_NETWORK_CHANGE");
    context.sendBroadcast(intent);
  }

  /**
   * Broadcast chat media data with the caption typed in the preview ("STRING_CAPTION"); the chat
   * room sends the caption after the media.
   */
  public static void sendChatMediaData(Context context, Uri outputUri, String coverUrl,
                                int videoSrc, int previewType, int sendOption, String caption) {
    Intent intent = new Intent(context, BroadcastReceiverHelper.class);
    intent.setAction("ACTION_CHAT_MEDIA_DATA_ACTION");
    intent.setData(outputUri);
    intent.putExtra("INT_PREVIEW_TYPE", previewType);
    intent.putExtra("STRING_COVER_URL", coverUrl);
    intent.putExtra("INT_VIDEO_SRC", videoSrc);
    intent.putExtra("INT_SEND_OPTION", sendOption);
    intent.putExtra("STRING_CAPTION", caption);
    context.sendBroadcast(intent);
  }
}
