/*
 * Drives a paged list of date posts with a banner row on top, an error footer and a loading row
 * beneath, and a prompt fed by a separate nearby-dates request. loadDatingList asks for the page
 * named by pageToken, and asks for nearby dates only when the token is empty. The page callbacks
 * update datingItems, pageToken, hasMore and hasError, and updateAdapter turns those into footer
 * rows and decides whether scrolling near the end loads more. A swipe, refreshData or a
 * search-settings broadcast resets paging to the first page. The post menu item asks the server
 * through CheckDatingTask before picking a screen.
 */
package com.torvivex.justdating.activity.dating;

import app.adapter.DatingAdapter;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter2.DatingBannerAdapter;
import app.binding2.HomeDatingFragmentBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.dating.CheckDatingTask;
import com.torvivex.justdating.webservice.task.dating.NearByDatingListTask;
import com.torvivex.justdating.webservice.task.dating.DatingListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

/**
 * Home's dating tab: the paged list of date posts under an optional banner, filtered by the
 * search settings. A tap opens the post's detail; the search bar opens the search settings. The
 * tab's menu posts a date (the user's own date when there is one), and the prompt above the list,
 * shown when there are dates nearby, opens them.
 */
public class DatingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener,
        DatingListTask.DatingListTaskListener, DatingAdapter.Listener,
        DatingBannerAdapter.OnDatingBannerClickListener, BroadcastReceiverHelper.RefreshSearchDataListener,
        CheckDatingTask.CheckDatingTaskListener, NearByDatingListTask.NearByDatingListTaskListener {

    /**
     * Set in the first onCreateView; scrollToTop, refreshData and the nearby-prompt callbacks
     * check it for null before touching views.
     */
    private HomeDatingFragmentBinding binding;
    /**
     * Empty means the first page; after a response, empty means no further pages.
     */
    private String pageToken = "";
    /**
     * Set by a network error on a later page; it shows the retry footer and stops scroll loading
     * until onRetryClick or a successful page clears it.
     */
    private boolean hasError;
    /**
     * Starts true so the first updateAdapter shows the loading row; afterwards it follows whether
     * the server returned a next token, and a failed later page clears it.
     */
    private boolean hasMore = true;
    /**
     * Handed to DatingAdapter as it is, so it is only cleared and appended in place, never
     * replaced; it holds DatingItemEntity values, which onItemClick casts back.
     */
    private final List datingItems = new ArrayList<>();
    /**
     * Banner from the latest first page; it can be null, and then onBannerClick does nothing.
     */
    private ActionEvenEntity banner;
    /**
     * Null means updateAdapter must build the combined adapter again, which
     * onDatingListTaskFirstPageSuccess forces when the banner changes.
     */
    private MultiTypeAdapter adapter;
    private DatingBannerAdapter bannerAdapter;
    private FeedHeaderAdapter headerAdapter;
    private LoadingAdapter loadingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called on every view creation so onCreateOptionsMenu is asked to add the post item.
        setHasOptionsMenu(true);
        // The root view is kept across view recreation, so the first load happens once.
        if (getRootView() == null) {
            binding = HomeDatingFragmentBinding.inflate(inflater, container, false);
            setRootView(binding.getRoot());
            setContentContainerId(R.id.fragmentHomeDating_swipeRefreshLayout);
            // Registers for the search-settings broadcast handled by onRefreshSearchData; it is
            // removed only in onDestroy, so it stays registered while the kept root view is
            // detached.
            BroadcastReceiverHelper.addListener(this);
            binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity()));
            binding.swipeRefreshLayout.setOnRefreshListener(this);
            binding.searchFrameLayout.setOnClickListener(v -> ActivityNavigator.openSearchSetting(getActivity(), false));
            // Hidden until the nearby request reports dates.
            binding.promptLayout.setVisibility(View.GONE);
            binding.promptLayout.setOnClickListener(v -> openNearbyDates());
            showLoadingView();
            // pageToken is still empty here, so this sends the first-page request and the nearby
            // request together.
            loadDatingList();
        }
        return getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    /**
     * Called by HomeActivity when the dating tab is reselected.
     */
    public void scrollToTop() {
        // Before the first view there is no list to scroll.
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Called by HomeActivity each time the dating tab is selected: reloads from the first page.
     */
    public void refreshData() {
        if (binding == null) {
            return;
        }
        // Unlike onRefreshSearchData, no loading view is shown; the current rows stay until the
        // first-page callback replaces them.
        onRefresh();
    }

    private void loadDatingList() {
        // Sends the current token. Example: after onRefresh the token is empty, so both tasks run;
        // after a page that returned token p2, a scroll load sends only DatingListTask with p2, so
        // the prompt is not fetched again.
        executeTask(new DatingListTask(this, false, pageToken));
        if (StringUtils.isEmpty(pageToken)) {
            executeTask(new NearByDatingListTask(this, ""));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dating, menu);
    }

    /** Post: the server says whether the user has a date; with one, it opens, else a new one is made. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDating_postItem) {
            // The event is logged first; the progress dialog shown next is dismissed by each of
            // the three CheckDatingTask callbacks before navigating or reporting the error.
            executeTask(new ScreenEventTask(ScreenType.DATE, ScreenActionType.DATE_POST));
            showProgressDialog();
            executeTask(new CheckDatingTask(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openNearbyDates() {
        // Logs the nearby action before the nearby list opens.
        executeTask(new ScreenEventTask(ScreenType.DATE, ScreenActionType.DATE_NEARBY));
        ActivityNavigator.openNearDatingList(getActivity());
    }

    @Override
    public void onCheckDatingTaskResponseSuccess() {
        dismissProgressDialog();
        ActivityNavigator.openMyDating(getActivity());
    }

    @Override
    public void onCheckDatingTaskResponseNoResult() {
        dismissProgressDialog();
        ActivityNavigator.openCreateDating(getActivity());
    }

    @Override
    public void onCheckDatingTaskResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    /** The prompt shows the photos of up to three posters of the nearby dates. */
    @Override
    public void onNearByDatingListTaskSuccess(List<DatingItemEntity> data, String nextPage, boolean isFirstPage) {
        if (binding == null) {
            return;
        }
        FrescoImageView[] photos = {binding.prompt1ImageView, binding.prompt2ImageView, binding.prompt3ImageView};
        // Each of the three image views is shown only if the response has an item at its index:
        // two nearby dates show the first two photos and hide the third, and items past the third
        // are not used.
        for (int i = 0; i < photos.length; i++) {
            photos[i].setVisibility(i < data.size() ? View.VISIBLE : View.GONE);
            if (i < data.size()) {
                photos[i].setRoundAsCircle(true).setSourceUrl(data.get(i).getPhotoUrl()).loadWithRequest();
            }
        }
        binding.promptLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNearByDatingListTaskEmpty(String nextPage, boolean isFirstPage) {
        if (binding != null) {
            binding.promptLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNearByDatingListTaskFailed(int returnCode, String message, boolean isFirstPage) {
        // A failed nearby request hides the prompt like an empty result, and no error reaches the
        // user for it.
        onNearByDatingListTaskEmpty(null, isFirstPage);
    }

    @Override
    public void onNearByDatingListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        onNearByDatingListTaskEmpty(null, isFirstPage);
    }

    /**
     * Clears the swipe indicator; each page callback calls it, even for loads not started by a
     * swipe.
     */
    private void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void updateAdapter() {
        CustomRecyclerView recyclerView = binding.recyclerView;
        // Built on first use, or again after a new banner nulled it. Rows go banner, posts, error
        // footer, loading row, and DatingAdapter reads datingItems directly, so later list changes
        // show after notifyDataSetChanged without a rebuild.
        if (adapter == null) {
            List adapters = new ArrayList<>();
            adapters.add(bannerAdapter = new DatingBannerAdapter(this, banner));
            adapters.add(new DatingAdapter(this, datingItems));
            adapters.add(headerAdapter = new FeedHeaderAdapter(this));
            adapters.add(loadingAdapter = new LoadingAdapter());
            adapter = new MultiTypeAdapter(getActivity(), adapters);
            recyclerView.setAdapter(adapter);
        }
        // Both follow hasMore && !hasError. Example: hasMore true and hasError true give no
        // listener and no loading row, with the retry footer shown; an empty next token gives no
        // listener, no loading row and no footer.
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !hasError ? this : null);
        loadingAdapter.setLoading(hasMore && !hasError);
        headerAdapter.setError(hasError);
        adapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        // The empty view covers the list only when no posts are held, so a failure after rows have
        // loaded keeps them on screen.
        if (!datingItems.isEmpty()) {
            return;
        }
        showEmptyView(null, R.drawable.icon_reload_btn_56, -1, R.string.justdating_string00001755, -1, null);
    }

    @Override
    public void onRefresh() {
        // Resets paging so loadDatingList sends both first-page requests; hasError is left alone
        // here and is cleared when the first page arrives.
        hasMore = true;
        pageToken = "";
        loadDatingList();
    }

    @Override
    public void onRefreshSearchData() {
        // The search filter changed, so the old rows are covered by the loading view until the
        // filtered first page arrives.
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean toBottom) {
        // Only a scroll toward the bottom while more pages exist loads more.
        if (hasMore && toBottom) {
            // Detached while a page loads so one scroll cannot queue several requests.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadDatingList();
        }
    }

    @Override
    public void onRetryClick() {
        // The error is cleared before updateAdapter so the footer hides and the loading row shows;
        // the token was not advanced by the network error, so the same page is asked for again.
        hasError = false;
        updateAdapter();
        loadDatingList();
    }

    @Override
    public void onItemClick(int position) {
        // The position is used as a datingItems index, and out-of-range positions are ignored.
        if (position >= 0 && position < datingItems.size()) {
            ActivityNavigator.openDatingDetail(getActivity(), ((DatingItemEntity) datingItems.get(position)).getDatingId());
        }
    }

    @Override
    public void onBannerClick() {
        if (banner != null) {
            ActivityNavigator.openDatingBannerList(getActivity(), banner.getEvenId());
        }
    }

    @Override
    public void onDatingListTaskFirstPageSuccess(ActionEvenEntity datingBannerEntity, List<DatingItemEntity> dateList, String nextPage) {
        stopRefreshing();
        // The banner adapter keeps the banner it was built with, so a new banner rebuilds the list.
        if (adapter != null && datingBannerEntity != banner) {
            adapter = null;
        }
        banner = datingBannerEntity;
        // Clearing and then reusing the next-page path makes first and later pages update the
        // token, flags and views the same way.
        datingItems.clear();
        onDatingListTaskNextPageSuccess(dateList, nextPage);
    }

    @Override
    public void onDatingListTaskNextPageSuccess(List<DatingItemEntity> dateList, String nextPage) {
        datingItems.addAll(dateList);
        // Example: nextPage abc gives hasMore true, and the next scroll sends abc; an empty
        // nextPage gives hasMore false, so the scroll listener is dropped and the loading row
        // hidden.
        pageToken = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        hasError = false;
        showContentView();
        updateAdapter();
    }

    @Override
    public void onDatingListTaskEmpty(String nextPage) {
        stopRefreshing();
        // Must be read before pageToken is overwritten: an empty token here means this response
        // answered a first-page request.
        boolean isFirstPage = StringUtils.isEmpty(pageToken);
        pageToken = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        if (isFirstPage) {
            datingItems.clear();
            // Notifies only an adapter that exists, so stale rows vanish from a list already
            // built; before that nothing is on screen to update.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // An empty page with a next link is skipped by loading the following page at once.
        if (hasMore) {
            loadDatingList();
            return;
        }
        // With no further page the list is settled, and showEmptyState covers it only when no post
        // was collected, for example an empty first page with no next token.
        showContentView();
        updateAdapter();
        showEmptyState();
    }

    @Override
    public void onDatingListTaskFailed(int code, String desc, boolean isFirstPage) {
        stopRefreshing();
        // A failed first page goes to the base error handling, plus the empty view if nothing is
        // held; a failed later page keeps its rows and shows the server's message.
        if (isFirstPage) {
            handleResponseError(code, desc);
            showEmptyState();
        } else {
            // Paging stops until a refresh, and unlike a network error no retry footer is shown.
            hasMore = false;
            Toast.makeText(getActivity(), desc, Toast.LENGTH_LONG).show();
            updateAdapter();
        }
    }

    @Override
    public void onDatingListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        stopRefreshing();
        // A first-page network error goes to the base class; a later page shows the retry footer
        // and keeps pageToken, so onRetryClick asks for the same page.
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            hasError = true;
            updateAdapter();
        }
    }
}
