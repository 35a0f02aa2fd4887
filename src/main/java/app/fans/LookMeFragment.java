/*
 * Shows profile visitors as a paged two-column grid with pull-to-refresh, a loading row and a
 * retry footer. onCreateView, onRefresh and the retry footer request pages. The task callbacks
 * update lookMeItems, the cursor and the hasMore and showRetry flags, then refreshContent rebinds
 * the sections from those fields. Cell taps open a profile, the VIP purchase page or mobile
 * authentication. A badge tap blocks a member, and block broadcasts remove matching entries.
 */
package app.fans;

import app.feature.adapter.LookMeAdapter;
import app.binding2.FragmentLookMeBinding;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.block.BlockTask;
import com.torvivex.justdating.webservice.task.fan.LookMeListTask;
import com.torvivex.justdating.webservice.task.fan.entity.LookMeItemEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

/**
 * The fragment passes itself as the listener to its adapters, tasks and BroadcastReceiverHelper.
 */
public class LookMeFragment extends BaseFragment implements BroadcastReceiverHelper.RefreshAllDataListener, FeedHeaderAdapter.FooterAdapterListener, LookMeAdapter.OnLookMeClickListener, CustomRecyclerView.CustomRecyclerViewScrollListener, LookMeListTask.LookMeListTaskListener, SwipeRefreshLayout.OnRefreshListener, BroadcastReceiverHelper.BlockUserListener, BlockTask.BlockTaskListener {

    /**
     * This list instance is handed to LookMeAdapter, which is the first section. Click positions
     * are therefore used directly as indices into this list.
     */
    private final List<LookMeItemEntity> lookMeItems = new ArrayList<>();
    private boolean hasMore;
    /**
     * True from onRefresh until stopRefreshing. While set, the next request starts from an empty
     * cursor and its success replaces the list.
     */
    private boolean refreshing;
    /**
     * Set after a network failure on a later page. It shows the retry footer and hides the loading
     * row.
     */
    private boolean showRetry;
    private FeedHeaderAdapter footer;
    private FragmentLookMeBinding binding;
    private LookMeAdapter lookMeSection;
    private MultiTypeAdapter adapter;
    private LoadingAdapter loadingRow;
    /**
     * Cursor of the next page from the last response. Empty means there are no more pages.
     */
    private String nextCursor;

    /**
     * Creates the adapter once, with the sections visitor cells, retry footer and loading row in
     * that order. Every call then rebinds their visibility from hasMore and showRetry and redraws
     * the whole list.
     */
    private void refreshContent() {
        CustomRecyclerView customRecyclerView = this.binding.recyclerView;
        if (this.adapter == null) {
            List adapters = new ArrayList();
            LookMeAdapter lookMeAdapter = new LookMeAdapter(this, this.lookMeItems);
            this.lookMeSection = lookMeAdapter;
            adapters.add(lookMeAdapter);
            FeedHeaderAdapter feedHeaderAdapter = new FeedHeaderAdapter(this);
            this.footer = feedHeaderAdapter;
            adapters.add(feedHeaderAdapter);
            LoadingAdapter loadingAdapter = new LoadingAdapter();
            this.loadingRow = loadingAdapter;
            adapters.add(loadingAdapter);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(getActivity(), adapters);
            this.adapter = multiTypeAdapter;
            customRecyclerView.setAdapter(multiTypeAdapter);
        }
        this.lookMeSection.setVisibleCount(getParentItemCount());
        // Paging by scroll is armed only when more pages exist and no retry is pending.
        customRecyclerView.setCustomRecyclerViewScrollListener(this.hasMore && !this.showRetry ? this : null);
        this.loadingRow.setVisible(this.hasMore && !this.showRetry);
        this.footer.setVisible(this.showRetry);
        this.adapter.notifyDataSetChanged();
    }

