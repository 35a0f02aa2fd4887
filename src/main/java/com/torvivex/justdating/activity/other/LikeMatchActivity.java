/*
 * Shows a match. The member id, origin page type, nickname and a JSON photo list are read from the
 * intent and bound once in onCreate. The photo list backs both the ViewPager2 adapter and the page
 * indicator. A send builds a local ChatRoomItemEntity and hands it to SendChatMsgTask. Success
 * opens the chat room and closes this screen, while a failure re-enables the send button so the
 * user can retry. Opening and closing both use the same 300 ms fade pair.
 */
package com.torvivex.justdating.activity.other;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding2.ActivityLikeMatchBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * "It's a match": the matched member's photos and name, a first message to send, and the way on
 * to their profile. Started by ActivityNavigator.openLikeMatch after a mutual like.
 */
public class LikeMatchActivity extends BaseActivity implements SendChatMsgTask.SendChatMsgTaskListener {

    private ActivityLikeMatchBinding binding;
    private String memberId;
    private int fromPageType;
    /**
     * The list starts empty, so the adapter and indicator still work, with zero pages, when the
     * extra is missing or parses to null.
     */
    private List<String> photoUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fade replaces the default enter animation, and finish applies the same pair on the
        // way out.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityLikeMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntent();
        bindViews();
    }

    @Override
    public void finish() {
        super.finish();
        // The call has to follow super.finish so the fade overrides the default exit animation.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void readIntent() {
        Intent intent = getIntent();
        memberId = intent.getStringExtra("INPUT_STRING_MEMBER_ID");
        // The value defaults to 0 when the extra is absent and is passed unchanged to
        // openUserProfile.
        fromPageType = intent.getIntExtra("INPUT_INT_FROM_PAGE_TYPE", 0);
        binding.activityLikeMatchNickNameView.setText(intent.getStringExtra("INPUT_STRING_NICKNAME"));
        // The list travels as a JSON array; a null list arrives as "null" and parses to null.
        List<String> urls = new Gson().fromJson(intent.getStringExtra("INPUT_STRING_PHOTO_URL_LIST"),
                new TypeToken<List<String>>() {}.getType());
        // A null parse keeps the empty list from the field initialiser.
        if (urls != null) {
            photoUrlList = urls;
        }
    }

    private void bindViews() {
        ViewPager2 pager = binding.activityLikeMatchPhotoViewPager2;
        pager.setAdapter(new PhotoAdapter());
        // The count is set once from the same list the adapter reads, so the indicator and the
        // pages agree, for example 3 photos give 3 dots.
        binding.activityLikeMatchPageIndicatorView.setCount(photoUrlList.size());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This keeps the indicator dot in step with swipes.
                binding.activityLikeMatchPageIndicatorView.setSelectedIndex(position);
            }
        });
        binding.activityLikeMatchLogoLottieAnimationView.playAnimation();
        binding.activityLikeMatchCloseView.setOnClickListener(v -> finish());
        // The "more" view simply closes the screen, the same as the close view.
        binding.activityLikeMatchMoreView.setOnClickListener(v -> finish());
        binding.activityLikeMatchProfileView.setOnClickListener(v -> {
            ActivityNavigator.openUserProfile(this, memberId, fromPageType);
            // The screen is closed after the profile opens, so Back from the profile skips it.
            finish();
        });
        binding.activityLikeMatchSayHelloSendView.setOnClickListener(v -> sendHello());
    }

    private void sendHello() {
        String message = binding.activityLikeMatchSayHelloEditView.getText().toString().trim();
        // A message of only spaces or a missing member id leaves the screen untouched.
        if (StringUtils.isEmpty(message) || StringUtils.isEmpty(memberId)) {
            return;
        }
        // The button stays disabled until a callback arrives, which blocks duplicate sends. Only
        // the failure paths turn it back on, because success closes the screen.
        binding.activityLikeMatchSayHelloSendView.setEnabled(false);
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        item.setStatus(ChatRoomItemEntity.SendStatus.SENDING);
        item.setType(1);
        item.setSelf(1);
        // The entity is built locally with the current time and SENDING status, and each
        // SendChatMsgTask callback receives an entity back.
        item.setTs(System.currentTimeMillis());
        item.setMsg(message);
        item.setOtherUId(memberId);
        executeTask(SendChatMsgTask.sendAny(item, this));
    }

    @Override
    public void onSendChatMsgTaskSuccess(ChatRoomItemEntity item) {
        // The first message opens the conversation, where the chat goes on.
        ActivityNavigator.openChatRoom(this, memberId);
        finish();
    }

    @Override
    public void onSendChatMsgTaskFailed(int resultCode, String msg, ChatRoomItemEntity item) {
        // The typed text stays in the edit view, so a retry needs only another tap.
        binding.activityLikeMatchSayHelloSendView.setEnabled(true);
        // A toast appears only when the server supplies a message, otherwise the failure is silent
        // apart from the re-enabled button.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity item) {
        binding.activityLikeMatchSayHelloSendView.setEnabled(true);
        handleNetworkError(errorType, true);
    }

    /**
     * Each page is a full-size center-crop ImageView created in code. The anonymous subclass is
     * needed because RecyclerView.ViewHolder is abstract.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Glide.with(holder.itemView) ties the load to the page's view, and the url is taken
            // from the shared list by position.
            Glide.with(holder.itemView).load(photoUrlList.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return photoUrlList.size();
        }
    }
}
