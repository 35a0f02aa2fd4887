/*
 * Shows a feed post's photos full screen in a pager together with its like count, message count
 * and text. The post arrives as JSON in the launch intent and is parsed with Gson; the page to
 * open first comes from a separate int extra. Views are set up only after parsing succeeds. A tap
 * on the close button finishes with a fade, and a tap on the text hides it.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import app.feed.PhotoFragment;
import app.binding2.ActivityFeedPhotoPreviewBinding;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedPhotoItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FeedPhotoPreviewActivity extends BaseActivity implements View.OnClickListener {
    private FeedItemDataEntity feedItem;

    /**
     * Index of the photo shown first; 0 when the extra is absent.
     */
    private int startPosition;

    private ActivityFeedPhotoPreviewBinding binding;

    /**
     * Without the JSON extra the activity finishes but returns normally with feedItem null, so
     * onCreate skips setupViews.
     */
    private void readFeedItem() {
        Intent intent = getIntent();
        String feedItemJson = intent.getStringExtra("STRING_JSON_FEED_ITEM_DATA_ENTITY");

        if (StringUtils.isEmpty(feedItemJson)) {
            finish();
            return;
        }

        feedItem = new Gson().fromJson(feedItemJson, FeedItemDataEntity.class);

        startPosition = getIntent().getIntExtra("INT_FEED_PHOTO_POSITION", 0);
    }

    private void setupClickListeners() {
        binding.closeImageView.setOnClickListener(this);
    }

    private void setupViews() {
        setupClickListeners();
        setupPhotoPager();
        bindLikeCount();
        bindMessageCount();
        bindContent();
    }

    private void bindLikeCount() {
        binding.likeCountTextView.setText(String.valueOf(feedItem.getLikeCount()));
        // The like count is drawn selected only when like status is 1; 0 or any other value leaves
        // it unselected.
        binding.likeCountTextView.setSelected(feedItem.getLikeStatus() == 1);
    }

    private void bindMessageCount() {
        binding.messageCountTextView.setText(String.valueOf(feedItem.getMessageCount()));
    }

    private void bindContent() {
        binding.feedContentTextView.setOnClickListener(this);
        binding.feedContentTextView.setText(feedItem.getFeedContent());
    }

    private void setupPhotoPager() {
        List<FeedPhotoItemEntity> feedPhotoItemEntityList = feedItem.getFeedPhotoItemEntityList();

        // Without photos no pager adapter is set, but the counts and text are still bound
        // afterwards.
        if (feedPhotoItemEntityList == null || feedPhotoItemEntityList.isEmpty()) {
            return;
        }

        ViewPager viewPager = binding.photoCustomViewPager;
        List<Fragment> fragmentList = new ArrayList<>();

        for (FeedPhotoItemEntity feedPhotoItemEntity : feedPhotoItemEntityList) {
            Fragment fragment = createPhotoFragment(feedPhotoItemEntity.getPhotoUrl());

            fragmentList.add(fragment);
        }

        // Keep all photo pages alive
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // ViewPager clamps an index past the last photo to the last page.
        viewPager.setCurrentItem(startPosition);
    }

    private Fragment createPhotoFragment(String photoUrl) {
        Fragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // Passing the URL in the arguments bundle lets the fragment get it back after the fragment
        // manager recreates it.
        bundle.putString("STRING_PHOTO_URL", photoUrl);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityFeedPhotoPreview_closeImageView:
                finish();
                break;

            case R.id.activityFeedPhotoPreview_feedContentTextView:
                // Nothing in this class shows the text again once hidden.
                binding.feedContentTextView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedPhotoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readFeedItem();
        // readFeedItem has already called finish in this case; returning skips binding views to a
        // null post.
        if (feedItem == null) {
            return;
        }
        setupViews();
    }
}
