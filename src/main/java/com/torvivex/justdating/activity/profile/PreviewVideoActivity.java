/*
 * Holds one ExoPlayer for the activity's lifetime: built in onCreate, paused and resumed with the
 * activity, and released in onDestroy after being detached from the view. The done click hands the
 * clip file to UploadLoopVideoTask through executeTask and shows the progress dialog until one of
 * the three listener callbacks dismisses it. Only success finishes the screen.
 */
package com.torvivex.justdating.activity.profile;

import app.binding2.ActivityPreviewVideoBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.Gson;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.UploadLoopVideoTask;
import com.torvivex.justdating.webservice.task.profile.entity.UploadLoopVideoResponseEntity;

import java.io.File;

/**
 * Plays the loop clip cut by EditorVideoActivity (a file Uri in INPUT_STRING_VIDEO_PATH, as a
 * Parcelable extra) over and over; done uploads it with UploadLoopVideoTask and broadcasts the
 * result with the video type (AppBroadcasts.sendUploadLoopSuccess), which EditProfileActivity
 * receives in onUploadLoop.
 */
public class PreviewVideoActivity extends BaseActivity implements UploadLoopVideoTask.UploadVideoResponseListener {

    private ActivityPreviewVideoBinding binding;
    private ExoPlayer player;
    private int videoType;
    /**
     * A file Uri whose path is turned back into a File for the upload, which is why onCreate
     * requires both the Uri and its path.
     */
    private Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoType = getIntent().getIntExtra("INPUT_STRING_VIDEO_TYPE", 0);
        videoUri = getIntent().getParcelableExtra("INPUT_STRING_VIDEO_PATH");
        // Without a usable path there is nothing to play or upload, so the screen closes before
        // any player is built, leaving player null for the lifecycle methods below.
        if (videoUri == null || videoUri.getPath() == null) {
            finish();
            return;
        }
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.doneView.setOnClickListener(this::onDoneClick);
        player = new ExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.prepare();
        player.setPlayWhenReady(true);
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

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Detaching the view first keeps it from holding a released player; clearing the field
            // makes the null checks skip it afterwards.
            binding.playerView.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void onDoneClick(View view) {
        showProgressDialog();
        executeTask(new UploadLoopVideoTask(this, new File(videoUri.getPath())));
    }

    @Override
    public void onUploadVideoResponseSuccess(UploadLoopVideoResponseEntity uploadVideoResponseEntity) {
        dismissProgressDialog();
        // The response is serialized to JSON with Gson and sent with the videoType passed through
        // from the editor; this broadcast is also what closes EditorVideoActivity behind this
        // screen.
        AppBroadcasts.sendUploadLoopSuccess(this, videoType, new Gson().toJson(uploadVideoResponseEntity));
        finish();
    }

    @Override
    public void onUploadVideoResponseFailed(int eCode, String eMsg) {
        dismissProgressDialog();
        // Failures only dismiss the dialog and report the error, leaving the screen open so done
        // can be pressed again.
        handleErrorCode(eCode, eMsg);
    }

    @Override
    public void onUploadVideoResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
