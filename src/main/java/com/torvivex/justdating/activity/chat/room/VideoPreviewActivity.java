/*
 * Builds an ExoPlayer in onCreate after reading the intent, attaches it to the binding's player
 * view and starts playback at once. The activity lifecycle drives the player: onPause pauses it,
 * onResume resumes it, and onDestroy stops and releases it and clears the field. The null checks
 * cover any call after release. The toolbar's navigation button closes the screen.
 */
package com.torvivex.justdating.activity.chat.room;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.binding2.ActivityVideoPreviewBinding;

/**
 * Plays the video passed as the intent's data URI. The "BOOLEAN_IS_LIMITED" extra closes the screen
 * when the video ends and secures the window.
 */
public class VideoPreviewActivity extends BaseActivity {

    private Uri videoUri;
    private ExoPlayer player;
    private boolean limited;
    private ActivityVideoPreviewBinding binding;

    private void setupViews() {
        setupToolbar();
        setupPlayer();
    }

    private void setupPlayer() {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        player.setMediaItem(mediaItem);
        // Videos play once; limited ones close the screen when they end.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int i) {
                // With the limited flag set, reaching STATE_ENDED closes the screen instead of
                // leaving the finished video on view.
                if (limited && i == Player.STATE_ENDED) {
                    finish();
                }
            }
        });
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            videoUri = intent.getData();
            limited = intent.getBooleanExtra("BOOLEAN_IS_LIMITED", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init must run before setupViews, because setupPlayer builds the media item from videoUri
        // and the end listener reads limited.
        init();
        if (limited) {
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setupViews();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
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
}
