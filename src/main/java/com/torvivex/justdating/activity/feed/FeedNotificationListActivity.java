/*
 * Shows a paged list of feed notifications fetched by FeedNotificationListTask with a cursor, and
 * opens the story, feed or profile behind a tapped item. Each task callback updates nextCursor,
 * hasMore and loadError and then calls refreshList, which builds the adapter once and shows or
 * hides a retry footer and a loading footer from those flags. Paging works by attaching this
 * activity as the scroll listener only while more pages exist and no load failed; onScrollNearEnd
 * detaches it before each request. A block broadcast removes that member's notifications from the
 * shared list.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.feed.adapter.NotificationAdapter;
import app.binding2.ActivityFeedNotificationListBinding;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.FeedNotificationListTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FooterAdapter;
import footer.LoadingAdapter;

public class FeedNotificationListActivity extends BaseActivity implements
        BroadcastReceiverHelper.BlockUserListener,
        NotificationAdapter.NotificationListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FooterAdapter.FooterAdapterListener,
        FeedNotificationListTask.FeedNotificationListTaskListener {

    /**
     * Holds FeedItemDataEntity items; the same instance is given to NotificationAdapter, so
     * changes here show after notifyDataSetChanged.
     */
    private final List notifications = new ArrayList<>();

    private ActivityFeedNotificationListBinding binding;

    /**
     * Cursor passed to the next request; null on the first load and "" after onReload. A null or
     * empty cursor in a response means there are no further pages.
     */
    private String nextCursor;

    private boolean hasMore;

    /**
     * Set when a page load hits a network error on the path that keeps the list; it shows the
     * retry footer and stops paging until onRetryClick or a successful page clears it.
     */
    private boolean loadError = false;

    private MultiTypeAdapter adapter;

    private NotificationAdapter notificationAdapter;

    private LoadingAdapter loadMoreAdapter;

    private FooterAdapter errorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedNotificationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStateView(binding.customRecyclerView.getId());
        // Registered here and removed in onDestroy, so block broadcasts reach this screen only
        // while it exists.
        BroadcastReceiverHelper.addListener(this);
        setupViews();
        showLoadingView();
        loadNotifications();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onReload() {
        // Restarts paging from an empty cursor; the first-page callback then replaces the whole
        // list.
        hasMore = true;
        nextCursor = "";
        showLoadingView();
        loadNotifications();
    }

    private void setupViews() {
        setupToolbar();
        setupLayoutManager();
    }

    private void setupLayoutManager() {
        CustomRecyclerView customRecyclerView = binding.customRecyclerView;
        customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.activityFeedNotificationListToolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(toolbar);
    }

    private void loadNotifications() {
        executeTask(new FeedNotificationListTask(this, nextCursor));
    }

    private void showEmptyView() {
        showStateView(null,
                R.drawable.icon_post_gr_44,
                -1,
                R.string.justdating_string00000264,
                -1,
                null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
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
        // Taps are ignored while a request runs or when the position lies outside the list, for
        // example a stale index after items were removed.
        if (isRequesting() || position < 0 || position >= notifications.size()) {
            return;
        }

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) notifications.get(position);

        // Notification type 4 goes to the story viewer and skips the feed page.
        if (feedItemDataEntity.getNotificationType() == 4) {
            ActivityNavigator.openStoryViewer(this, feedItemDataEntity.getFeedId(), feedItemDataEntity.getMemberId());
            return;
        }

        FeedSingleDataEntity feedSingleDataEntity = new FeedSingleDataEntity();
        feedSingleDataEntity.setFeedId(feedItemDataEntity.getFeedId());
        feedSingleDataEntity.setMemberId(feedItemDataEntity.getMemberId());
        // The current user's own feed is shown with a fixed label instead of the nickname
        feedSingleDataEntity.setNickname(StringUtils.isSameIgnoreCase(
                        UserPreferences.getInstance().getMemberId(),
                        feedItemDataEntity.getMemberId()) ?
                getString(R.string.justdating_string00000560) :
                feedItemDataEntity.getNickname()
        );
        // Every type except 3 opens the feed scrolled to its bottom.
        feedSingleDataEntity.setScrollToBottom(feedItemDataEntity.getNotificationType() != 3);
        ActivityNavigator.openFeedSingle(this, feedSingleDataEntity);
    }

    @Override
    public void onPhotoClick(int position) {
        if (isRequesting() || position < 0 || position >= notifications.size()) {
            return;
        }

        // Users whose mobile auth type is 1 are sent to the auth screen instead of the profile.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return;
        }

        // The profile opened is the replying member's, not the memberId used by onItemClick and
        // onBlockUser.
        String replyMemberId = ((FeedItemDataEntity) notifications.get(position)).getReplyMemberId();
        ActivityNavigator.openUserProfile(
                this,
                replyMemberId,
                FromPageType.FEED_PAGE.getPageType()
        );
    }

    @Override
    public void onBlockUser(Intent intent) {
        String memberId = intent.getStringExtra("STRING_MEMBER_ID");
        // Matches are collected first and removed afterwards, since removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List blockList = new ArrayList();

        for (FeedItemDataEntity feedItemDataEntity : (List<FeedItemDataEntity>) notifications) {
            if (StringUtils.isSameIgnoreCase(feedItemDataEntity.getMemberId(), memberId)) {
                blockList.add(feedItemDataEntity);
            }
        }

        notifications.removeAll(blockList);

        // The adapter is null until the first page arrives; the removal still applies to the list
        // it will later be built from.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshList() {
        CustomRecyclerView recyclerView = binding.customRecyclerView;

        // The multi-type adapter is built once with rows in this order: notifications, retry
        // footer, loading footer; later calls only hand the list back to the notification adapter.
        if (adapter == null) {
            List list = new ArrayList();
            notificationAdapter = new NotificationAdapter(this, notifications);
            list.add(notificationAdapter);
            errorAdapter = new FooterAdapter(this);
            list.add(errorAdapter);
            loadMoreAdapter = new LoadingAdapter();
            list.add(loadMoreAdapter);
            adapter = new MultiTypeAdapter(this, list);
            recyclerView.setAdapter(adapter);
        } else {
            notificationAdapter.setItems(notifications);
        }

        // Paging is only active while more pages exist and the last load did not fail
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !loadError ? this : null);
        loadMoreAdapter.setLoadingVisible(hasMore && !loadError);
        errorAdapter.setErrorVisible(loadError);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean scrollBottom) {
        if (hasMore && scrollBottom) {
            // Detaching the listener before the request stops repeated loads while the user keeps
            // scrolling; refreshList reattaches it once the page arrives.
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadNotifications();
        }
    }

    /**
     * Clears the error first so refreshList swaps the retry footer for the loading footer while
     * the request runs.
     */
    @Override
    public void onRetryClick() {
        loadError = false;
        refreshList();
        loadNotifications();
    }

    /**
     * An empty page whose cursor is still non-empty triggers the next request at once, so a run of
     * empty pages is skipped; with no cursor the first page shows the empty state, and a later
     * page calls refreshList to hide the loading footer.
     */
    @Override
    public void onFeedNotificationListTaskEmpty(boolean firstPage, String nextCursor) {
        hideLoadingView();
        this.nextCursor = nextCursor;
        hasMore = !StringUtils.isEmpty(nextCursor);

        if (hasMore) {
            loadNotifications();
        } else if (firstPage) {
            showEmptyView();
        } else {
            refreshList();
        }
    }

    /**
     * When more is true the failure shows the error state view; otherwise the loaded items stay,
     * paging stops because hasMore is cleared, and the message appears as a toast.
     */
    @Override
    public void onFeedNotificationListTaskFailed(int errorCode, String errorMessage, boolean more) {
        hideLoadingView();

        if (more) {
            showErrorView(errorMessage);
            handleApiError(errorCode, errorMessage);
        } else {
            hasMore = false;
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            refreshList();
        }
    }

    @Override
    public void onFeedNotificationListTaskFirstPageSuccess(List notifications, String nextCursor) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        this.nextCursor = nextCursor;
        hasMore = !StringUtils.isEmpty(nextCursor);
        loadError = false;
        showContentView();
        refreshList();
    }

    /**
     * When more is false the list stays and loadError swaps footers, e.g. hasMore true with
     * loadError true gives loading hidden, retry visible and no scroll listener.
     */
    @Override
    public void onFeedNotificationListTaskNetworkError(ErrorType errorType, boolean more) {
        hideLoadingView();

        if (more) {
            handleNetworkError(errorType, false);
        } else {
            loadError = true;
            refreshList();
        }
    }

    @Override
    public void onFeedNotificationListTaskNextPageSuccess(List notifications, String nextCursor) {
        this.notifications.addAll(notifications);
        this.nextCursor = nextCursor;
        this.hasMore = !StringUtils.isEmpty(nextCursor);
        loadError = false;
        showContentView();
        refreshList();
    }
}
