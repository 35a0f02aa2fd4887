/*
 * Previews one photo or video from the launching intent and passes it on when the send text is
 * tapped. onCreate reads the Uri and two int extras into fields, then shows either a looping
 * ExoPlayer or a Glide-loaded image. The send click routes by sendPage: page 1 uploads the media
 * and posts a story through chained tasks, page 0 broadcasts the media with its caption, and any
 * other page broadcasts it without one. The player exists only for video and is released in
 * onDestroy.
 */
package com.torvivex.justdating.activity.chat.room;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.helper.AppBroadcasts;

import app.binding2.ActivityChatSendMediaPreviewBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

/**
 * Shows a captured or picked photo ("INT_PREVIEW_TYPE" 0) or video (1) before it is sent. On the chat
 * page ("INT_SEND_PAGE" 0) send broadcasts the media with its caption (AppBroadcasts.sendChatMediaData);
 * the chat room uploads and sends it, and the camera screens close on the same broadcast. The options
 * text marks the media as view-once (send option 1). On the story page (1) it posts a story.
 */
public class ChatSendMediaPreviewActivity extends BaseActivity {

    private ActivityChatSendMediaPreviewBinding binding;
    private ExoPlayer player;
    private Uri mediaUri;
    /**
     * Only 1 selects the video path; 0 and any other value show the photo.
     */
    private int previewType;
    private int sendPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatSendMediaPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaUri = getIntent().getData();
        previewType = getIntent().getIntExtra("INT_PREVIEW_TYPE", 0);
        sendPage = getIntent().getIntExtra("INT_SEND_PAGE", 0);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Only one of the two views stays visible, so the photo view and the player never overlap.
        if (previewType == 1) {
            binding.photoView.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            player = new ExoPlayer.Builder(this).build();
            binding.playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(mediaUri));
            // REPEAT_MODE_ALL loops the single item, and play-when-ready starts it once
            // preparation finishes.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            binding.playerView.setVisibility(View.GONE);
            binding.photoView.setVisibility(View.VISIBLE);
            Glide.with(this).load(mediaUri).into(binding.photoView);
        }
        // The selected flag is the only state kept for the option; send reads it as 1 when
        // selected and 0 otherwise.
        binding.optionsTextView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.sendTextView.setOnClickListener(v -> {
            if (sendPage == 1) {
                sendStory();
                return;
            }
            if (sendPage == 0) {
                sendToChat();
                return;
            }
            // Reached only when sendPage is neither 0 nor 1; this broadcast carries no caption
            // text.
            AppBroadcasts.sendChatMediaData(this, mediaUri, null, sendPage, previewType,
                    binding.optionsTextView.isSelected() ? 1 : 0);
            finish();
        });
    }

    /**
     * Send page 1 (the camera opened from the story row): uploads the photo or video, posts the story
     * with the uploaded path and the text, announces it (AppBroadcasts.sendAddStory closes the camera
     * and reloads the story row) and closes.
     */
    private void sendStory() {
        // When isRequesting() is true the tap is ignored, so a second tap does not start another
        // upload.
        if (isRequesting()) {
            return;
        }
        byte[] media;
        // Reads the whole file into memory for the upload task. On IOException the method returns
        // before the progress dialog is shown, so nothing needs dismissing and no message appears.
        try (java.io.InputStream in = getContentResolver().openInputStream(mediaUri)) {
            media = com.google.common.io.ByteStreams.toByteArray(in);
        } catch (java.io.IOException e) {
            return;
        }
        String text = binding.editText.getText().toString().trim();
        // One listener serves both upload branches. Upload failures are forwarded to it, so every
        // outcome dismisses the dialog and takes the same error handling as a failed story add.
        com.torvivex.justdating.webservice.task.story.StoryAddTask.StoryAddTaskListener added =
                new com.torvivex.justdating.webservice.task.story.StoryAddTask.StoryAddTaskListener() {
            @Override
            public void onStoryAddTaskSucceed() {
                dismissProgressDialog();
                AppBroadcasts.sendAddStory(ChatSendMediaPreviewActivity.this);
                finish();
            }

            @Override
            public void onStoryAddTaskNetworkError(com.torvivex.justdating.webservice.ErrorType errorType) {
                dismissProgressDialog();
                handleNetworkError(errorType, false);
            }

            @Override
            public void onStoryAddTaskFailed(int returnCode, String sysDesc) {
                dismissProgressDialog();
                handleApiError(returnCode, sysDesc);
            }
        };
        // Shown before the upload starts; each success and failure callback below dismisses it.
        showProgressDialog();
        if (previewType == 1) {
            executeTask(new com.torvivex.justdating.webservice.task.feed.UploadFeedVideoTask(
                    new com.torvivex.justdating.webservice.task.feed.UploadFeedVideoTask.UploadVideoResponseListener() {
                @Override
                public void onUploadVideoResponseSuccess(com.torvivex.justdating.webservice.task.feed.entity.UploadFeedVideoResponseEntity entity) {
                    // The story is added only after the upload succeeds, using the image and movie
                    // paths the upload returns.
                    executeTask(new com.torvivex.justdating.webservice.task.story.StoryAddTask(entity.getImgPath(), entity.getMoviePath(), text, -1, added));
                }

                @Override
                public void onUploadVideoResponseFailed(int returnCode, String sysDesc) {
                    added.onStoryAddTaskFailed(returnCode, sysDesc);
                }

                @Override
                public void onUploadVideoResponseNetworkError(com.torvivex.justdating.webservice.ErrorType errorType) {
                    added.onStoryAddTaskNetworkError(errorType);
                }
            }, media));
        } else {
            executeTask(new com.torvivex.justdating.webservice.task.photo.UploadPhotoTask(
                    new com.torvivex.justdating.webservice.task.photo.UploadPhotoTask.UploadPhotoResponseListener() {
                @Override
                public void onUploadPhotoResponseSuccess(com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity entity) {
                    // A photo story has no movie, so an empty string is passed where the video
                    // branch passes the movie path.
                    executeTask(new com.torvivex.justdating.webservice.task.story.StoryAddTask(entity.getImagePath(), "", text, -1, added));
                }

                @Override
                public void onUploadPhotoResponseFailed(int returnCode, String sysDesc) {
                    added.onStoryAddTaskFailed(returnCode, sysDesc);
                }

                @Override
                public void onUploadPhotoResponseNetworkError(com.torvivex.justdating.webservice.ErrorType errorType) {
                    added.onStoryAddTaskNetworkError(errorType);
                }
            }, media));
        }
    }

    /** The chat room (send page 0) uploads the media and sends it, view-once when the option is selected, then the caption. */
    private void sendToChat() {
        // Unlike the fallback broadcast in the send click, this one adds the trimmed caption as
        // its last argument.
        AppBroadcasts.sendChatMediaData(this, mediaUri, null, sendPage, previewType,
                binding.optionsTextView.isSelected() ? 1 : 0, binding.editText.getText().toString().trim());
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is null for photo previews, and it is set to null after release so it cannot
        // be reused.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
