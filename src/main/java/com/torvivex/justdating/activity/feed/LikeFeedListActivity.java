/*
 * Lists the members who liked one post, named by the STRING_FEED_ID extra, one numbered page at a
 * time through LikeFeedListTask, shown with the notification adapter. loadPage asks for the page
 * in nextPage, and the task calls back here. A first-page result replaces the list and a later one
 * appends, each storing the server's next page number and resetting the inherited hasMore and
 * loadError flags before refreshList hands the rows to refreshPagedList. onReload restarts from
 * page 0. A block broadcast, received between onCreate and onDestroy, drops every row of the
 * blocked member.
 */
package com.torvivex.justdating.activity.feed;

import app.feed.adapter.NotificationAdapter;
import app.binding2.ActivityLikeFeedListBinding;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.LikeFeedListTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Members who liked one of the user's own posts, paged by page number (0 first). The rows are the
 * notification rows; a tap on a row or its photo opens that member's profile.
 */
public class LikeFeedListActivity extends FeedBaseActivity implements
        BroadcastReceiverHelper.BlockUserListener,
        NotificationAdapter.NotificationListener,
        LikeFeedListTask.LikeFeedListTaskListener {

    private final List likers = new ArrayList<>();

    private ActivityLikeFeedListBinding binding;

    private String feedId;

    private int nextPage;

    private NotificationAdapter likerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityLikeFeedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStateView(R.id.activityLikeFeedList_customRecyclerView);
        // Registered before anything loads and removed in onDestroy, so block broadcasts reach
        // this list only while the activity lives.
        BroadcastReceiverHelper.addListener(this);
        // Read before loadPage because each task is built from it; a missing extra leaves it null.
        feedId = getIntent().getStringExtra("STRING_FEED_ID");
        setupViews();
        showLoadingView();
        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onReload() {
        // Paging restarts at page 0, and the first-page callback clears the old rows, so a reload
        // never duplicates them.
        hasMore = true;
        nextPage = 0;
        showLoadingView();
        loadPage();
    }

    private void setupViews() {
        Toolbar toolbar = binding.activityLikeFeedListToolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(toolbar);
        binding.activityLikeFeedListCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    }

    @Override
    protected void loadPage() {
        // nextPage is 0 by default on the first call and is later set only from the server's
        // reply, never counted up here.
        executeTask(new LikeFeedListTask(this, feedId, nextPage));
    }

    @Override
    public void onItemClick(int position) {
        openLikerProfile(position);
    }

    @Override
    public void onPhotoClick(int position) {
        openLikerProfile(position);
    }

    private void openLikerProfile(int position) {
        // A position outside the list passes null instead of throwing; with 3 likers, position 3
        // or -1 gives null.
        openMemberProfile(position < 0 || position >= likers.size() ? null : (FeedItemDataEntity) likers.get(position));
    }

    @Override
    public void onBlockUser(Intent intent) {
        String memberId = intent.getStringExtra("STRING_MEMBER_ID");
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException. Ids compare ignoring case, and every
        // row of that member goes.
        List blockList = new ArrayList();
        for (FeedItemDataEntity liker : (List<FeedItemDataEntity>) likers) {
            if (StringUtils.isSameIgnoreCase(liker.getMemberId(), memberId)) {
                blockList.add(liker);
            }
        }
        likers.removeAll(blockList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refreshList() {
        if (adapter == null) {
            // The first refresh builds the adapter over the likers list; later refreshes hand it
            // the same list again.
            likerAdapter = new NotificationAdapter(this, likers);
        } else {
            likerAdapter.setItems(likers);
        }
        refreshPagedList(binding.activityLikeFeedListCustomRecyclerView, likerAdapter);
    }

    @Override
    public void onLikeFeedListTaskEmpty(boolean isFirstPage) {
        hideLoadingView();
        // An empty reply ends paging. On page 0 it shows the empty state; on a later page the rows
        // already loaded are redrawn with hasMore now false.
        hasMore = false;
        if (isFirstPage) {
            showStateView(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000264, -1, null);
        } else {
            refreshList();
        }
    }

    @Override
    public void onLikeFeedListTaskFailed(int errorCode, String errorMsg, boolean isFirstPage) {
        onPageFailed(errorCode, errorMsg, isFirstPage);
    }

    @Override
    public void onLikeFeedListTaskFirstPageSuccess(List<FeedItemDataEntity> list, int nextPage) {
        // Cleared before adding because a first-page reply replaces everything, including after
        // onReload.
        likers.clear();
        likers.addAll(list);
        this.nextPage = nextPage;
        hasMore = true;
        loadError = false;
        showContentView();
        refreshList();
    }

    @Override
    public void onLikeFeedListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        onPageNetworkError(errorType, isFirstPage);
    }

    @Override
    public void onLikeFeedListTaskNextPageSuccess(List<FeedItemDataEntity> list, int nextPage) {
        // Appended with no clear, so rows from earlier pages stay in order.
        likers.addAll(list);
        this.nextPage = nextPage;
        hasMore = true;
        loadError = false;
        showContentView();
        refreshList();
    }
}
