/*
 * Loads a member's private photos page by page with PrivatePhotoListTask, keyed by
 * STRING_MEMBER_ID and a cursor; an empty cursor asks for the first page. Each callback updates
 * items, nextCursor and the hasMore and loadMoreFailed flags. updateList then rebuilds the
 * combined adapter and decides whether scrolling may trigger the next request. The latest response
 * also drives the subscribe bar and supplies the nickname and photo passed to the purchase screen.
 */
package com.torvivex.justdating.activity.privacy.male;

import app.util.CurrencyUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding2.ActivityPrivatePhotoListBinding;

import privatephotogrid.PrivatePhotoGridAdapter;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoListTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoListResponseEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.SubPrivateUserMoneyEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

/**
 * Paged three-column grid of one member's private photos, with load-more, a retry row and a
 * subscribe bar. A vote on one of the member's photos (the PushGoodBad broadcast) reloads the grid, so its counts
 * are the server's.
 */
public class PrivatePhotoListActivity extends BaseActivity implements View.OnClickListener,
	CustomRecyclerView.CustomRecyclerViewScrollListener, FeedHeaderAdapter.FooterAdapterListener,
	PrivatePhotoListTask.PrivatePhotoListTaskListener, BroadcastReceiverHelper.RefreshAllDataListener,
	PrivatePhotoGridAdapter.PrivatePhotoItemClickListener, BroadcastReceiverHelper.PushGoodBadListener {
	private ActivityPrivatePhotoListBinding binding;
	private final List<PrivatePhotoItemDataEntity> items = new ArrayList<>();
	/**
	 * nextCursor is null before the first load, and is set to empty to restart from the first
	 * page.
	 */
	private String memberId, nextCursor;
	private MultiTypeAdapter adapter;
	private LoadingAdapter stateHelper;
	private FeedHeaderAdapter visibilityHelper;
	private PrivatePhotoGridAdapter itemAdapter;
	/**
	 * Kept from the latest first-page or empty response; updateSubscribeButton and startPurchase
	 * read it.
	 */
	private PrivatePhotoListResponseEntity response;
	/**
	 * hasMore means the server returned a non-empty cursor; loadMoreFailed means a later page hit
	 * a network error and the retry row is showing.
	 */
	private boolean hasMore, loadMoreFailed;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
		this.binding = ActivityPrivatePhotoListBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
		this.initStateView(R.id.activityPrivatePhotoList_customRecyclerView);
		BroadcastReceiverHelper.addListener(this);
		this.readMemberId();
		this.setupRecyclerView();
		this.showLoadingView();
		this.requestList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastReceiverHelper.removeListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrivatePhotoListTaskEmpty(PrivatePhotoListResponseEntity response, String nextCursor) {
		this.response = response;
		this.nextCursor = nextCursor;
		// An empty page that still has a cursor is skipped by requesting the next page at once, so
		// the empty screen appears only when no pages remain.
		this.hasMore = !StringUtils.isEmpty(nextCursor);
		if (this.hasMore) {
			this.requestList();
		} else {
			this.showContentView();
			this.refreshViews();
			// showEmptyView shows the empty state only when no items were collected.
			this.showEmptyView();
		}
	}

	@Override
	public void onPrivatePhotoListTaskFailed(int errorCode, String errorMessage, boolean isFirstPage) {
		this.hideLoadingView();
		if (isFirstPage) {
			this.showErrorView(errorMessage);
			this.handleTaskFailed(errorCode, errorMessage);
		} else {
			// A failed later page ends paging: hasMore false hides the loading row and removes the
			// scroll trigger, and no retry row is offered.
			this.hasMore = false;
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
			this.updateList();
		}
	}

	@Override
	public void onPrivatePhotoListTaskFirstPageSuccess(PrivatePhotoListResponseEntity response, String nextCursor) {
		this.response = response;
		this.items.clear();
		// A first page replaces the list, so a reload after a vote or a refresh does not duplicate
		// items.
		this.items.addAll(response.getData());
		this.nextCursor = nextCursor;
		this.hasMore = !StringUtils.isEmpty(nextCursor);
		this.loadMoreFailed = false;
		this.showContentView();
		this.refreshViews();
	}

	@Override
	public void onPrivatePhotoListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
		this.hideLoadingView();
		if (isFirstPage) {
			this.handleNetworkError(errorType, false);
		} else {
			// A later-page network error keeps hasMore and shows the retry row instead;
			// onLoadMoreRetry asks again with the same cursor.
			this.loadMoreFailed = true;
			this.updateList();
		}
	}

	@Override
	public void onPrivatePhotoListTaskNextPageSuccess(List<PrivatePhotoItemDataEntity> items, String nextCursor) {
		this.items.addAll(items);
		this.nextCursor = nextCursor;
		this.hasMore = !StringUtils.isEmpty(nextCursor);
		this.loadMoreFailed = false;
		this.showContentView();
		this.updateList();
	}

	@Override
	public void onRefreshAllData() {
		// Emptying items and redrawing first removes the old grid before the reload starts.
		this.items.clear();
		this.refreshViews();
		this.onRetryLoad();
	}

	@Override
	public void onPushGoodBad(Intent intent) {
		if (StringUtils.isSameIgnoreCase(this.memberId, intent.getStringExtra("STRING_MEMBER_ID"))) {
			// Restarts from the first page so the vote counts shown come from the server.
			this.nextCursor = "";
			this.requestList();
		}
	}

	@Override
	public void onItemClick(int index) {
		// Ignored while a request runs or when the index lies outside the loaded items, e.g. index
		// 12 with 12 items.
		if (this.isBusy() || index < 0 || index >= this.items.size()) {
			return;
		}
		PrivatePhotoItemDataEntity photoItem = this.items.get(index);
		ActivityNavigator.openPrivatePhoto(this, this.memberId, photoItem.getPhotoId());
	}

	@Override
	public void onLoadMoreRetry() {
		// Clears the flag before requesting, so the retry row gives way to the loading row while
		// the same cursor is fetched again.
		this.loadMoreFailed = false;
		this.updateList();
		this.requestList();
	}

	@Override
	protected void onRetryLoad() {
		// Resets paging so requestList fetches the first page.
		this.hasMore = true;
		this.nextCursor = "";
		this.showLoadingView();
		this.requestList();
	}

	@Override
	public void onScrollEnd(CustomRecyclerView recyclerView, boolean isReachBottom) {
		if (this.hasMore && isReachBottom) {
			// The listener is removed before requesting so further scroll ends cannot fire a
			// second request for the same cursor; updateList sets it again while paging can
			// continue.
			recyclerView.setCustomRecyclerViewScrollListener(null);
			this.requestList();
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activityPrivatePhotoList_subTextView: {
				this.startPurchase();
				break;
			}
		}
	}

	private void readMemberId() {
		Intent intent = this.getIntent();
		this.memberId = intent.getStringExtra("STRING_MEMBER_ID");
	}

	private void refreshViews() {
		this.updateList();
		this.updateSubscribeButton();
	}

	private void requestList() {
		this.executeTask(new PrivatePhotoListTask(this, this.memberId, this.nextCursor));
	}

	private void setupRecyclerView() {
		this.setupToolbar();
		this.setupLayoutManager();
	}

	private void setupLayoutManager() {
		// Three columns; each photo takes one cell.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The retry row after the last item fills the whole row
				if (PrivatePhotoListActivity.this.loadMoreFailed && position == PrivatePhotoListActivity.this.items.size()) {
					return 3;
				}
				return 1;
			}
		});
		this.binding.activityPrivatePhotoListCustomRecyclerView.setLayoutManager(layoutManager);
	}

	private void setupToolbar() {
		Toolbar toolbar = this.binding.activityPrivatePhotoListToolbar;
		toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
		toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
		this.setSupportActionBar(toolbar);
	}

	private void showEmptyView() {
		if (!this.items.isEmpty()) {
			return;
		}
		this.showEmptyView(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000247, -1, null);
	}

	private void startPurchase() {
		PurchaseInputDataEntity data = new PurchaseInputDataEntity();
		data.setMemberId(this.memberId);
		data.setNickname(this.response.getNickname());
		data.setPhotoUrl(this.response.getPhotoUrl());
		ActivityNavigator.openPurchasePrivatePhoto(this, data);
	}

	private void updateList() {
		CustomRecyclerView recyclerView = this.binding.activityPrivatePhotoListCustomRecyclerView;
		if (this.adapter == null) {
			// Order matters: photos first, then the retry row, then the loading row, so the retry
			// row sits at position items.size(), where the span lookup expects it.
			List adapters = new ArrayList<>();
			adapters.add(this.itemAdapter = new PrivatePhotoGridAdapter(this, this.items));
			adapters.add(this.visibilityHelper = new FeedHeaderAdapter(this));
			adapters.add(this.stateHelper = new LoadingAdapter());
			this.adapter = new MultiTypeAdapter(this, adapters);
			recyclerView.setAdapter(this.adapter);
		} else {
			// Later calls hand the adapter the same list again instead of rebuilding the adapters.
			this.itemAdapter.setItems(this.items);
		}
		// Loading on scroll is enabled only while more pages exist and no retry is pending.
		recyclerView.setCustomRecyclerViewScrollListener(this.hasMore && !this.loadMoreFailed ? this : null);
		this.stateHelper.setVisible(this.hasMore && !this.loadMoreFailed);
		this.visibilityHelper.setVisible(this.loadMoreFailed);
		// A full redraw, which also makes the span lookup re-check the retry row.
		this.adapter.notifyDataSetChanged();
	}

	private void updateSubscribeButton() {
		if (null != this.response) {
			// The bar shows only when there are photos and subStatusType is 0.
			this.binding.activityPrivatePhotoListSubFrameLayout.setVisibility(!this.items.isEmpty() &&
				this.response.getSubStatusType() == 0 ? View.VISIBLE : View.GONE);
			this.binding.activityPrivatePhotoListSubTextView.setOnClickListener(this);
			SubPrivateUserMoneyEntity privateUserMoney = this.response.getSubPrivateUserMoneyEntity();
			if (null != privateUserMoney) {
				// The text is the currency symbol, a space, the amount, a space, then a fixed
				// string resource.
				String subscribeText = CurrencyUtils.getCurrencySymbol(privateUserMoney.getCurrency()) +
					" " + privateUserMoney.getAmount() + " " + this.getString(R.string.justdating_string00000823);
				this.binding.activityPrivatePhotoListSubTextView.setText(subscribeText);
			}
		}
	}
}
