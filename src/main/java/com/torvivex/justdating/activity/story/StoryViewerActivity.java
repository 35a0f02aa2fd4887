/*
 * Plays a sequence of stories, one story per member in storyList, where each story holds several
 * items shown as a photo or played as video, one progress-bar segment per item. The list comes
 * from a JSON extra in the intent or, when that is absent, from a single-story request keyed by
 * story id and member id. Position is kept in storyIndex (member) and itemIndex (item); moving to
 * another member runs prepareStory, then loadStoryItem, then refreshLayout, while onProgressStep
 * runs only the last two. Taps step through items, flings switch members, and the bar's step and
 * finish callbacks advance playback; going past the last member closes the screen. Watch,
 * view-count, like, delete and clear-unread requests run as tasks, and likes, watches and deletes
 * are also broadcast.
 */
package com.torvivex.justdating.activity.story;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import com.facebook.drawee.drawable.ScalingUtils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ReportHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.story.StoryClearUnreadTask;
import com.torvivex.justdating.webservice.task.story.StoryDeleteTask;
import com.torvivex.justdating.webservice.task.story.StoryLikeTask;
import com.torvivex.justdating.webservice.task.story.StoryViewerAddCountTask;
import com.torvivex.justdating.webservice.task.story.StoryViewerSingleTask;
import com.torvivex.justdating.webservice.task.story.StoryWatchTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActivityStoryViewerBinding;

/**
 * Receives its own view clicks, like, delete and single-story task results, and send-message
 * broadcasts, for which it registers in onCreate and unregisters in onDestroy.
 */
