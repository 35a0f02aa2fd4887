/*
 * Rebuilds a card from a JSON extra and closes at once if there is none to show; otherwise it
 * shows the member's photo, nickname and brief. Like and pass each disable both buttons and send
 * one LikeDislikeTask carrying the card tagged as from the card page. On success the result is
 * broadcast and the screen closes; on a server refusal the status, if any, is toasted and the
 * screen closes; on a network error the buttons are enabled again for another try. Every close
 * path goes through finish, which plays the fade.
 */
package com.torvivex.justdating.activity.other;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.widget.Toast;

import app.binding2.ActivityPriorityDialogBinding;

import com.google.gson.Gson;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.like.LikeDislikeTask;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;

/**
 * Home's "interestPriority" panel: one member put first, answered here with like or pass. The
 * answer is broadcast like any other card swipe, so the card screen drops the card and shows a
 * match when there is one.
 */
public class PriorityDialogActivity extends BaseActivity implements LikeDislikeTask.LikeDislikeTaskListener {

    private ActivityPriorityDialogBinding binding;
    /**
     * Parsed once in onCreate and changed by answer before it is sent.
     */
    private CardEntity cardEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityPriorityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gson gives null for a missing or empty extra, which leads to the early finish below.
        cardEntity = new Gson().fromJson(getIntent().getStringExtra("INPUT_STRING_CARD_ENTITY_JSON"), CardEntity.class);
        if (cardEntity == null) {
            finish();
            // Returning here keeps the view setup from running on a null card.
            return;
        }
        binding.photoView.setRoundAsCircle(true).setSourceUrl(cardEntity.getPhotoUrl()).loadWithRequest();
        binding.nickNameTextView.setText(cardEntity.getNickName());
        binding.descriptionTextView.setText(cardEntity.getBrief());
        binding.likeView.setOnClickListener(v -> answer(LikeDislikeTask.LikeType.LIKE));
        binding.dislikeView.setOnClickListener(v -> answer(LikeDislikeTask.LikeType.DISLIKE));
        // A tap on the root container closes the screen without sending an answer.
        binding.rootContainer.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish means every exit, including those from the task callbacks, plays the
        // same fade used when opening.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void answer(LikeDislikeTask.LikeType likeType) {
        // Both buttons are disabled before the task starts, so a second tap cannot send another
        // answer while the first is pending.
        binding.likeView.setEnabled(false);
        binding.dislikeView.setEnabled(false);
        cardEntity.setLikeType(likeType);
        cardEntity.setFromPageType(FromPageType.CARD_PAGE);
        executeTask(new LikeDislikeTask(this, cardEntity));
    }

    @Override
    public void onLikeDislikeTaskSuccess(CardEntity cardEntity, LikeDislikeDataEntity responseData) {
        // Broadcasts the card the task returned together with the server's data, for other screens
        // to act on.
        AppBroadcasts.sendLikeDislike(this, cardEntity, responseData);
        finish();
    }

    @Override
    public void onLikeDislikeTaskFailed(LikeDislikeDataEntity responseData) {
        // The status is toasted only when it is non-empty; the screen closes either way.
        if (!StringUtils.isEmpty(responseData.getStatus())) {
            Toast.makeText(this, responseData.getStatus(), Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onLikeDislikeTaskNetworkError(ErrorType errorType) {
        // This is the only path that keeps the screen open, so the buttons are enabled again to
        // allow a retry.
        binding.likeView.setEnabled(true);
        binding.dislikeView.setEnabled(true);
        handleNetworkError(errorType, true);
    }
}
