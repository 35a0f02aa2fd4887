/*
 * Loads nearby members in pages from NearListTask. It shows them through a MultiTypeAdapter made
 * of the member rows, a FeedHeaderAdapter that shows the error state and reports retry taps, and a
 * loading footer. pageToken, hasMore and hasError drive paging: a refresh clears the token, each
 * reply stores the next one, and scrolling near the end loads it while more pages remain and no
 * error stands. Each load is started under the nearListLoad tag after any earlier one is
 * cancelled. A first-page reply replaces the list, later pages append, and an empty first page
 * shows the reload view.
 */
package com.torvivex.justdating.activity.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.LocationHelper;
import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.card.NearListTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FragmentNearListBinding;
import app.util.StringUtils;
import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;
import multitype.MultiTypeAdapter;

/**
 * The card tab's second page: members near the user's last known place, paged, within the
 * search settings' distance (the server's nearby distance until one is set). A row opens the
 * member's profile.
 */
public class NearListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener,
        NearListTask.NearListTaskListener, NearItemAdapter.Listener,
        BroadcastReceiverHelper.RefreshSearchDataListener {

    private FragmentNearListBinding binding;
    /** Empty means the first page; after a response, empty means no further pages. */
    private String pageToken = "";
    /**
     * Set when a later page fails on the network. The error footer then shows and paging stops
     * until a retry or a successful reply clears it.
     */
    private boolean hasError;
    /**
     * Becomes false when a reply has no next page or a later page fails. While it is false, the
     * scroll listener is detached and the loading footer hidden.
     */
    private boolean hasMore = true;
    private final List<CardEntity> members = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private FeedHeaderAdapter headerAdapter;
    private LoadingAdapter loadingAdapter;
    /** Tags the page load on its way: a new load cancels it, so a superseded answer is not added too. */
    private final Object nearListLoad = new Object();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once. When the view is created again, the kept root is returned and the
        // broadcast listener is not registered a second time.
        if (getRootView() == null) {
            binding = FragmentNearListBinding.inflate(inflater, container, false);
            setRootView(binding.getRoot());
            setContentContainerId(R.id.fragmentNearList_swipeRefreshLayout);
            BroadcastReceiverHelper.addListener(this);
            binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
            binding.swipeRefreshLayout.setOnRefreshListener(this);
            showLoadingView();
        }
        return getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any page load still running under the tag.
        WebServiceTaskManager.getInstance().cancelTasks(nearListLoad);
        BroadcastReceiverHelper.removeListener(this);
    }

    /** The first time the page is shown: asks for a fresh location and loads the first page, again once the fix arrives. */
    @Override
    protected void onFirstLoad() {
        // The location callback runs onRefresh, which reloads from the first page. Meanwhile a
        // first page is loaded with the place already known.
        LocationHelper.requestLocation(getActivity(), this::onRefresh);
        loadNearList();
    }

    @Override
    public void onResume() {
        super.onResume();
        executeTask(new ScreenEventTask(ScreenType.NEARBY_LIST));
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void loadNearList() {
        SearchConditionEntity condition = SearchSettings.getInstance().getSearchCondition();
        // A saved distance of 0 or less takes the server's nearby distance and is saved back, so
        // later loads and the search settings see it; stored 0 with nearbyDist 50 saves 50. When
        // the server value is also 0 or less, the condition is left as it is.
        if (condition.getDistance() <= 0 && UserPreferences.getInstance().getInitEntity().getNearbyDist() > 0) {
            condition.setDistance(UserPreferences.getInstance().getInitEntity().getNearbyDist());
            SearchSettings.getInstance().setSearchCondition(condition);
        }
        WebServiceTaskManager.getInstance().cancelTasks(nearListLoad);
        WebServiceTaskManager.getInstance().startTask(new NearListTask(this, pageToken), nearListLoad);
    }

    private void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void updateAdapter() {
        CustomRecyclerView recyclerView = binding.recyclerView;
        // The combined adapter is built on first use and then reused. Each later update only
        // re-reads the flags and redraws.
        if (adapter == null) {
            List<Object> adapters = new ArrayList<>();
            adapters.add(new NearItemAdapter(this, members));
            adapters.add(headerAdapter = new FeedHeaderAdapter(this));
            adapters.add(loadingAdapter = new LoadingAdapter());
            adapter = new MultiTypeAdapter(getActivity(), adapters);
            recyclerView.setAdapter(adapter);
        }
        // The scroll listener and the loading footer are on only while more pages exist and no
        // error stands; both switch together.
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !hasError ? this : null);
        loadingAdapter.setLoading(hasMore && !hasError);
        headerAdapter.setError(hasError);
        adapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        // The empty view appears only when nothing is listed.
        if (!members.isEmpty()) {
            return;
        }
        showEmptyView(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001304, -1, null);
    }

    @Override
    public void onRefresh() {
        // Resetting the token makes the next reply count as the first page, which replaces the
        // list.
        hasMore = true;
        pageToken = "";
        loadNearList();
    }

    @Override
    public void onRefreshSearchData() {
        // Ignored before the view is built; the first load then reads the current search
        // conditions.
        if (binding == null) {
            return;
        }
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean toBottom) {
        if (hasMore && toBottom) {
            // Detached while a page loads so one scroll cannot queue several requests.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadNearList();
        }
    }

    @Override
    public void onRetryClick() {
        // Clearing the error and updating first removes the error state and shows loading before
        // the retry goes out.
        hasError = false;
        updateAdapter();
        loadNearList();
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored, such as one from a row bound before the list
        // shrank.
        if (position < 0 || position >= members.size()) {
            return;
        }
        CardEntity member = members.get(position);
        executeTask(new ScreenEventTask(ScreenType.NEARBY_LIST, ScreenActionType.PROFILE, member.getMemberId(), member.getShowId()));
        ActivityNavigator.openUserProfile(getActivity(), member.getMemberId(), FromPageType.ANY_PAGE.getPageType());
    }

    @Override
    public void onNearListResponseSuccess(SearchConditionEntity conditionEntity, List<CardEntity> cardEntityList, String nextPage) {
        stopRefreshing();
        // The token still holds the value this request was sent with. If it is empty, the answer
        // is for the first page and replaces the list instead of appending.
        if (StringUtils.isEmpty(pageToken)) {
            members.clear();
        }
        members.addAll(cardEntityList);
        // The reply's next token is used by the following load; an empty one ends paging.
        pageToken = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        hasError = false;
        showContentView();
        updateAdapter();
    }

    @Override
    public void onNearListResponseNoResult(SearchConditionEntity conditionEntity, String nextPage, boolean isFirstPage) {
        stopRefreshing();
        pageToken = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        // An empty page with a next link is skipped by loading the following page at once.
        if (hasMore) {
            // On a first page the old rows are cleared and shown empty while the next page loads,
            // so members from an earlier search do not stay visible.
            if (isFirstPage) {
                members.clear();
                updateAdapter();
            }
            loadNearList();
            return;
        }
        if (isFirstPage) {
            members.clear();
        }
        showContentView();
        updateAdapter();
        showEmptyState();
    }

    @Override
    public void onNearListResponseError(int returnCode, String errorMsg, boolean isFirstPage) {
        stopRefreshing();
        // A first-page error goes to the base screen handling, and the reload view shows if
        // nothing is listed. A later-page error keeps the rows, stops paging and shows the
        // message.
        if (isFirstPage) {
            handleResponseError(returnCode, errorMsg);
            showEmptyState();
        } else {
            hasMore = false;
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            updateAdapter();
        }
    }

    @Override
    public void onNearListResponseNetworkError(ErrorType errorType, boolean isFirstPage) {
        stopRefreshing();
        // A later-page network error sets hasError. The error footer then shows and paging stays
        // detached until onRetryClick.
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            hasError = true;
            updateAdapter();
        }
    }
}