public class StoryViewerActivity
        extends BaseActivity
        implements View.OnClickListener,
        StoryLikeTask.StoryLikeTaskListener,
        StoryDeleteTask.StoryDeleteTaskListener,
        BroadcastReceiverHelper.StorySendMessageListener,
        StoryViewerSingleTask.StoryViewerSingleTaskListener
{
    private ActivityStoryViewerBinding binding;

    /**
     * True at start and after each bar reset; onProgressStep ignores the first step callback that
     * follows and clears it.
     */
    private boolean progressReady = true;
    /**
     * Set by setPlaying(false); setPlaying(true) resumes only while this is true.
     */
    private boolean paused;
    private String memberId;
    private String storyId;
    private String photoUrl;
    private String videoUrl;
    private String viewerCount;
    /**
     * Latest text from a send-message broadcast, passed to the send-message screen; null until one
     * arrives.
     */
    private String message;
    private String storyContent;
    /**
     * 1 marks the current item as liked, which selects the like button and blocks further like
     * clicks.
     */
    private int likeType;
    private ExoPlayer player;
    private StoryViewerListFragment viewerListDialog;
    private StoryContentFragment contentDialog;
    /**
     * True between the player's BUFFERING and READY states, during which taps are ignored;
     * setupPlayer also clears it when a photo item stops the player.
     */
    private boolean buffering;
    /**
     * Whether READY has already started the bar for the current video item; setupPlayer clears it
     * before each new media item.
     */
    private boolean videoStarted;
    private GestureDetectorCompat gestureDetector;
    /**
     * Half the screen width in pixels, set in parseIntent; taps left of it step back, taps right
     * of it step forward.
     */
    private int halfWidth;
    /**
     * Index of the current member's story in storyList.
     */
    private int storyIndex;
    /**
     * Index of the current item in currentStory's item list, kept in step with the progress bar.
     */
    private int itemIndex;
    private boolean isOwnStory;
    private StoryItemDataEntity currentStory;
    /**
     * Raw list of StoryItemDataEntity, cast on each read in prepareStory.
     */
    private List storyList;

    @Override
    public void onStorySendMessage(Intent intent) {
        this.message = intent.getStringExtra("STRING_MESSAGE");
    }

    @Override
    protected void onRetryLoad() {
        // Reissues the single-story request with the current storyId and memberId, showing the
        // loading view until the success callback swaps in the content.
        showLoadingView();
        loadStoryViewer();
    }

    @Override
    public void finish() {
        super.finish();

        // Fades out with the same animation pair onCreate uses; the close button, a successful
        // delete, running past the last member and a missing item all end here.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    /**
     * Pauses or resumes the progress bar and the player together. Resuming acts only after a
     * pause, so a second play call, such as the tap handler's after ACTION_UP already resumed,
     * leaves the running bar alone.
     */
    protected void setPlaying(boolean play) {
        if (play) {
            if (this.paused) {
                this.paused = false;
                this.binding.multiProgressBar.pause();
                this.binding.multiProgressBar.resume();
                if (this.player != null) {
                    this.player.setPlayWhenReady(true);
                }
            }
            return;
        }
        this.paused = true;
        this.binding.multiProgressBar.pause();
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.activityStoryViewer_addStoryImageView:
                this.onAddStoryClicked();
                break;
            case R.id.activityStoryViewer_closeImageView:
                this.finish();
                break;
            case R.id.activityStoryViewer_deleteImageView:
                this.showDeleteDialog();
                break;
            case R.id.activityStoryViewer_messageTextView:
                this.onMessageClicked();
                break;
            case R.id.activityStoryViewer_photoFrescoImageView:
                this.onProfileClicked();
                break;
            case R.id.activityStoryViewer_reportImageView:
                this.onReportClicked();
                break;
            case R.id.activityStoryViewer_storyContentMoreTextView:
                this.showStoryContent();
                break;
            case R.id.activityStoryViewer_storyLikeImageView:
                this.onLikeClicked();
                break;
            case R.id.activityStoryViewer_viewerCountTextView:
                this.showViewerList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        this.binding = ActivityStoryViewerBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        initLoadingLayout(R.id.activityStoryViewer_constraintLayout);
        // Registers for send-message broadcasts; onDestroy removes the listener.
        BroadcastReceiverHelper.addListener(this);
        // With a JSON list, parseIntent has already loaded the starting item, so only drawing and
        // the view count remain; without one, the story is fetched and drawn in
        // onStoryViewerSingleTaskSuccess.
        if (this.parseIntent()) {
            // A start position past the list's end has already closed the screen in prepareStory.
            if (this.isFinishing()) {
                return;
            }
            this.refreshLayout();
            this.addViewerCount();
        }
        else {
            showLoadingView();
            this.loadStoryViewer();
        }
        // Set up in both paths; until it exists, onTouchEvent falls back to the default handling.
        this.setupGestureDetector();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BroadcastReceiverHelper.removeListener(this);
        // Frees the shared ExoPlayer and nulls the field; releasePlayer also pauses the bar.
        this.releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first dismisses an open content dialog, then an open viewer list, and only then
        // closes the screen; returning false after finish lets the key's default handling go on,
        // as it does for every other key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.contentDialog != null && this.contentDialog.isVisible()) {
                this.contentDialog.dismiss();
                return true;
            }
            if (this.viewerListDialog != null && this.viewerListDialog.isVisible()) {
                this.viewerListDialog.dismiss();
                return true;
            }
            this.finish();
            return false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen pauses both the bar and the video.
        this.setPlaying(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen event on each resume. While the viewer list is still showing, playback
        // stays paused so the story does not run behind it.
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE));
        if (this.viewerListDialog != null && this.viewerListDialog.isVisible()) {
            return;
        }
        this.setPlaying(true);
    }

    @Override
    public void onStoryDeleteTaskFailed(int errCode, String errMessage) {
        dismissProgressDialog();
        handleTaskFailed(errCode, errMessage);
    }

    @Override
    public void onStoryDeleteTaskNetworkError(ErrorType errType) {
        dismissProgressDialog();
        handleNetworkError(errType, true);
    }

    @Override
    public void onStoryDeleteTaskSuccess(String response) {
        dismissProgressDialog();
        // The broadcast carries the server response and the author's id; the screen then closes.
        AppBroadcasts.sendStoryDeleteSuccess(this, response, this.memberId);
        this.finish();
    }


    @Override
    public void onStoryLikeTaskFailed(int statusCode, String message) {
        handleTaskFailed(statusCode, message);
    }

    @Override
    public void onStoryLikeTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onStoryLikeTaskSuccess(String response) {
        // The button already shows the like, since onLikeClicked set likeType before sending;
        // success only broadcasts the response with the author's id.
        AppBroadcasts.sendStoryLikeSuccess(this, response, this.memberId);
    }

    @Override
    public void onStoryViewerSingleTaskFailed(int code, String message) {
        handleTaskFailed(code, message);
    }


    @Override
    public void onStoryViewerSingleTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onStoryViewerSingleTaskSuccess(StoryItemDataEntity storyItemDataEntity) {

        // The one fetched story goes into a one-entry list, so storyIndex 0 and the same
        // navigation code as the JSON path work on it.
        this.storyList = new ArrayList();
        this.storyList.add(storyItemDataEntity);
        this.currentStory = storyItemDataEntity;
        this.prepareStory();
        // Start at the item whose id was passed in, if it is present. This runs after prepareStory,
        // so its jump to the first unwatched item holds only when the id is not among the items.
        if (storyItemDataEntity.getStoryViewerItemEntityList() != null && !storyItemDataEntity.getStoryViewerItemEntityList().isEmpty()) {
            for (StoryViewerItemEntity item : storyItemDataEntity.getStoryViewerItemEntityList()) {
                if (StringUtils.isSameIgnoreCase(item.getStoryId(), this.storyId)) {
                    this.itemIndex = storyItemDataEntity.getStoryViewerItemEntityList().indexOf(item);
                    break;
                }
            }
        }
        // Content is shown before loadStoryItem, which closes the screen when itemIndex is past
        // the item list; refreshLayout then draws from the fields it filled.
        this.showContentView();
        this.loadStoryItem();
        this.refreshLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every press pauses and every release resumes before the detector sees the event, so
        // holding a finger down holds the story; other actions such as moves go straight to the
        // detector.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
                this.setPlaying(true);
                break;
        }

        if (this.gestureDetector == null) {
            return super.onTouchEvent(event);
        }
        return this.gestureDetector.onTouchEvent(event);
    }

    private void loadStoryViewer() {
        // The isOwnStory value worked out in parseIntent goes with the request; results arrive in
        // the StoryViewerSingleTask callbacks.
        StoryViewerSingleTask task = new StoryViewerSingleTask(this, this.storyId, this.memberId, this.isOwnStory);
        this.executeTask(task);
    }

    private void setupCloseButton() {
        this.binding.closeImageView.setOnClickListener(this);
    }


    /**
     * Draws from the fields loadStoryItem filled, so it must run after it. setupPhoto shows the
     * photo before setupPlayer may start a video whose READY hides it, and setupPlayer runs before
     * setupProgressBar because a video item leaves starting the bar to READY.
     */
    private void refreshLayout() {
        this.setupPhoto();
        this.setupPlayer();
        this.setupProgressBar();
        this.setupAvatar();
        this.setupNickname();
        this.setupTime();
        this.setupReportButton();
        this.setupCloseButton();
        this.setupContentText();
        this.setupViewerCount();
        this.setupChatButton();
        this.setupLikeButton();

    }

    private void setupChatButton() {

        // Own stories hide the chat button entirely. For others it turns INVISIBLE, keeping its
        // space, when StringUtils.isMale accepts the viewer's gender and the author's gender
        // matches it ignoring case; the listener is set either way.
        if (this.isOwnStory) {
            this.binding.messageTextView.setVisibility(View.GONE);
        }
        else {
            boolean hide = StringUtils.isMale(UserPreferences.getInstance().getInitEntity().getGender()) && StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getInitEntity().getGender(), this.currentStory.getGender());
            this.binding.messageTextView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
        this.binding.messageTextView.setOnClickListener(this);
    }

    private void setupProgressBar() {
        // Sizes the bar to one step per item and wires its step and finish callbacks; a null item
        // list leaves the bar untouched. Only photo items start the bar here, at itemIndex with 3
        // seconds per step; a video item's bar is started by READY.
        if (this.currentStory.getStoryViewerItemEntityList() != null) {
            binding.multiProgressBar.setProgressStepsCount(this.currentStory.getStoryViewerItemEntityList().size());
            binding.multiProgressBar.setListener(this::onProgressStep);
            binding.multiProgressBar.setFinishListener(this::onStoryFinished);
            if (StringUtils.isEmpty(this.videoUrl)) {
                binding.multiProgressBar.setSingleDisplayTime(3F);
                binding.multiProgressBar.start(this.itemIndex);
            }
        }
    }

    private void setupNickname() {
        binding.nicknameTextView.setText(this.currentStory.getNickname());
    }

    private void setupAvatar() {
        // Avatar taps open the author's profile through onProfileClicked.
        binding.photoFrescoImageView.setOnClickListener(this);

        binding.photoFrescoImageView
                .setRoundAsCircle(true)
                .setPlaceholder(R.drawable.button_transparent_black_circle)
                .setSourceUrl(this.currentStory.getUserPhotoUrl())
                .loadWithController();
    }

    private void setupPlayer() {

        PlayerView playerView = binding.playerView;
        if (StringUtils.isEmpty(videoUrl)) {
            // The player view is hidden for a photo item but the player is kept for later video
            // items.
            playerView.setVisibility(View.GONE);
            // A video before this photo stops, so its sound and a late READY do not carry on under
            // the photo. A stopped player never reports READY, so it is no longer buffering.
            if (this.player != null) {
                this.player.stop();
                this.buffering = false;
            }
        } else {
            playerView.setVisibility(View.VISIBLE);
            // One ExoPlayer is built lazily and reused for every later video item; later calls
            // only swap the media item.
            if (this.player == null) {
                this.player = new ExoPlayer.Builder(this).build();
                this.player.setRepeatMode(Player.REPEAT_MODE_OFF);
                this.player.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        switch (state) {
                            case ExoPlayer.STATE_BUFFERING:
                                StoryViewerActivity.this.buffering = true;
                                break;

                            case ExoPlayer.STATE_READY:
                                StoryViewerActivity.this.buffering = false;
                                StoryViewerActivity.this.binding.storyPhotoFrescoImageView.setVisibility(View.GONE);
                                // For video, the step length comes from the media duration once
                                // the player is READY. getDuration() is in milliseconds and the
                                // bar takes seconds, so a 12500 ms clip gives 12.5. The bar starts
                                // here and not in setupProgressBar, on the item's first READY only:
                                // a READY after a rebuffer leaves the running bar where it is.
                                if (StoryViewerActivity.this.videoStarted) {
                                    break;
                                }
                                StoryViewerActivity.this.videoStarted = true;
                                StoryViewerActivity.this.binding.multiProgressBar.setSingleDisplayTime(StoryViewerActivity.this.player.getDuration() / 1000F);
                                StoryViewerActivity.this.binding.multiProgressBar.start(StoryViewerActivity.this.itemIndex);
                                break;
                        }
                    }
                });
                playerView.setPlayer(this.player);
                playerView.setControllerAutoShow(false);
                playerView.setControllerHideOnTouch(false);
            }
            final MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            // Cleared before the new media so this item's first READY sizes and starts the bar.
            this.videoStarted = false;
            this.player.setMediaItem(mediaItem);
            this.player.prepare();
            this.player.setPlayWhenReady(true);
        }
    }




    private void setupTime() {
        // An empty id returns early and leaves the previous time text in place.
        if (StringUtils.isEmpty(this.storyId)) {
            return;
        }
        // storyId is parsed as a number and divided by 1000000 before formatting, so an id of
        // 5000000000 gives 5000; a non-numeric id makes Long.parseLong throw
        // NumberFormatException.
        binding.postTimeTextView.setText(DateUtils.formatRelativeTime(this, Long.parseLong(this.storyId) / 1000000));
    }

    private void setupReportButton() {
        binding.reportImageView.setVisibility(this.isOwnStory ? View.GONE : View.VISIBLE);
        binding.reportImageView.setOnClickListener(this);
    }

    private void setupContentText() {

        binding.storyContentTextView.setText(this.storyContent);
        // getLineCount is only meaningful after the text has been laid out, so the more-button
        // check is posted to run after the next layout pass.
        this.binding.storyContentTextView.post(this::updateMoreButton);
    }

    private void setupLikeButton() {

        // Own stories hide the like button; likeType 1 shows it selected.
        binding.storyLikeImageView.setVisibility(this.isOwnStory ? View.GONE : View.VISIBLE);
        binding.storyLikeImageView.setSelected(this.likeType == 1);
        binding.storyLikeImageView.setOnClickListener(this);
    }

    private void setupPhoto() {
        // The photo is made visible for every item, video items included; a video's READY hides it
        // again.
        binding.storyPhotoFrescoImageView.setVisibility(View.VISIBLE);
        binding.storyPhotoFrescoImageView.setActualScaleType(ScalingUtils.ScaleType.FIT_CENTER).setSourceUrl(this.photoUrl).loadWithController();
    }

    private void setupViewerCount() {

        // The action text appears only on own stories.
        binding.myStoryActionTextView.setVisibility(this.isOwnStory ? View.VISIBLE : View.GONE);

        binding.viewerCountTextView.setText(this.viewerCount);
        // The count text keeps a fixed left drawable and gets a right drawable only for an own
        // story with unread viewers; showViewerList removes it again.
        binding.viewerCountTextView.setCompoundDrawablesWithIntrinsicBounds(2131231566,
                0,
                this.isOwnStory && this.currentStory.getUnreadCount() > 0 ? 2131231557 : 0,
                0);
        binding.viewerCountTextView.setOnClickListener(this);
        // The delete and add-story buttons get their listeners here too.
        binding.deleteImageView.setOnClickListener(this);
        binding.addStoryImageView.setOnClickListener(this);
    }

    /**
     * With a JSON list, it is parsed with Gson, the start member comes from
     * INT_CURRENT_USER_POSITION (0 by default) and the first item is loaded. It returns true even
     * when prepareStory closed the screen for an out-of-range index, which onCreate checks with
     * isFinishing. Without JSON it only reads the ids, works out isOwnStory against the signed-in
     * member and returns false so onCreate fetches the story.
     */
    private boolean parseIntent() {

        String jsonString = this.getIntent().getStringExtra("STRING_JSON_STORY_ITEM_DATA_ENTITY_LIST");
        if (StringUtils.isEmpty(jsonString)) {
            this.storyId = this.getIntent().getStringExtra("STRING_STORY_ID");
            this.memberId = this.getIntent().getStringExtra("STRING_MEMBER_ID");
            this.isOwnStory = StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), this.memberId);
            return false;
        }

        // Malformed JSON makes Gson throw here.
        this.storyList = new Gson().fromJson(jsonString, new TypeToken<List<StoryItemDataEntity>>(){}.getType());
        this.storyIndex = this.getIntent().getIntExtra("INT_CURRENT_USER_POSITION", 0);
        if (this.prepareStory()) {
            this.loadStoryItem();
        }
        this.halfWidth = DensityUtils.getScreenWidth(this) / 2;
        return true;
    }

    private void onProgressStep(int progressIndex) {

        // progressReady is true at start and after each reset, so the first step callback after
        // either is dropped; whoever reset the bar has already loaded that item.
        if (this.progressReady) {
            this.progressReady = false;
            return;
        }

        // Otherwise the bar is paused, the step's item is loaded and counted, and refreshLayout
        // restarts the bar at the new itemIndex, directly for photos and on READY for video.
        binding.multiProgressBar.pause();
        this.itemIndex = progressIndex;
        this.loadStoryItem();
        this.addViewerCount();
        this.refreshLayout();
    }

    private void releasePlayer() {
        // Stops the bar and frees the player, nulling the field so a later setupPlayer would build
        // a new one.
        binding.multiProgressBar.pause();
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            this.player.stop();
            this.player.release();
            this.player = null;
        }
    }

    private void setupGestureDetector() {
        this.gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // Taps do nothing until a story list exists, as while the single-story fetch is
                // pending.
                if (storyList == null) {
                    return false;
                }
                // Left half of the screen steps back, right half steps forward.
                if (e.getX() < halfWidth) {
                    // While a video buffers, taps on either side are ignored.
                    if (buffering) {
                        return false;
                    }
                    // A back tap on the first item moves to the previous member, starting from
                    // item 0 or its first unwatched item as prepareStory picks; on the first
                    // member it only resumes playback.
                    if (itemIndex == 0) {
                        if (storyIndex > 0) {
                            setPlaying(false);
                            binding.multiProgressBar.pause();
                            binding.multiProgressBar.reset();
                            // Set before the reload so the bar's first step callback after the
                            // reset is skipped.
                            progressReady = true;
                            itemIndex = 0;
                            storyIndex--;
                            if (prepareStory()) {
                                loadStoryItem();
                                addViewerCount();
                                refreshLayout();
                            }
                        }
                        else {
                            setPlaying(true);
                        }
                        return false;
                    }
                    else {
                        // Within a member only the bar is moved back and playback resumed.
                        binding.multiProgressBar.previous();
                        setPlaying(true);
                    }
                }
                else {
                    if (buffering) {
                        return false;
                    }
                    // A forward tap on the last item, for example itemIndex 3 with 4 steps, moves
                    // to the next member; past the last member, prepareStory closes the screen.
                    if (itemIndex == binding.multiProgressBar.getProgressStepsCount() - 1) {
                        setPlaying(false);
                        binding.multiProgressBar.pause();
                        binding.multiProgressBar.reset();
                        progressReady = true;
                        itemIndex = 0;
                        storyIndex++;
                        if (prepareStory()) {
                            loadStoryItem();
                            addViewerCount();
                            refreshLayout();
                        }
                        return false;
                    }
                    else {
                        binding.multiProgressBar.next();
                        setPlaying(true);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1,
                                   MotionEvent e2,
                                   float velocityX,
                                   float velocityY)
            {
                // e1 may be null in onFling; with it or the list missing, the fling is left
                // unhandled.
                if (e1 == null || storyList == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                // Counts only a fling moving more than 100 pixels horizontally at over 100 pixels
                // per second. Right goes to the previous member, or reloads the current one when
                // it is first; left goes to the next, and past the last one prepareStory closes
                // the screen. Any fling reaching here returns true, past the threshold or not.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        if (storyIndex > 0) {
                            storyIndex--;
                        }
                    }
                    else {
                        storyIndex++;
                    }
                    setPlaying(false);
                    binding.multiProgressBar.pause();
                    binding.multiProgressBar.reset();
                    progressReady = true;
                    itemIndex = 0;
                    if (prepareStory()) {
                        loadStoryItem();
                        addViewerCount();
                        refreshLayout();
                    }
                }
                return true;
            }
        });
    }

    private void loadStoryItem() {

        // Copies the item at itemIndex into the fields refreshLayout reads, closing the screen
        // when the list is null, the index is past its end or the item is null.
        List<StoryViewerItemEntity> list = currentStory.getStoryViewerItemEntityList();
        if (list == null || itemIndex >= list.size()) {
            finish();
            return;
        }
        StoryViewerItemEntity st = list.get(itemIndex);
        if (st == null) {
            finish();
            return;
        }
        photoUrl = st.getStoryPhotoItemEntityList().getPhotoUrl();
        videoUrl = st.getStoryVideoUrl();
        storyId = st.getStoryId();
        viewerCount = st.getViewerCount();
        storyContent = st.getStoryContent();
        likeType = st.getStoryLikeType();
        // For another member's story, every item load sends a watch request and a watch broadcast.
        if (!isOwnStory) {
            watchStory(storyId, memberId);
            AppBroadcasts.sendStoryWatchSuccess(this, memberId, storyId);
        }
    }

    private void watchStory(String storyId, String memberId) {
        StoryWatchTask task = new StoryWatchTask(storyId, memberId);
        executeTask(task);
    }
    private boolean prepareStory() {

        // Closes the screen and returns false when the list is null or storyIndex is past its end,
        // so callers skip loading.
        if (this.storyList == null || this.storyIndex >= this.storyList.size()) {
            finish();
            return false;
        }
        currentStory = (StoryItemDataEntity) this.storyList.get(this.storyIndex);
        // When the story's watchedType is 0, itemIndex jumps to its first item with watchedType 0:
        // item types 1,1,0,0 give itemIndex 2. Otherwise, or when no item has type 0, itemIndex
        // keeps what the caller set.
        if (currentStory.getWatchedType() == 0) {
            List<StoryViewerItemEntity> list = currentStory.getStoryViewerItemEntityList();
            if (list != null && !list.isEmpty()) {
                for (StoryViewerItemEntity unwatched : list) {
                    if (unwatched.getWatchedType() == 0) {
                        this.itemIndex = list.indexOf(unwatched);
                        break;
                    }
                }
            }
        }
        // memberId and isOwnStory follow the selected story, so likes, reports and counts address
        // its author.
        memberId = currentStory.getMemberId();
        isOwnStory = StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), memberId);
        return true;
    }

    private void addViewerCount() {
        // Views are counted only on other members' stories, using the storyId from loadStoryItem
        // and memberId from prepareStory.
        if (this.isOwnStory) {
            return;
        }
        StoryViewerAddCountTask task = new StoryViewerAddCountTask(this.storyId, this.memberId);
        executeTask(task);
    }

    private void onStoryFinished() {
        // Runs when the bar completes its last step: moves to the next member's first item, or
        // closes the screen after the last member.
        binding.multiProgressBar.pause();
        binding.multiProgressBar.reset();
        progressReady = true;
        itemIndex = 0;
        storyIndex++;
        if (prepareStory()) {
            loadStoryItem();
            addViewerCount();
            Handler handler = new Handler();
            // refreshLayout runs 50 ms later through a Handler on this thread's looper, not inside
            // the bar's finish callback.
            handler.postDelayed(this::refreshAfterDelay, 50L);
        }
    }

    private void refreshAfterDelay() {
        this.refreshLayout();
    }

    private void updateMoreButton() {
        // The more button shows only for text over 10 lines; otherwise it is hidden and its
        // listener cleared.
        if (binding.storyContentTextView.getLineCount() > 10) {
            binding.storyContentMoreTextView.setVisibility(View.VISIBLE);
            binding.storyContentMoreTextView.setOnClickListener(this);
            return;
        }
        binding.storyContentMoreTextView.setVisibility(View.GONE);
        binding.storyContentMoreTextView.setOnClickListener(null);
    }



    private void onDeleteConfirmed(DialogInterface dialogInterface, int pos) {
        // The progress dialog stays until one of the delete task callbacks dismisses it.
        showProgressDialog("", getString(R.string.justdating_string00001669));
        this.deleteStory();
    }

    private void onDeleteCancelled(DialogInterface dialogInterface, int pos) {
        // Cancelling the delete resumes the paused story.
        this.setPlaying(true);
    }

    private void resumeStory() {
        this.setPlaying(true);
    }

    private void onAddStoryClicked() {
        if (isFastClick()) {
            return;
        }
        // Logs the action, then sends members who are neither VIP nor premium to purchase and
        // everyone else to the camera.
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE, ScreenActionType.STORY_POST));
        if (!UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isPremium()) {
            ActivityNavigator.openPurchaseVip(this, new PurchaseInputDataEntity());
            return;
        }
        ActivityNavigator.openCamera(this);
    }

    private void showDeleteDialog() {
        if (isFastClick()) {
            return;
        }
        this.setPlaying(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by outside taps or back, so playback resumes only through
        // the negative button or ends through a delete that closes the screen.
        builder.setCancelable(false);
        builder.setMessage(R.string.justdating_string00000187);
        builder.setPositiveButton(R.string.justdating_string00000148, this::onDeleteConfirmed);
        builder.setNegativeButton(R.string.justdating_string00000005, this::onDeleteCancelled);
        builder.show();
    }

    private void onMessageClicked() {
        if (isFastClick()) {
            return;
        }
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE, ScreenActionType.STORY_CHAT));

        // Members without VIP or premium are sent to purchase unless the story carries a chat-bar
        // setting.
        if (!UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isPremium() && this.currentStory.getChatBarSettingEntity() == null) {
            ActivityNavigator.openPurchaseVip(this, new PurchaseInputDataEntity());
        }
        else {
            InitEntity entity = UserPreferences.getInstance().getInitEntity();
            // When viewer and author share a gender that StringUtils.isFemale accepts, a viewer
            // whose photo-auth entity exists with authType other than 1 gets a toast and the
            // photo-auth screen; a null entity lets the message through.
            if (StringUtils.isSameIgnoreCase(entity.getGender(), this.currentStory.getGender())) {
                if (StringUtils.isFemale(entity.getGender())) {
                    if (entity.getPhotoAuthStatusEntity() != null && entity.getPhotoAuthStatusEntity().getAuthType() != 1) {
                        Toast.makeText(this, R.string.justdating_string00002085, Toast.LENGTH_SHORT).show();
                        ActivityNavigator.openPhotoAuth(this);
                        return;
                    }
                }
            }
            // The send screen gets the current item and author ids, the stored message text, the
            // item's photo url and whether a chat-bar setting exists.
            ActivityNavigator.openStoryViewerSendMessage(this, this.storyId, this.memberId, this.message, this.photoUrl, this.currentStory.getChatBarSettingEntity() != null);
        }
    }

    private void onProfileClicked() {
        // Own stories open no profile; for others the action is logged and the author's profile
        // opened.
        if (isFastClick() || this.isOwnStory) {
            return;
        }
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE, ScreenActionType.PROFILE, this.memberId));
        ActivityNavigator.openUserProfile(this, this.memberId, FromPageType.FEED_PAGE.getPageType());
    }

    private void onReportClicked() {
        if (isFastClick()) {
            return;
        }
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE, ScreenActionType.REPORT, this.memberId));
        // Playback pauses while the report dialog shows; resumeStory is handed to it as the
        // callback that resumes.
        this.setPlaying(false);
        ReportHelper report = new ReportHelper(this);
        report.showReportDialogWithCancel(this.memberId, ReportHelper.ReportFromWhereType.STORY, this.storyId, this::resumeStory);
    }

    private void showStoryContent() {
        // Opens the full text only when there is any, pausing playback; the back key dismisses it
        // through onKeyDown.
        if (isFastClick() || StringUtils.isEmpty(this.storyContent)) {
            return;
        }
        this.setPlaying(false);
        this.contentDialog = new StoryContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STRING_STORY_CONTENT", this.storyContent);
        this.contentDialog.setArguments(bundle);
        this.contentDialog.show(this.getSupportFragmentManager(), "storyContentFragment");
    }

    private void deleteStory() {
        StoryDeleteTask task = new StoryDeleteTask(this, this.storyId);
        executeTask(task);
    }

    private void showViewerList() {
        // A count of "0" opens nothing. Otherwise playback pauses, the unread count is cleared
        // locally and on the server, the count text loses its right drawable, and the list
        // fragment gets the story id, member id and count; onResume keeps playback paused while it
        // shows.
        if (isFastClick() || StringUtils.isSameIgnoreCase(this.viewerCount, "0")) {
            return;
        }
        this.setPlaying(false);
        this.currentStory.setUnreadCount(0);
        binding.viewerCountTextView.setCompoundDrawablesWithIntrinsicBounds(2131231566, 0, 0, 0);
        executeTask(new StoryClearUnreadTask(this.storyId, this.memberId));
        this.viewerListDialog = new StoryViewerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STRING_STORY_ID", this.storyId);
        bundle.putString("STRING_MEMBER_ID", this.memberId);
        bundle.putString("STRING_VIEWER_COUNT", this.viewerCount);
        this.viewerListDialog.setArguments(bundle);
        this.viewerListDialog.show(this.getSupportFragmentManager(), "storyViewerListFragment");
    }

    private void likeStory() {
        StoryLikeTask task = new StoryLikeTask(this, this.storyId, this.memberId, true);
        executeTask(task);
    }

    private void onLikeClicked() {
        // An already liked item (likeType 1) ignores further clicks. The like shows at once
        // through setupLikeButton, before the request is sent.
        if (isFastClick() || this.likeType == 1) {
            return;
        }
        executeTask(new ScreenEventTask(ScreenType.STORY_ONE, ScreenActionType.STORY_LIKE_HIT));
        this.likeType = 1;
        this.setupLikeButton();
        this.likeStory();
    }
}
