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
 * Shows a captured or picked photo ("INT_PREVIEW_TYPE" 0) or video (1) before it is sent. Send
 * broadcasts the media (AppBroadcasts.sendChatMediaData); the chat room uploads and sends it, and
 * the camera screens close on the same broadcast. The options text marks the media as
 * view-once (send option 1).
 */
public class ChatSendMediaPreviewActivity extends BaseActivity {

    private ActivityChatSendMediaPreviewBinding binding;
    private ExoPlayer player;
    private Uri mediaUri;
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
        if (previewType == 1) {
            binding.photoView.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            player = new ExoPlayer.Builder(this).build();
            binding.playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(mediaUri));
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            binding.playerView.setVisibility(View.GONE);
            binding.photoView.setVisibility(View.VISIBLE);
            Glide.with(this).load(mediaUri).into(binding.photoView);
        }
        binding.optionsTextView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.sendTextView.setOnClickListener(v -> {
            if (sendPage == 0) {
                sendToChat();
                return;
            }
            AppBroadcasts.sendChatMediaData(this, mediaUri, null, sendPage, previewType,
                    binding.optionsTextView.isSelected() ? 1 : 0);
            finish();
        });
    }

    /** The chat room (send page 0) uploads the media and sends it, view-once when the option is selected, then the caption. */
    private void sendToChat() {
        AppBroadcasts.sendChatMediaData(this, mediaUri, null, sendPage, previewType,
                binding.optionsTextView.isSelected() ? 1 : 0, binding.editText.getText().toString().trim());
        finish();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
