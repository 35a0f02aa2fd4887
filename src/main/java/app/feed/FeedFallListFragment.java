/*
 * Shows a paged feed of posts in a three-column grid, with a horizontal strip of category tags
 * above it, and keeps the list in step with app-wide broadcasts. Each load passes selectedCategory
 * and nextPageCursor to FeedFallListTask. A load starts from first view creation, onReload,
 * onRefresh, a tag click, a retry or scrolling near the end. The task's callbacks update
 * feedItems, the cursor and the hasMorePages and networkError flags, then updateCategoryList and
 * refreshAdapters redraw both lists. Broadcast callbacks either patch feedItems in place (remove
 * posts, change counts or privacy) or trigger a full reload.
 */
package app.feed;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import app.feed.adapter.FeedAdapter;
import app.feed.adapter.TagAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.ui.recyclerview.grid.SpannedGridLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.FeedFallListTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedActionEvenEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.binding2.FragmentFeedFallListBinding;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

import multitype.MultiTypeAdapter;

import com.torvivex.justdating.ui.recyclerview.grid.SpanSize;

public class FeedFallListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BroadcastReceiverHelper.AddFeedListener,
        BroadcastReceiverHelper.EditFeedListener,
        BroadcastReceiverHelper.FeedPrivacyListener,
        BroadcastReceiverHelper.BlockUserListener,
        BroadcastReceiverHelper.FeedDeleteListener,
        BroadcastReceiverHelper.FeedLikeListener,
        BroadcastReceiverHelper.FeedAddReplyListener,
        BroadcastReceiverHelper.FeedDeleteReplyListener,
        BroadcastReceiverHelper.RefreshAllDataListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FeedHeaderAdapter.RetryListener,
        FeedAdapter.FeedItemListener,
        FeedFallListTask.FeedFallListTaskListener,
        TagAdapter.TagClickListener {
    /**
     * The one list behind the grid. FeedAdapter is built around this instance and getSpanSize
     * indexes it by position, so it is changed in place and never replaced.
     */
    private final List<FeedItemDataEntity> feedItems = new ArrayList<>();

    private FragmentFeedFallListBinding binding;

    /**
     * Key of the active category tag, sent with every page request. It stays empty until a
     * first-page response supplies one.
     */
    private String selectedCategory = "";
    /**
     * Category map from the latest response. onTagClick turns a tag index into a key by the map's
     * insertion order, which LinkedHashMap keeps stable.
     */
    private LinkedHashMap categories;
    private LinkedHashMap subcategories;

    /**
     * Cursor sent with the next request. Setting it to "" restarts from the first page, and an
     * empty cursor in a response ends paging.
     */
    private String nextPageCursor;

    /**
     * Whether another page may be requested. refreshAdapters combines it with networkError to
     * decide whether the near-end scroll listener and the loading row are active.
     */
    private boolean hasMorePages;

    /**
     * Set only when a later page fails on the network. The footer then shows its retry state and
     * no more pages load until onRetryClick clears it.
     */
    private boolean networkError;

    /**
     * Stacks three section adapters in order: feed items, the retry footer, then the loading row.
     * It is created on the first refreshAdapters call.
     */
    private MultiTypeAdapter mainAdapter;
    private FeedAdapter feedAdapter;
    private FeedHeaderAdapter footerAdapter;
    private LoadingAdapter loadingItem;

    /**
     * Wraps a single TagAdapter for the tag strip. It is created on the first updateCategoryList
     * call and only updated after that.
     */
    private MultiTypeAdapter categoryAdapter;
    private TagAdapter headerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on every view creation, and onDestroyView unregisters, so the pair stays
        // balanced when the view is recreated.
        BroadcastReceiverHelper.addListener(this);
        // The base class keeps the content view across view destruction, so setup and the first
        // load run once. Later calls only rebind the binding, which onDestroyView set to null.
        if (getContentView() == null) {
            binding = FragmentFeedFallListBinding.inflate(inflater, container, false);
            setContentView(binding.getRoot());
            setRefreshLayoutId(R.id.fragmentFeedFallList_swipeRefreshLayout);
            setupViews();
            showLoadingView();
            loadFeedPage();
        } else if (binding == null) {
            binding = FragmentFeedFallListBinding.bind(getContentView());
        }
        return getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding null, the guarded helpers (refreshAdapters, updateCategoryList,
        // stopRefreshing, scrollToTop) do nothing while no view exists, for example when a task
        // callback arrives late.
        binding = null;
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onAddFeedSuccess() {
        onReload();
    }

    @Override
    public void onEditFeed() {
        onReload();
    }

    @Override
    protected void onReload() {
        // The empty cursor makes the task fetch page one, and the first-page callback then
        // replaces the list instead of appending to it.
        hasMorePages = true;
        nextPageCursor = "";
        showLoadingView();
        loadFeedPage();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean reachEdge) {
        if (hasMorePages && reachEdge) {
            // Detaching the listener before loading stops repeated near-end events from starting
            // duplicate requests. refreshAdapters reattaches it once the page result arrives and
            // more pages remain.
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadFeedPage();
        }
    }

    @Override
    public void onRetryClick() {
        // Clearing the flag first switches the footer from retry back to loading and lets
        // refreshAdapters reattach the listener. The request then reuses the cursor that failed.
        networkError = false;
        refreshAdapters();
        loadFeedPage();
    }

    @Override
    public void onBlockUser(Intent blockUserIntent) {
        String memberId = blockUserIntent.getStringExtra("STRING_MEMBER_ID");
        // Matches are collected first and removed after the loop, because removing from feedItems
        // during the for-each would throw ConcurrentModificationException. Every post by the
        // member goes, with ids compared ignoring case.
        List<FeedItemDataEntity> blockedUserFeeds = new ArrayList<>();
        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getMemberId(), memberId)) {
                blockedUserFeeds.add(feedItem);
            }
        }
        feedItems.removeAll(blockedUserFeeds);
        refreshAdapters();
    }

    @Override
    public void onFeedDelete(Intent feedDeleteIntent) {
        String feedId = feedDeleteIntent.getStringExtra("STRING_FEED_ID");
        // Only the first matching post is removed, and the break right after leaves the loop
        // before the iterator is used again. If the list becomes empty, showEmptyState shows the
        // empty view.
        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getFeedId(), feedId)) {
                feedItems.remove(feedItem);
                refreshAdapters();
                showEmptyState();
                break;
            }
        }
    }

    @Override
    public void onFeedLike(Intent feedLikeIntent) {
        String feedId = feedLikeIntent.getStringExtra("STRING_FEED_ID");
        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getFeedId(), feedId)) {
                // Patches the item locally instead of refetching: it is marked liked and a count
                // of 4 becomes 5.
                feedItem.setLikeStatus(1);
                feedItem.setLikeCount(feedItem.getLikeCount() + 1);
                refreshAdapters();
                break;
            }
        }
    }

    @Override
    public void onFeedAddReply(Intent feedAddReplyIntent) {
        String feedId = feedAddReplyIntent.getStringExtra("STRING_FEED_ID");
        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getFeedId(), feedId)) {
                feedItem.setMessageCount(feedItem.getMessageCount() + 1);
                refreshAdapters();
                break;
            }
        }
    }

    @Override
    public void onFeedDeleteReply(Intent feedDeleteReplyIntent) {
        String feedId = feedDeleteReplyIntent.getStringExtra("STRING_FEED_ID");
        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getFeedId(), feedId)) {
                // The reply count of the first matching post goes down by one, for example from 3
                // to 2.
                feedItem.setMessageCount(feedItem.getMessageCount() - 1);
                refreshAdapters();
                break;
            }
        }
    }

    @Override
    public void onFeedFallListTaskFirstPageSuccess(String selectedCategory, LinkedHashMap categories, LinkedHashMap subcategories, List feedItems, String nextPageCursor) {
        // A first page replaces everything. The list is cleared and refilled, which drops earlier
        // pages and any local patches.
        this.selectedCategory = selectedCategory;
        this.categories = categories;
        this.subcategories = subcategories;
        this.feedItems.clear();
        this.feedItems.addAll(feedItems);
        this.nextPageCursor = nextPageCursor;
        // A response with an empty cursor means this was the last page.
        this.hasMorePages = !StringUtils.isEmpty(nextPageCursor);
        this.networkError = false;

        stopRefreshing();
        showContentView();
        updateCategoryList();
        // A new SpannedGridLayoutManager is installed for each first page, so the replaced list is
        // laid out from scratch.
        setupGridLayout();
        refreshAdapters();
    }

    @Override
    public void onFeedFallListTaskNextPageSuccess(LinkedHashMap categories, LinkedHashMap subcategories, List feedItems, String nextPageCursor) {
        this.categories = categories;
        this.subcategories = subcategories;
        // A later page is appended. The response's category is not read, so selectedCategory stays
        // the one the request used.
        this.feedItems.addAll(feedItems);
        this.nextPageCursor = nextPageCursor;
        this.hasMorePages = !StringUtils.isEmpty(nextPageCursor);
        this.networkError = false;

        stopRefreshing();
        showContentView();
        updateCategoryList();
        refreshAdapters();
    }

    /**
     * Handles a page with no posts. At this point nextPageCursor still holds the cursor that was
     * sent.
     */
    @Override
    public void onFeedFallListTaskEmpty(String cursor) {
        // An empty cursor on the request means this was a first page, which replaces the list.
        if (StringUtils.isEmpty(nextPageCursor)) {
            feedItems.clear();
        }
        // For example, a request sent with "" that gets back "c2" clears the list, stores "c2" and
        // fetches the next page at once without redrawing. The view refreshes, and shows the empty
        // view if nothing is left, only when the returned cursor is empty.
        nextPageCursor = cursor;
        hasMorePages = !StringUtils.isEmpty(nextPageCursor);
        // An empty page that still has a cursor: keep loading the following page
        if (hasMorePages) {
            loadFeedPage();
            return;
        }

        stopRefreshing();
        showContentView();
        updateCategoryList();
        refreshAdapters();
        showEmptyState();
    }

    @Override
    public void onFeedFallListTaskNetworkError(ErrorType errorType, boolean isLoadingFirstPage) {
        stopRefreshing();
        hideLoadingView();

        // A first-page failure replaces the screen with the base class error view. A later-page
        // failure keeps the shown items and flags the footer for retry.
        if (isLoadingFirstPage) {
            showNetworkErrorView(errorType, false);
            return;
        }

        // hasMorePages is left true, so a retry resumes from the same cursor.
        networkError = true;
        updateCategoryList();
        refreshAdapters();
    }

    @Override
    public void onFeedFallListTaskFailed(final int outCode, final String message, boolean isLoadingFirstPage) {
        stopRefreshing();
        hideLoadingView();

        if (isLoadingFirstPage) {
            // Shows the server message in the error view, then passes the code to the base class
            // handler.
            showErrorView(message);
            handleErrorCode(outCode, message);
            return;
        }

        // A failed later page stops paging and shows the message as a toast. Only onReload or a
        // pull to refresh sets hasMorePages back to true.
        hasMorePages = false;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        updateCategoryList();
        refreshAdapters();
    }

    @Override
    public void onTagClick(int categoryIndex) {
        if (isRepeatedClick() || categoryIndex < 0 || categoryIndex >= this.categories.size()) {
            return;
        }

        // The index is mapped to a key by insertion order: with keys A, B, C, index 1 selects B.
        selectedCategory = (String) new ArrayList<>(categories.keySet()).get(categoryIndex);

        // The strip is redrawn with the new selection before loading. onReload resets the cursor
        // so the new category starts at its first page.
        updateCategoryList();

        scrollToTop();

        onReload();
    }

    @Override
    public void onFeedItemClick(int position) {
        if (isRepeatedClick() || position < 0 || position >= feedItems.size()) {
            return;
        }

        FeedItemDataEntity feedItem = feedItems.get(position);

        // A blur value of 1 opens the VIP purchase screen with the FEED page type instead of the
        // post.
        if (feedItem.getBlur() == 1) {
            PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
            inputDataEntity.setPurchasePageType(PurchasePageType.FEED);
            ActivityNavigator.openPurchaseVip(binding.getRoot().getContext(), inputDataEntity);
            return;
        }

        FeedActionEvenEntity feedActionEvenEntity = feedItem.getFeedActionEvenEntity();

        // With no action event, the post opens its single-post screen, given its feed id, member
        // id and nickname.
        if (feedActionEvenEntity == null) {
            FeedSingleDataEntity feedSingleDataEntity = new FeedSingleDataEntity();
            feedSingleDataEntity.setFeedId(feedItem.getFeedId());
            feedSingleDataEntity.setMemberId(feedItem.getMemberId());
            feedSingleDataEntity.setNickname(feedItem.getNickname());
            ActivityNavigator.openFeedSingle(getContext(), feedSingleDataEntity);
            return;
        }

        // Type "app" opens the event URL in an in-app web view and "webview" passes it to
        // openExternalUrl. Any other type does nothing.
        switch (feedActionEvenEntity.getEventType()) {
            case "app": {
                ActivityNavigator.openWebView(getContext(), getString(R.string.justdating_string00001335), feedActionEvenEntity.getEvenWebUrl(), true, false, false);
                break;
            }
            case "webview": {
                ActivityNavigator.openExternalUrl(getContext(), feedActionEvenEntity.getEvenWebUrl());
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike onReload, no loading view is shown, because the swipe spinner already indicates
        // progress.
        hasMorePages = true;
        nextPageCursor = "";
        loadFeedPage();
    }

    @Override
    public void onRefreshAllData() {
        onReload();
    }

    @Override
    public void onFeedPrivacyChanged(Intent feedPrivacyIntent) {
        String json = feedPrivacyIntent.getStringExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY");
        // A broadcast without the JSON extra is ignored.
        if (StringUtils.isEmpty(json)) {
            return;
        }

        FeedPrivacyDialogDataEntity feedPrivacyDialogDataEntity = new Gson().fromJson(json, FeedPrivacyDialogDataEntity.class);

        for (FeedItemDataEntity feedItem : feedItems) {
            if (StringUtils.isSameIgnoreCase(feedItem.getFeedId(), feedPrivacyDialogDataEntity.getFeedId())) {
                // A post with no share URL and share type 0 that is switched to share type 1
                // triggers a full reload. Otherwise the new privacy, open and share types are
                // copied onto the item and the list is redrawn.
                if (StringUtils.isEmpty(feedItem.getShareUrl()) && feedItem.getShareType() == 0 && feedPrivacyDialogDataEntity.getShareType() == 1) {
                    onReload();
                } else {
                    feedItem.setPrivacyType(feedPrivacyDialogDataEntity.getFeedPrivacyType().getPrivacyTypeString());
                    feedItem.setOpenType(feedPrivacyDialogDataEntity.getOpenType());
                    feedItem.setShareType(feedPrivacyDialogDataEntity.getShareType());
                    refreshAdapters();
                }
                break;
            }
        }
    }

    public void scrollToTop() {
        if (binding == null) {
            return;
        }
        binding.customRecyclerView.smoothScrollToPosition(0);
    }

    private void updateCategoryList() {
        if (binding == null) {
            return;
        }

        RecyclerView recyclerView = binding.tagCustomRecyclerView;
        // The first call builds the TagAdapter from the current maps and selection. Later calls
        // push the new values into it, and both paths end with a full notify.
        if (categoryAdapter == null) {
            List items = new ArrayList<>();
            items.add(headerAdapter = new TagAdapter(this, categories, subcategories, selectedCategory));
            categoryAdapter = new MultiTypeAdapter(getContext(), items);
            recyclerView.setAdapter(categoryAdapter);
        } else {
            headerAdapter.setSelectedKey(selectedCategory);
            headerAdapter.setTags(categories, subcategories);
        }

        categoryAdapter.notifyDataSetChanged();
    }


    private void refreshAdapters() {
        if (binding == null) {
            return;
        }

        CustomRecyclerView customRecyclerView = binding.customRecyclerView;
        // For example, hasMorePages true with networkError true leaves the listener detached and
        // the loading row hidden, while the footer shows retry.
        boolean canLoadMore = hasMorePages && !networkError;

        if (mainAdapter == null) {
            List items = new ArrayList<>();
            items.add(feedAdapter = new FeedAdapter(this, feedItems));
            items.add(footerAdapter = new FeedHeaderAdapter(this));
            items.add(loadingItem = new LoadingAdapter());
            mainAdapter = new MultiTypeAdapter(getContext(), items);
            customRecyclerView.setAdapter(mainAdapter);
        } else {
            feedAdapter.setFeedItems(feedItems);
        }

        // This is where the near-end listener is reattached after onScrollNearEnd detaches it.
        customRecyclerView.setCustomRecyclerViewScrollListener(canLoadMore ? this : null);
        loadingItem.setLoading(canLoadMore);
        footerAdapter.setNetworkError(networkError);
        mainAdapter.notifyDataSetChanged();
    }

    private void setupViews() {
        setupSwipeRefresh();
        setupCategoryLayout();
        setupGridLayout();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        CustomRecyclerView customRecyclerView = binding.customRecyclerView;
        // Registers the host's toolbar, tab bar, the tag strip and the parent's top bar as views
        // the list moves with on scroll. The cast throws ClassCastException unless the host is
        // HomeActivity, but a missing parent FeedFragment is skipped.
        customRecyclerView.addTopView(((HomeActivity) getActivity()).getToolbarView());
        customRecyclerView.addTopView(binding.tagCustomRecyclerView);
        customRecyclerView.addBottomView(((HomeActivity) getActivity()).getTabLayoutView());

        FeedFragment feedFragment = (FeedFragment) getParentFragment();
        if (feedFragment != null) {
            customRecyclerView.addTopView(feedFragment.getTopBarView());
            customRecyclerView.setFloatingActionButtons(feedFragment.getPrimaryActionButton(), feedFragment.getSecondaryActionButton(), feedFragment.getTertiaryActionButton());
        }

        customRecyclerView.setItemAnimator(null);
    }

    private void setupGridLayout() {
        RecyclerView recyclerView = binding.customRecyclerView;
        // A vertical grid of three columns. Each cell's span comes from getSpanSize.
        SpannedGridLayoutManager spannedGridLayoutManager = new SpannedGridLayoutManager(
                SpannedGridLayoutManager.Orientation.VERTICAL, 3);

        spannedGridLayoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(this::getSpanSize));

        recyclerView.setLayoutManager(spannedGridLayoutManager);
    }

    private void setupSwipeRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.purple_8);
        // Places the spinner between 12dp and 116dp from the top, converted to pixels.
        swipeRefreshLayout.setProgressViewOffset(false, DensityUtils.dpToPx(getContext(), 12), DensityUtils.dpToPx(getActivity(), 116));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupCategoryLayout() {
        binding.tagCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    // Maps a feed item's grid size type to its cell span in the 3-column grid
    private SpanSize getSpanSize(Integer position) {
        // Size type 1 gives SpanSize(1, 1), 2 gives SpanSize(2, 1) and 4 gives SpanSize(2, 2).
        // Positions past the feed items, such as the footer and loading rows, and unknown types
        // fall back to SpanSize(1, 1).
        if (position < feedItems.size()) {
            FeedItemDataEntity feedItem = feedItems.get(position);

            switch (feedItem.getGridSizeType()) {
                case 1:
                    return new SpanSize(1, 1);
                case 2:
                    return new SpanSize(2, 1);
                case 4:
                    return new SpanSize(2, 2);
            }
        }

        return new SpanSize(1, 1);
    }

    private void loadFeedPage() {
        // The current category and cursor are passed together, so a category change must reset the
        // cursor first, as onReload does.
        executeTask(new FeedFallListTask(this, selectedCategory, nextPageCursor));
    }

    private void stopRefreshing() {
        if (binding == null) {
            return;
        }

        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void showEmptyState() {
        // The empty view is shown only when no posts remain.
        if (!feedItems.isEmpty()) {
            return;
        }

        showEmptyView(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000247, -1, null);
    }
}
