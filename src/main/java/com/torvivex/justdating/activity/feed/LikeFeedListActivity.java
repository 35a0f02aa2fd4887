package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.feed.adapter.NotificationAdapter;
import app.binding2.ActivityLikeFeedListBinding;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.LikeFeedListTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FooterAdapter;
import footer.LoadingAdapter;

/**
 * Members who liked one of the user's own posts, paged by page number (0 first). The rows are the
 * notification rows; a tap on a row or its photo opens that member's profile.
 */
public class LikeFeedListActivity extends BaseActivity implements
        BroadcastReceiverHelper.BlockUserListener,
        NotificationAdapter.NotificationListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FooterAdapter.FooterAdapterListener,
        LikeFeedListTask.LikeFeedListTaskListener {

    private final List likers = new ArrayList<>();

    private ActivityLikeFeedListBinding binding;

    private String feedId;

    private int nextPage;

    private boolean hasMore;

    private boolean loadError = false;

    private MultiTypeAdapter adapter;

    private NotificationAdapter likerAdapter;

    private LoadingAdapter loadMoreAdapter;

    private FooterAdapter errorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityLikeFeedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStateView(R.id.activityLikeFeedList_customRecyclerView);
        BroadcastReceiverHelper.addListener(this);
        feedId = getIntent().getStringExtra("STRING_FEED_ID");
        setupViews();
        showLoadingView();
        loadLikers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onReload() {
        hasMore = true;
        nextPage = 0;
        showLoadingView();
        loadLikers();
    }

    private void setupViews() {
        Toolbar toolbar = binding.activityLikeFeedListToolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(toolbar);
        binding.activityLikeFeedListCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    }

    private void loadLikers() {
        executeTask(new LikeFeedListTask(this, feedId, nextPage));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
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
        if (isRequesting() || position < 0 || position >= likers.size()) {
            return;
        }
        // Users with mobile auth type 1 are sent to verification before they can view a profile.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return;
        }
        ActivityNavigator.openUserProfile(this, ((FeedItemDataEntity) likers.get(position)).getMemberId(),
                FromPageType.FEED_PAGE.getPageType());
    }

    @Override
    public void onBlockUser(Intent intent) {
        String memberId = intent.getStringExtra("STRING_MEMBER_ID");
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

    private void refreshList() {
        CustomRecyclerView recyclerView = binding.activityLikeFeedListCustomRecyclerView;

        if (adapter == null) {
            List list = new ArrayList();
            likerAdapter = new NotificationAdapter(this, likers);
            list.add(likerAdapter);
            errorAdapter = new FooterAdapter(this);
            list.add(errorAdapter);
            loadMoreAdapter = new LoadingAdapter();
            list.add(loadMoreAdapter);
            adapter = new MultiTypeAdapter(this, list);
            recyclerView.setAdapter(adapter);
        } else {
            likerAdapter.setItems(likers);
        }

        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !loadError ? this : null);
        loadMoreAdapter.setLoadingVisible(hasMore && !loadError);
        errorAdapter.setErrorVisible(loadError);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean scrollBottom) {
        if (hasMore && scrollBottom) {
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadLikers();
        }
    }

    @Override
    public void onRetryClick() {
        loadError = false;
        refreshList();
        loadLikers();
    }

    @Override
    public void onLikeFeedListTaskEmpty(boolean isFirstPage) {
        hideLoadingView();
        hasMore = false;
        if (isFirstPage) {
            showStateView(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000264, -1, null);
        } else {
            refreshList();
        }
    }

    @Override
    public void onLikeFeedListTaskFailed(int errorCode, String errorMsg, boolean isFirstPage) {
        hideLoadingView();
        if (isFirstPage) {
            showErrorView(errorMsg);
            handleApiError(errorCode, errorMsg);
        } else {
            hasMore = false;
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
            refreshList();
        }
    }

    @Override
    public void onLikeFeedListTaskFirstPageSuccess(List<FeedItemDataEntity> list, int nextPage) {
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
        hideLoadingView();
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            loadError = true;
            refreshList();
        }
    }

    @Override
    public void onLikeFeedListTaskNextPageSuccess(List<FeedItemDataEntity> list, int nextPage) {
        likers.addAll(list);
        this.nextPage = nextPage;
        hasMore = true;
        loadError = false;
        showContentView();
        refreshList();
    }
}
