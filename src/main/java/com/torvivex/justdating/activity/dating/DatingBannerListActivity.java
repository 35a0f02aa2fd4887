/*
 * Shows a paged list of dates for one banner, with the banner id taken from the intent. Each
 * DatingBannerListTask request carries the current pageToken. The first page replaces the list,
 * later pages append to it, and an empty token from the server ends paging. A MultiTypeAdapter
 * stacks the dating rows, a footer for retry errors and a loading row, and updateAdapter keeps
 * those and the scroll listener in line with hasMore and hasError. An optional banner url from the
 * first or an empty page shows a button that opens it in a web view.
 */
package com.torvivex.justdating.activity.dating;

import app.adapter.DatingAdapter;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ActivityDatingBannerListBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.dating.DatingBannerListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

public class DatingBannerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener, DatingBannerListTask.DatingBannerListTaskListener, DatingAdapter.Listener {
    private ActivityDatingBannerListBinding binding;

    /**
     * Read once from the intent extra; it stays null if the intent has no such extra.
     */
    private String bannerId;

    /**
     * Null for the first request from onCreate and "" after loadData or onRefresh; the task
     * receives it as it is.
     */
    private String pageToken;

    /**
     * Set by a later-page network error. While it is set, the retry footer shows and scroll paging
     * stops, until onRetryClick clears it.
     */
    private boolean hasError;
    /**
     * True while the latest response carried a non-empty token.
     */
    private boolean hasMore;

    /**
     * DatingAdapter is given this same list, so it is changed in place and never replaced.
     */
    private final List datingItems = new ArrayList<>();

    private MultiTypeAdapter adapter;

    private FeedHeaderAdapter headerAdapter;
    private LoadingAdapter loadingAdapter;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityDatingBannerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntent();
        initViews();

        showLoadingView();
        loadBanners();
    }

    /**
     * Builds the adapter stack once, and later calls only refresh its state. The scroll listener
     * is attached only when hasMore is true and hasError is false; in every other case it is
     * removed, so scrolling no longer asks for pages.
     */
    private void updateAdapter() {
        CustomRecyclerView recyclerView = binding.recyclerView;

        if (adapter == null) {
            List adapters = new ArrayList<>();

            adapters.add(new DatingAdapter(this, datingItems));
            adapters.add(headerAdapter = new FeedHeaderAdapter(this));
            adapters.add(loadingAdapter = new LoadingAdapter());

            adapter = new MultiTypeAdapter(this, adapters);
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !hasError ? this : null);
        loadingAdapter.setLoading(hasMore && !hasError);
        headerAdapter.setError(hasError);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        setupToolbar();
        setupRecyclerView();
    }

    private void bindBannerButton(String url) {
        // An empty or missing url hides the banner button.
        if (StringUtils.isEmpty(url)) {
            binding.activityDatingBannerListRankView.setVisibility(View.GONE);
        } else {
            binding.activityDatingBannerListRankView.setVisibility(View.VISIBLE);
            binding.activityDatingBannerListRankView.setOnClickListener((v) -> {openBanner(url, v);});
        }
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.activityDatingBannerListToolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setTitle(R.string.justdating_string00001980);
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((view) -> {onBackClick(view);});
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        bannerId = intent.getStringExtra("INPUT_STRING_DATING_BANNER_ID");
    }

    private void openBanner(String url, View v) {
        ActivityNavigator.openWebView(this, getString(R.string.justdating_string00001979), url, false, false, false);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadBanners() {
        executeTask(new DatingBannerListTask(this, bannerId, pageToken));
    }

    private void showEmptyView() {
        // Only shows the empty state when the list has no items at all, so an empty later page
        // over existing items shows nothing extra.
        if (!datingItems.isEmpty()) {
            return;
        }

        showStateView(null,
                R.drawable.icon_reload_btn_56,
                -1,
                R.string.justdating_string00001755,
                -1,
                null);
    }

    @Override
    protected void loadData() {
        // Both reset paths clear the token so the next request fetches the first page. loadData
        // also shows the loading view, while onRefresh keeps the current list on screen.
        hasMore = true;
        pageToken = "";
        showLoadingView();
        loadBanners();
    }

    @Override
    public void onRefresh() {
        hasMore = true;
        pageToken = "";
        loadBanners();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean toBottom) {
        if (hasMore && toBottom) {
            // Removes the listener before requesting, so further near-end events cannot send
            // duplicate requests; updateAdapter attaches it again after a response.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadBanners();
        }
    }

    @Override
    public void onRetryClick() {
        // Clearing the error first swaps the retry footer for the loading row while the request
        // runs.
        hasError = false;
        updateAdapter();
        loadBanners();
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions outside the data list.
        if (position >= 0 && position < datingItems.size()) {
            ActivityNavigator.openDatingDetail(this, ((DatingItemEntity) datingItems.get(position)).getDatingId());
        }
    }

    @Override
    public void onDatingBannerListTaskFirstPageSuccess(String url, List datingItems, String pageToken) {
        // The first page replaces the whole list.
        this.datingItems.clear();
        this.datingItems.addAll(datingItems);

        this.pageToken = pageToken;

        hasMore = !StringUtils.isEmpty(pageToken);
        hasError = false;

        bindBannerButton(url);
        showContentView();
        updateAdapter();
    }

    @Override
    public void onDatingBannerListTaskNextPageSuccess(List datingItems, String pageToken) {
        this.datingItems.addAll(datingItems);

        this.pageToken = pageToken;

        hasMore = !StringUtils.isEmpty(pageToken);
        hasError = false;

        showContentView();
        updateAdapter();
    }

    @Override
    public void onDatingBannerListTaskEmpty(String url, String pageToken, boolean isFirstPage) {
        // On the first page the list is cleared and the adapter notified here, because
        // updateAdapter does not run when more pages follow.
        if (isFirstPage) {
            this.datingItems.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        this.pageToken = pageToken;

        hasMore = !StringUtils.isEmpty(pageToken);

        // With no more pages the list settles, and an empty first page gets the empty state.
        // Otherwise the next page is requested at once with the new token, so a run of empty pages
        // keeps fetching until items arrive or the token ends.
        if (!hasMore) {
            showContentView();
            updateAdapter();
            if (isFirstPage) {
                showEmptyView();
            }
        } else {
            loadBanners();
        }

        // The banner button is bound on every empty response, including later pages.
        bindBannerButton(url);
    }

    @Override
    public void onDatingBannerListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        hideLoadingView();
        // A first-page error goes to the base handler. A later page keeps the list and shows the
        // retry footer.
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            hasError = true;
            updateAdapter();
        }
    }

    @Override
    public void onDatingBannerListTaskFailed(int errorCode, String errorMessage, boolean isFirstPage) {
        hideLoadingView();
        // A first-page failure shows the error view. A later-page failure sets hasMore to false,
        // which stops paging and shows the message as a long toast, with no retry footer.
        if (isFirstPage) {
            showErrorView(errorMessage);
            handleResponseError(errorCode, errorMessage);
        } else {
            hasMore = false;
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            updateAdapter();
        }
    }
}