    private void setupViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Needs a live activity and a parent fragment, because both are cast to attach the
        // toolbar, the badge container and the tab bar to the list.
        if (getActivity() != null && !getActivity().isFinishing() && getParentFragment() != null) {
            CustomRecyclerView customRecyclerView = this.binding.recyclerView;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Only the retry footer spans both columns. It follows the visitor cells, so
                    // with 7 visitors, position 7 is full width.
                    if (LookMeFragment.this.showRetry && i == LookMeFragment.this.lookMeItems.size()) {
                        return 2;
                    }
                    return 1;
                }
            });
            customRecyclerView.setLayoutManager(gridLayoutManager);
            customRecyclerView.addTopView(((HomeActivity) getActivity()).getToolbarView());
            customRecyclerView.addTopView(((BadgeTabsFragment) getParentFragment()).getBadgeContainer());
            customRecyclerView.addBottomView(((HomeActivity) getActivity()).getTabLayoutView());
        }
    }

    private void setupSwipeRefresh() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            SwipeRefreshLayout swipeRefreshLayout = this.binding.swipeRefreshLayout;
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
            swipeRefreshLayout.setColorSchemeResources(R.color.purple_8);
            // Spinner offsets of 90 dp and 130 dp are converted to pixels for the screen density.
            swipeRefreshLayout.setProgressViewOffset(false, DensityUtils.dpToPx(getActivity(), 90), DensityUtils.dpToPx(getActivity(), 130));
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Returns 0 when there is no parent. Otherwise it returns the parent's getVisitorCount, which
     * is passed to the visitor section.
     */
    private int getParentItemCount() {
        if (getParentFragment() == null) {
            return 0;
        }
        return ((BadgeTabsFragment) getParentFragment()).getVisitorCount();
    }

    /**
     * refreshing is cleared only while a binding exists.
     */
    private void stopRefreshing() {
        FragmentLookMeBinding fragmentLookMeBinding = this.binding;
        if (fragmentLookMeBinding != null) {
            this.refreshing = false;
            fragmentLookMeBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void blockMember(String memberId) {
        executeTask(new BlockTask(this, memberId));
    }

    private void loadLookMeList() {
        // A refresh sends an empty cursor to restart from the first page. Otherwise the request
        // continues from nextCursor.
        executeTask(new LookMeListTask(this, this.refreshing ? "" : this.nextCursor));
    }

    /**
     * A full reload runs only when firstUpdate is false and the list is at the top. Otherwise the
     * current data is just rebound.
     */
    public void refreshOnSelect(boolean firstUpdate) {
        FragmentLookMeBinding fragmentLookMeBinding = this.binding;
        if (fragmentLookMeBinding != null) {
            // canScrollVertically(-1) is false only when the list is at the top.
            if (!firstUpdate && !fragmentLookMeBinding.recyclerView.canScrollVertically(-1)) {
                onRefresh();
            } else {
                refreshContent();
            }
        }
    }

    @Override
    protected void onFirstLoad() {
        // Shows the loading state and requests the first page through onRefresh.
        showLoading();
        onRefresh();
    }

    @Override
    public void onFeatureReload() {
        // Handles a tap on the retry footer. It hides the footer and requests again. refreshing is
        // normally false here, so the request continues from nextCursor.
        this.showRetry = false;
        refreshContent();
        loadLookMeList();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isNearEnd) {
        // The listener is removed before loading so repeated near-end events cannot queue more
        // requests. The refreshContent call after the response re-arms it when paging can
        // continue.
        if (this.hasMore && isNearEnd) {
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadLookMeList();
        }
    }

    @Override
    public void onBadgeClick(int i) {
        if (!isPageInvalid() && getActivity() != null) {
            // Blocks the member and removes the cell at once, without waiting for the BlockTask
            // result. Position i serves both as the list index and as the adapter position.
            LookMeItemEntity lookMeItemEntity = CollectionUtils.getOrNull(this.lookMeItems, i);
            if (lookMeItemEntity != null) {
                blockMember(lookMeItemEntity.getNo());
                this.lookMeItems.remove(i);
                this.adapter.notifyItemRemoved(i);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is built only when no content view is cached. The listener registered here is
        // removed in onDestroyView.
        if (getContentView() == null) {
            this.binding = FragmentLookMeBinding.inflate(layoutInflater, viewGroup, false);
            setContentContainerId(R.id.fragmentLookMe_recyclerView);
            setRootView(this.binding.getRoot());
            BroadcastReceiverHelper.addListener(this);
            setupViews();
            showLoading();
            loadLookMeList();
        }
        return getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onBlockTaskFailed(int returnCode, String sysDesc) {
        handleApiError(returnCode, sysDesc);
    }

    @Override
    public void onBlockTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onBlockTaskSuccess(String memberId) {
        // Announces the successful block through AppBroadcasts, carrying the member's number.
        AppBroadcasts.sendBlockUserSuccess(this.binding.getRoot().getContext(), memberId);
    }

    /**
     * A first-page error (isFirstPage) uses the page-level handler. A later-page error stops paging
     * and shows the message as a toast.
     */
    @Override
    public void onLookMeListTaskFailed(int code, String message, boolean isFirstPage) {
        stopRefreshing();
        hideLoading();
        if (isFirstPage) {
            handleApiError(code, message);
            return;
        }
        // With hasMore false, the following refreshContent hides the loading row and disarms
        // scroll paging.
        this.hasMore = false;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        refreshContent();
    }

    @Override
    public void onLookMeListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        stopRefreshing();
        hideLoading();
        // A first-page network failure goes to the page-level handler. A later-page failure shows
        // the retry footer instead.
        if (isFirstPage) {
            handleNetworkError(errorType, false);
            return;
        }
        this.showRetry = true;
        refreshContent();
    }

    @Override
    public void onLookMeListTaskNoData(String nextPage, boolean isFirstPage) {
        // An empty page still updates the cursor and the flags. The empty message is shown only
        // when this was the first page.
        this.nextCursor = nextPage;
        this.hasMore = !StringUtils.isEmpty(nextPage);
        this.showRetry = false;
        stopRefreshing();
        hideLoading();
        refreshContent();
        if (isFirstPage) {
            showEmptyMessage(getString(R.string.justdating_string00000542));
        }
    }

    @Override
    public void onLookMeListTaskSuccess(List list, String nextPage, int visitorCount, boolean isFirstPage) {
        // refreshing is read before stopRefreshing clears it, so a refresh replaces the list and a
        // page load appends to it.
        if (this.refreshing) {
            this.lookMeItems.clear();
        }
        this.lookMeItems.addAll(list);
        this.nextCursor = nextPage;
        this.hasMore = !StringUtils.isEmpty(nextPage);
        this.showRetry = false;
        hideLoadMore();
        stopRefreshing();
        refreshContent();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, onFirstLoad, refreshOnSelect and onRefreshAllData all arrive here.
        this.refreshing = true;
        loadLookMeList();
    }

    @Override
    public void onBlockUser(Intent intent) {
        String memberId = intent.getStringExtra("STRING_MEMBER_ID");
        // Collects every entry whose number matches ignoring case, because the loop does not stop
        // at the first hit. It then removes them after the loop to avoid changing the list during
        // iteration.
        List toRemove = new ArrayList();
        for (LookMeItemEntity lookMeItemEntity : this.lookMeItems) {
            if (StringUtils.isSameIgnoreCase(lookMeItemEntity.getNo(), memberId)) {
                toRemove.add(lookMeItemEntity);
            }
        }
        this.lookMeItems.removeAll(toRemove);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // The adapter may not exist yet if the broadcast arrives before the first refreshContent.
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int i) {
        if (!isPageInvalid() && getActivity() != null) {
            LookMeItemEntity lookMeItemEntity = CollectionUtils.getOrNull(this.lookMeItems, i);
            if (lookMeItemEntity != null) {
                executeTask(new ScreenEventTask(ScreenType.VISITOR, ScreenActionType.PROFILE, lookMeItemEntity.getNo()));
                // Blur 1 opens the VIP purchase page. Otherwise a mobile-auth type of 1 opens
                // authentication. Only when neither holds does the visitor's profile open.
                if (lookMeItemEntity.getBlur() == 1) {
                    PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                    purchaseInputDataEntity.setPageType(PurchasePageType.LIKE_ME);
                    ActivityNavigator.openPurchaseVip(this.binding.getRoot().getContext(), purchaseInputDataEntity);
                } else if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
                    ActivityNavigator.openMobileAuth(this.binding.getRoot().getContext(), "auth");
                } else {
                    ActivityNavigator.openUserProfile(this.binding.getRoot().getContext(), lookMeItemEntity.getNo(), FromPageType.LOOK_ME_PAGE.getPageType());
                }
            }
        }
    }

    @Override
    public void onRefreshAllData() {
        onRefresh();
    }
}
