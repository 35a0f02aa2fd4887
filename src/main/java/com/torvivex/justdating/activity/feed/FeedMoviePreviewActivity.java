/*
 * Plays one video, given by URL in the launch intent, in an endless loop with ExoPlayer, with a
 * fade when opening and closing. onCreate reads the URL before building the player, because
 * setupPlayer hands it straight to the media item. The playing flag and the play-icon overlay are
 * kept in step by setPlaying, which taps on the video, onPause and onResume all go through. The
 * player is released in onDestroy and set to null, after which setPlaying only records the flag.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.torvivex.justdating.R;

import app.binding2.ActivityFeedMoviePreviewBinding;

public class FeedMoviePreviewActivity
        extends BaseActivity {
    /**
     * Null when the intent carries no URL extra.
     */
    private String movieUrl;
    /**
     * Requested play state; taps invert it, so its last value decides what the next tap does.
     */
    private boolean playing;
    private ExoPlayer player;

    private ActivityFeedMoviePreviewBinding binding;

    private void bindClickListeners() {
        binding.activityFeedMoviePreviewBackImageView.setOnClickListener(this::onCloseClicked);
    }

    private void initViews() {
        bindClickListeners();
        setupPlayer();
    }

    private void setupPlayer() {
        PlayerView playerView = binding.activityFeedMoviePreviewPlayerView;
        player = new ExoPlayer.Builder(this).build();

        playerView.setPlayer(player);
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(false);

        View videoSurfaceView = playerView.getVideoSurfaceView();

        // Tapping the video toggles play / pause
        if (videoSurfaceView != null) {
            videoSurfaceView.setOnClickListener(this::onVideoClicked);
        }

        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        player.setMediaItem(MediaItem.fromUri(movieUrl));
        player.prepare();
        // Playback begins once preparing finishes; onResume later sets the same value again and
        // hides the play icon.
        player.setPlayWhenReady(true);
    }

    /**
     * The flag is stored even without a player; the icon shows only while paused, e.g. playing
     * false gives VISIBLE and true gives GONE.
     */
    private void setPlaying(boolean playing) {
        this.playing = playing;

        if (player != null) {
            player.setPlayWhenReady(playing);
            binding.activityFeedMoviePreviewVideoPlayImageView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        movieUrl = intent.getStringExtra("INPUT_STRING_FEED_MOVIE_URL");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onVideoClicked(View view) {
        setPlaying(!playing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedMoviePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResume this means coming back to the screen always restarts playback,
        // even if the user had paused it by tapping before leaving.
        setPlaying(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPlaying(true);
    }
}
