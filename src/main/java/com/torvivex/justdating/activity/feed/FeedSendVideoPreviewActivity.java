/*
 * Plays a recorded video file on a loop and lets the user add a caption and post it to the feed.
 * Send uploads the file first and stores the server path it returns, then adds the feed entry with
 * that path and the trimmed caption. Once a path is stored, later sends skip the upload. On
 * success it broadcasts that a feed was added and finishes, and the local file is deleted once the
 * screen is finishing.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.binding2.ActivityFeedSendVideoPreviewBinding;

import com.torvivex.justdating.helper.ErrorHandler;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.AddFeedVideoTask;
import com.torvivex.justdating.webservice.task.feed.UploadFeedVideoTask;
import com.torvivex.justdating.webservice.task.feed.entity.UploadFeedVideoResponseEntity;

import java.io.File;

public class FeedSendVideoPreviewActivity extends BaseActivity
        implements
        UploadFeedVideoTask.UploadVideoResponseListener,
        AddFeedVideoTask.AddFeedVideoTaskListener {

    private ActivityFeedSendVideoPreviewBinding binding;
    private Uri videoUri;    //要上傳的影片路徑
    private String uploadedMoviePath;    //上傳的影片資訊
    private ExoPlayer player;

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The URI's path is later used as a local file path for upload and deletion, so a file
            // URI is expected, like the one the capture screen builds with Uri.fromFile.
            videoUri = intent.getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedSendVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        setupViews();
    }

    private void setupViews() {
        setupNavigationListener();
        setupSendListener();
        setupPlayer();
    }

    private void setupPlayer() {
        player = new ExoPlayer.Builder(this).build();

        binding.playerView.setPlayer(player);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        // With REPEAT_MODE_ALL and play-when-ready, the clip loops from the start until onPause,
        // and onResume plays it again.
        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        // Set the media item to be played.
        player.setMediaItem(mediaItem);

        // Set the repeat mode.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // Prepare the player.
        player.prepare();
        // Start the playback.
        player.setPlayWhenReady(true);
    }

    private void setupSendListener() {
        binding.sendTextView.setOnClickListener(this::onSendClicked);
    }

    private void setupNavigationListener() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void deleteTempFile() {
        File file = new File(videoUri.getPath());
        file.delete();
    }

    private void onSendClicked(View view) {
        hideKeyboard();
        showProgressDialog();
        // After a successful upload followed by a failed post, uploadedMoviePath is kept, so the
        // next send only retries the post and doesn't upload the same file again.
        if (uploadedMoviePath != null) {
            submitFeedVideo();
        } else {
            uploadVideo();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void submitFeedVideo() {
        // The caption is trimmed and may be empty; an empty caption still posts the video.
        String content = binding.editText.getText().toString().trim();
        executeTask(new AddFeedVideoTask(this, uploadedMoviePath, content, 8, 1, 1));
    }

    //----------------- 上傳 ----------------------
    private void uploadVideo() {
        executeTask(new UploadFeedVideoTask(this, new File(videoUri.getPath())));
    }

    //上傳影片成功
    @Override
    public void onUploadVideoResponseSuccess(UploadFeedVideoResponseEntity uploadFeedVideoResponseEntity) {
        // The progress dialog from onSendClicked stays up across both steps and is dismissed only
        // by a post callback or a failure handler.
        uploadedMoviePath = uploadFeedVideoResponseEntity.getMoviePath();
        submitFeedVideo();
    }

    //上傳影片失敗
    @Override
    public void onUploadVideoResponseFailed(int ret, String errorMessage) {
        dismissProgressDialog();
        // Upload and post failures both close the progress dialog before reporting, leaving the
        // screen open for another send.
        ErrorHandler.handleFatalError(this, ret, errorMessage);
    }

    //上傳影片網路錯誤
    @Override
    public void onUploadVideoResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    //------------------- 發布動態 -----------------------
    //發布動態成功
    @Override
    public void onAddFeedVideoTaskSuccess() {
        dismissProgressDialog();
        // 其他通知
        AppBroadcasts.sendAddFeedSuccess(this);
        finish();
    }

    //發布動態失敗
    @Override
    public void onAddFeedVideoTaskFailed(int ret, String errorMsg) {
        dismissProgressDialog();
        ErrorHandler.handleFatalError(this, ret, errorMsg);
    }

    //發布動態網路錯誤
    @Override
    public void onAddFeedVideoTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Playback is only paused here, and the player is kept; it is released once in
            // onDestroy, after which the null field turns these calls into no-ops.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // The temp recording is deleted only when the screen is finishing, sent or not; a screen
        // recreated after a configuration change still has the file to play and upload.
        if (isFinishing()) {
            deleteTempFile();
        }
        super.onDestroy();
    }
}
