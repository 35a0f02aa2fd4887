/*
 * Shows the members who liked the user in a two-column grid, with an optional collapsible featured
 * section above it. Every load first fetches the featured list. The success and server-failure
 * callbacks of that request then fetch a page of the like list, so featured data is in place
 * before the grid is rebound. refreshContent rebinds all sections from the shared fields: the two
 * lists, hasMore, showRetry, featuredOnTop and loading. Click handlers convert adapter positions
 * back to list indices. Like, block and next-profile broadcasts edit the lists in place.
 */
package app.fans;

import app.feature.adapter.FeatureItemAdapter;
import app.feature.adapter.FeatureLineAdapter;
import app.feature.adapter.FeatureTitleAdapter;
import app.feature.adapter.LikeMeAdapter;
import app.binding2.FragmentLikeMeBinding;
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
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.block.BlockTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.fan.FeatureListTask;
import com.torvivex.justdating.webservice.task.fan.LikeMeListTask;
import com.torvivex.justdating.webservice.task.fan.entity.LikeMeItemEntity;
import com.torvivex.justdating.webservice.task.like.LikeDislikeTask;
import com.torvivex.justdating.webservice.task.like.entity.LikeDislikeDataEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

/**
 * The fragment passes itself as the listener to its section adapters, its web tasks and
 * BroadcastReceiverHelper, so all results come back to the methods below.
 */
public class LikeMeFragment extends BaseFragment implements
        BroadcastReceiverHelper.RefreshAllDataListener, FeedHeaderAdapter.FooterAdapterListener, LikeMeAdapter.OnLikeMeClickListener, CustomRecyclerView.CustomRecyclerViewScrollListener, LikeMeListTask.LikeMeListTaskListener, SwipeRefreshLayout.OnRefreshListener, BroadcastReceiverHelper.BlockUserListener, LikeDislikeTask.LikeDislikeTaskListener, FeatureListTask.FeatureListTaskListener, FeatureItemAdapter.OnItemClickListener, FeatureTitleAdapter.OnMoreClickListener, BlockTask.BlockTaskListener, BroadcastReceiverHelper.LikeDislikeListener, BroadcastReceiverHelper.NextProfileListener {

    /**
     * This list instance is handed to LikeMeAdapter, so edits here appear after refreshContent or
     * a notify call.
     */
    private final List<LikeMeItemEntity> likeMeItems = new ArrayList<>();
    /**
     * This list instance is handed to FeatureItemAdapter. Its contents are replaced on each
     * featured-list success that returns a non-null list.
     */
    private final List<LikeMeItemEntity> featuredItems = new ArrayList<>();
    /**
     * True while the last page response carried a non-empty next cursor.
     */
    private boolean hasMore;
    /**
     * Whether the featured items are shown expanded. It is toggled by onMoreClick and read by the
     * span lookup and by the position arithmetic in the click handlers.
     */
    private boolean featuredOnTop = true;
    /**
     * Set by loadLikeMeList and cleared by the list callbacks. It keeps onScrollNearEnd and
     * onLikeDislike from starting a second page request while one is running.
     */
    private boolean loading = false;
    /**
     * True from onRefresh until stopRefreshing. While set, the next list request starts from an
     * empty cursor and the next success replaces the list instead of appending to it.
     */
    private boolean refreshing;
    /**
     * Set when a later page fails on the network. It hides the loading row, shows the retry footer
     * and stops scroll paging.
     */
    private boolean showRetry;
    private MultiTypeAdapter adapter;
    private FragmentLikeMeBinding binding;
    private FeatureTitleAdapter featureHeader;
    private FeatureItemAdapter featureSection;
    private FeatureLineAdapter featureLine;
    private FeedHeaderAdapter footer;
    private LoadingAdapter loadingRow;
    private LikeMeAdapter likeMeSection;
    /**
     * Cursor of the next page as returned by the server. Empty means there are no more pages.
     */
    private String nextCursor;

    /**
     * Builds the multi-type adapter on the first call and reuses it afterwards. The section order
     * is title, featured items, separator line, like-me cells, retry footer, loading row. The span
     * lookup and the click handlers assume this order.
     */
    private void refreshContent() {
        CustomRecyclerView customRecyclerView = this.binding.recyclerView;
        if (this.adapter == null) {
            List adapters = new ArrayList();
            FeatureTitleAdapter featureTitleAdapter = new FeatureTitleAdapter(this);
            this.featureHeader = featureTitleAdapter;
            adapters.add(featureTitleAdapter);
            FeatureItemAdapter featureItemAdapter = new FeatureItemAdapter(this, this.featuredItems, this.featuredOnTop);
            this.featureSection = featureItemAdapter;
            adapters.add(featureItemAdapter);
            FeatureLineAdapter featureLineAdapter = new FeatureLineAdapter();
            this.featureLine = featureLineAdapter;
            adapters.add(featureLineAdapter);
            LikeMeAdapter likeMeAdapter = new LikeMeAdapter(this, this.likeMeItems);
            this.likeMeSection = likeMeAdapter;
            adapters.add(likeMeAdapter);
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
        // Scroll paging is armed only while more pages exist and no retry is pending.
        // onScrollNearEnd disarms it before loading, and the next rebind after the response
        // re-arms it.
        customRecyclerView.setCustomRecyclerViewScrollListener(this.hasMore && !this.showRetry ? this : null);
        this.featureHeader.setVisible(!this.featuredItems.isEmpty());
        this.featureHeader.setExpanded(this.featuredOnTop);
        this.featureSection.setVisible(this.featuredOnTop);
        this.likeMeSection.setVisibleCount(getParentItemCount());
        this.featureLine.setHasItems(!this.featuredItems.isEmpty());
        this.loadingRow.setVisible(this.hasMore && !this.showRetry);
        this.footer.setVisible(this.showRetry);
        // A full redraw is used because any section may have changed size or visibility.
        this.adapter.notifyDataSetChanged();
    }

    private void setupViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Both the activity and the parent fragment are required here, because the code casts them
        // to HomeActivity and BadgeTabsFragment to attach the toolbar, the badge container and the
        // tab bar.
        if (getActivity() != null && !getActivity().isFinishing() && getParentFragment() != null) {
            CustomRecyclerView customRecyclerView = this.binding.recyclerView;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Rows that return 2 fill both columns. Example with three featured items expanded:
            // position 0 is the title and position 4 is the separator line. When collapsed,
            // position 1 is the separator line.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // full-width rows for the featured title and the separator line
                    if (!LikeMeFragment.this.featuredItems.isEmpty()) {
                        if (i == 0) {
                            return 2;
                        }
                        if (!LikeMeFragment.this.featuredOnTop && i == 1) {
                            return 2;
                        }
                        if (LikeMeFragment.this.featuredOnTop && i == LikeMeFragment.this.featuredItems.size() + 1) {
                            return 2;
                        }
                    }
                    // Position likeMeItems.size() is given full width while the retry footer is
                    // shown.
                    if (LikeMeFragment.this.showRetry && i == LikeMeFragment.this.likeMeItems.size()) {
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
            // The spinner's 90 dp start and 130 dp end offsets are converted to pixels for the
            // current screen density.
            swipeRefreshLayout.setProgressViewOffset(false, DensityUtils.dpToPx(getActivity(), 90), DensityUtils.dpToPx(getActivity(), 130));
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Opens the first entry after afterIndex, up to endIndex exclusive, whose role is not "1",
     * meaning not yet liked. Nothing opens when afterIndex is the last index or
     * every later entry has role "1".
     */
    private void openFirstUnlikedProfile(int afterIndex, int endIndex) {
        LikeMeItemEntity likeMeItemEntity;
        // The search begins after the current entry. Example: afterIndex 3 and endIndex 6 scan
        // indices 4 and 5. The afterIndex < endIndex test keeps subList from receiving a start
        // index beyond its end.
        afterIndex++;
        if (afterIndex < endIndex && (likeMeItemEntity = CollectionsKt.firstOrNull(this.likeMeItems.subList(afterIndex, endIndex), new Function1<LikeMeItemEntity, Boolean>() {
            @Override
            public Boolean invoke(LikeMeItemEntity item) {
                return !StringUtils.isSameIgnoreCase("1", item.getRole());
            }
        })) != null) {
            ActivityNavigator.openUserProfile(getActivity(), likeMeItemEntity.getNo(), FromPageType.LIKE_ME_PAGE.getPageType());
        }
    }

    /**
     * Returns 0 when the fragment has no parent. Otherwise it returns the parent's getIntMinCount,
     * which is given to the like-me section as its visible count.
     */
    private int getParentItemCount() {
        if (getParentFragment() == null) {
            return 0;
        }
        return ((BadgeTabsFragment) getParentFragment()).getIntMinCount();
    }

    /**
     * refreshing is cleared only while a binding exists, so a call after onDestroyView leaves the
     * flag unchanged.
     */
    private void stopRefreshing() {
        FragmentLikeMeBinding fragmentLikeMeBinding = this.binding;
        if (fragmentLikeMeBinding != null) {
            this.refreshing = false;
            fragmentLikeMeBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Removes at most one entry, the first whose number matches ignoring case, because the loop
     * breaks on the first hit. The entry is collected first and removed after the loop, so the
     * list is not changed while it is being iterated.
     */
    private void removeItemById(List<LikeMeItemEntity> list, String memberId) {
        List toRemove = new ArrayList();
        for (LikeMeItemEntity likeMeItemEntity : list) {
            if (StringUtils.isSameIgnoreCase(likeMeItemEntity.getNo(), memberId)) {
                toRemove.add(likeMeItemEntity);
                break;
            }
        }
        list.removeAll(toRemove);
    }

    private void blockMember(String memberId) {
        executeTask(new BlockTask(this, memberId));
    }

    private void loadFeatureList() {
        executeTask(new FeatureListTask(this));
    }

    private void loadLikeMeList() {
        this.loading = true;
        // A refresh sends an empty cursor to fetch the first page. Otherwise the request continues
        // from nextCursor.
        executeTask(new LikeMeListTask(this, this.refreshing ? "" : this.nextCursor));
    }

    private void likeMember(String memberId) {
        // Builds a LIKE card tagged with the like-me page as its source. The result arrives in
        // onLikeDislikeTaskSuccess or in the failure callbacks.
        CardEntity cardEntity = new CardEntity();
        cardEntity.setLikeType(LikeDislikeTask.LikeType.LIKE);
        cardEntity.setMemberId(memberId);
        cardEntity.setFromPageType(FromPageType.LIKE_ME_PAGE);
        executeTask(new LikeDislikeTask(this, cardEntity));
    }

    @Override
    public void onItemClick2(int i) {
        // adapter position -> index in likeMeItems
        if (!this.featuredItems.isEmpty()) {
            if (this.featuredOnTop) {
                i -= this.featuredItems.size();
            }
            i -= 2;
        }
        if (!isPageInvalid() && getActivity() != null) {
            LikeMeItemEntity likeMeItemEntity = CollectionUtils.getOrNull(this.likeMeItems, i);
            if (likeMeItemEntity != null) {
                executeTask(new ScreenEventTask(ScreenType.LIKE_ME, ScreenActionType.PROFILE, likeMeItemEntity.getNo()));
                // Role "0" with blur 1 sends the user to the VIP purchase page. Otherwise a
                // mobile-auth type of 1 opens authentication before any profile.
                if (StringUtils.isSameIgnoreCase(likeMeItemEntity.getRole(), "0") && likeMeItemEntity.getBlur() == 1) {
                    PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                    purchaseInputDataEntity.setPageType(PurchasePageType.MY_LIKE);
                    ActivityNavigator.openPurchaseVip(this.binding.getRoot().getContext(), purchaseInputDataEntity);
                } else if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
                    ActivityNavigator.openMobileAuth(this.binding.getRoot().getContext(), "auth");
                } else {
                    ActivityNavigator.openUserProfile(this.binding.getRoot().getContext(), likeMeItemEntity.getNo(), FromPageType.LIKE_ME_PAGE.getPageType());
                }
            }
        }
    }

    @Override
    protected void onFirstLoad() {
        // Shows the loading state and runs a full refresh, which starts with the featured list.
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(int i) {
        // skip the featured title row
        i--;
        // After the decrement, positions 1 through featuredItems.size() map to featured indices 0
        // and up. Example: position 1 is featuredItems[0]. Unlike the like-me cells, the blur
        // check here ignores the role.
        if (!isPageInvalid() && !this.featuredItems.isEmpty() && i >= 0 && i < this.featuredItems.size()) {
            LikeMeItemEntity likeMeItemEntity = this.featuredItems.get(i);
            executeTask(new ScreenEventTask(ScreenType.FEATURED, ScreenActionType.PROFILE, likeMeItemEntity.getNo()));
            if (likeMeItemEntity.getBlur() == 1) {
                PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                purchaseInputDataEntity.setPageType(PurchasePageType.MY_LIKE);
                ActivityNavigator.openPurchaseVip(this.binding.getRoot().getContext(), purchaseInputDataEntity);
            } else if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
                ActivityNavigator.openMobileAuth(this.binding.getRoot().getContext(), "auth");
            } else {
                ActivityNavigator.openUserProfile(this.binding.getRoot().getContext(), likeMeItemEntity.getNo(), FromPageType.FEATURE_PAGE.getPageType());
            }
        }
    }

    /**
     * Same position-to-index mapping as onItemClick2, and the result is bounds-checked before
     * use.
     */
    @Override
    public void onDeleteClick(int i) {
        // adapter position -> index in likeMeItems
        int index;
        if (this.featuredItems.isEmpty()) {
            index = i;
        } else if (!this.featuredOnTop) {
            index = i - 2;
        } else {
            index = i - this.featuredItems.size() - 2;
        }
        if (!isPageInvalid() && getActivity() != null && !this.likeMeItems.isEmpty() && index >= 0 && index < this.likeMeItems.size()) {
            LikeMeItemEntity likeMeItemEntity = this.likeMeItems.get(index);
            // Entries with newCover above zero are blocked and removed locally at once.
            // notifyItemRemoved receives the adapter position i, not the list index.
            if (likeMeItemEntity.getNewCover() > 0) {
                blockMember(likeMeItemEntity.getNo());
                this.likeMeItems.remove(index);
                this.adapter.notifyItemRemoved(i);
                return;
            }
            // Otherwise the tap counts as a like. It passes the same role-and-blur VIP check as
            // onItemClick2 before the like task runs.
            executeTask(new ScreenEventTask(ScreenType.LIKE_ME, ScreenActionType.LIKE, likeMeItemEntity.getNo()));
            if (StringUtils.isSameIgnoreCase(likeMeItemEntity.getRole(), "0") && likeMeItemEntity.getBlur() == 1) {
                PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
                purchaseInputDataEntity.setPageType(PurchasePageType.MY_LIKE);
                ActivityNavigator.openPurchaseVip(this.binding.getRoot().getContext(), purchaseInputDataEntity);
                return;
            }
            likeMember(likeMeItemEntity.getNo());
        }
    }

    /**
     * A full reload runs only when firstUpdate is false and the list is already scrolled to the
     * top. Otherwise the current data is just rebound.
     */
    public void refreshOnSelect(boolean firstUpdate) {
        FragmentLikeMeBinding fragmentLikeMeBinding = this.binding;
        if (fragmentLikeMeBinding != null) {
            // canScrollVertically(-1) is false only when nothing lies above, meaning the list is
            // at the top.
            if (!firstUpdate && !fragmentLikeMeBinding.recyclerView.canScrollVertically(-1)) {
                onRefresh();
            } else {
                refreshContent();
            }
        }
    }

    @Override
    public void onFeatureReload() {
        // Handles a tap on the retry footer. It hides the footer and restarts from the featured
        // list, whose callbacks request the like list again. refreshing is not set here, so the
        // like list continues from nextCursor and appends.
        this.showRetry = false;
        refreshContent();
        loadFeatureList();
    }

    @Override
    public void onLikeDislike(Intent intent) {
        if (intent != null && !this.likeMeItems.isEmpty()) {
            // The card arrives as JSON and is parsed with Gson. Its member id selects the entry,
            // compared ignoring case.
            String cardJson = intent.getStringExtra("INPUT_STRING_CARD_ENTITY");
            if (!StringUtils.isEmpty(cardJson)) {
                CardEntity cardEntity = new Gson().fromJson(cardJson, CardEntity.class);
                int indexOfFirst = CollectionsKt.indexOfFirst(this.likeMeItems, new Function1<LikeMeItemEntity, Boolean>() {
                    @Override
                    public Boolean invoke(LikeMeItemEntity item) {
                        return Boolean.valueOf(StringUtils.isSameIgnoreCase(item.getNo(), cardEntity.getMemberId()));
                    }
                });
                if (indexOfFirst >= 0) {
                    LikeMeItemEntity likeMeItemEntity = this.likeMeItems.get(indexOfFirst);
                    // size is captured before any removal, so both the search end for the next
                    // profile and the prefetch distance use the count before the removal.
                    int size = this.likeMeItems.size();
                    // A like marks the entry with role "1" and animates it in place. Any other
                    // type removes the entry. When the action came from this page, the next
                    // unliked profile after it is opened first.
                    if (cardEntity.getLikeType() == LikeDislikeTask.LikeType.LIKE) {
                        likeMeItemEntity.setRole("1");
                        likeMeItemEntity.setAnimation(true);
                    } else {
                        if (cardEntity.getFromPageType() == FromPageType.LIKE_ME_PAGE) {
                            openFirstUnlikedProfile(indexOfFirst, size);
                        }
                        this.likeMeItems.remove(likeMeItemEntity);
                    }
                    // Prefetches when no request is running, more pages exist and the entry was
                    // within 10 of the end. Example: size 30 and index 22 give 8, which is at most
                    // 10, so a page loads.
                    if (!this.loading && size - indexOfFirst <= 10 && this.hasMore) {
                        loadLikeMeList();
                    }
                    refreshContent();
                }
            }
        }
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isNearEnd) {
        if (this.hasMore && isNearEnd && !this.loading) {
            // The listener is removed before loading so further scroll events cannot start
            // duplicate requests.
            recyclerView.setCustomRecyclerViewScrollListener(null);
            loadLikeMeList();
        }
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
        // Announces the successful block through AppBroadcasts, carrying the blocked member's
        // number.
        AppBroadcasts.sendBlockUserSuccess(this.binding.getRoot().getContext(), memberId);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is built only while no content view is cached. Later calls return the cached
        // view. The listener registration made here is undone in onDestroyView.
        if (getContentView() == null) {
            this.binding = FragmentLikeMeBinding.inflate(layoutInflater, viewGroup, false);
            setContentContainerId(R.id.fragmentLikeMe_recyclerView);
            setRootView(this.binding.getRoot());
            BroadcastReceiverHelper.addListener(this);
            setupViews();
            showLoading();
            // The first load fetches the featured list, and its callbacks then request the like
            // list.
            loadFeatureList();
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
    public void onFeatureListTaskFailed(int code, String message) {
        // A server-side failure of the featured list is not shown to the user. The like list still
        // loads, with whatever featured items were already present.
        loadLikeMeList();
    }

    @Override
    public void onFeatureListTaskNetworkError(ErrorType errorType) {
        // A network failure ends the chain here: the like list is not requested and the page-level
        // network handler runs.
        stopRefreshing();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onFeatureListTaskSuccess(List list) {
        // A null list keeps the previous featured items. Otherwise the list is replaced before the
        // like list is requested.
        if (list != null) {
            this.featuredItems.clear();
            this.featuredItems.addAll(list);
        }
        loadLikeMeList();
    }

    @Override
    public void onLikeDislikeTaskFailed(LikeDislikeDataEntity likeDislikeDataEntity) {
        // Stores the like count reported by the server first. Return code 0 with waitTime 1 opens
        // the like-purchase page. Any other result goes to the generic API error handler.
        UserPreferences.getInstance().getInitEntity().setTotalLikes(likeDislikeDataEntity.getLikes());
        if (likeDislikeDataEntity.getReturnCode() == 0 && likeDislikeDataEntity.getWaitTime() == 1) {
            ActivityNavigator.openPurchaseLike(this.binding.getRoot().getContext(), new PurchaseInputDataEntity());
        } else {
            handleApiError(likeDislikeDataEntity.getReturnCode(), likeDislikeDataEntity.getStatus());
        }
    }

    @Override
    public void onLikeDislikeTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onLikeDislikeTaskSuccess(CardEntity cardEntity, LikeDislikeDataEntity likeDislikeDataEntity) {
        dismissLoading();
        // Rebroadcasts the card and the result through AppBroadcasts instead of editing
        // likeMeItems here.
        AppBroadcasts.sendLikeDislike(this.binding.getRoot().getContext(), cardEntity, likeDislikeDataEntity);
    }

    /**
     * isFirstPage marks a first-page load, which uses the page-level error UI. A failure on a
     * later page stops paging and shows the message as a toast.
     */
    @Override
    public void onLikeMeListTaskFailed(int code, String message, boolean isFirstPage) {
        this.loading = false;
        stopRefreshing();
        hideLoading();
        if (isFirstPage) {
            handleApiError(code, message);
            return;
        }
        // With hasMore false, the refreshContent call below hides the loading row and disarms
        // scroll paging.
        this.hasMore = false;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        refreshContent();
    }

    /**
     * On a later page the loading flag is not cleared, so later prefetches in
     * onLikeMeListTaskNoData and onLikeDislike stay blocked until a success or no-data result.
     */
    @Override
    public void onLikeMeListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        stopRefreshing();
        hideLoading();
        if (isFirstPage) {
            this.loading = false;
            handleNetworkError(errorType, false);
            return;
        }
        // With showRetry set, refreshContent shows the retry footer. A tap on the footer arrives
        // in onFeatureReload.
        this.showRetry = true;
        refreshContent();
    }

    @Override
    public void onLikeMeListTaskNoData(String nextPage, boolean isFirstPage) {
        // An empty page still updates the cursor. On the first page, the empty message appears
        // only when there are no featured items either. Otherwise the featured section stays on
        // screen.
        this.nextCursor = nextPage;
        this.hasMore = !StringUtils.isEmpty(nextPage);
        this.showRetry = false;
        this.loading = false;
        stopRefreshing();
        hideLoading();
        refreshContent();
        if (isFirstPage) {
            if (this.featuredItems.isEmpty()) {
                showEmptyMessage(getString(R.string.justdating_string00001306));
            } else {
                hideLoadMore();
            }
        }
    }

    @Override
    public void onLikeMeListTaskSuccess(List list, String nextPage, int likeCount, boolean isFirstPage) {
        // refreshing is read here before stopRefreshing clears it further down, so a refresh
        // replaces the list and a page load appends to it.
        if (this.refreshing) {
            this.likeMeItems.clear();
        }
        this.likeMeItems.addAll(list);
        this.nextCursor = nextPage;
        this.hasMore = !StringUtils.isEmpty(nextPage);
        this.showRetry = false;
        this.loading = false;
        hideLoadMore();
        stopRefreshing();
        refreshContent();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, onFirstLoad, refreshOnSelect and onRefreshAllData all arrive here.
        // Setting refreshing makes the chained list request start from an empty cursor.
        this.refreshing = true;
        loadFeatureList();
    }

    @Override
    public void onBlockUser(Intent intent) {
        // Drops the blocked member from both the featured list and the like-me list, then rebinds.
        String memberId = intent.getStringExtra("STRING_MEMBER_ID");
        removeItemById(this.featuredItems, memberId);
        removeItemById(this.likeMeItems, memberId);
        refreshContent();
    }

    @Override
    public void onMoreClick() {
        // Toggling expansion shifts every like-me cell by featuredItems.size() positions. The
        // click handlers account for this through featuredOnTop.
        this.featuredOnTop = !this.featuredOnTop;
        refreshContent();
    }

    @Override
    public void onRefreshAllData() {
        onRefresh();
    }

    @Override
    public void onNextProfile(Intent intent) {
        if (intent != null && !this.likeMeItems.isEmpty()) {
            final String memberId = intent.getStringExtra("OUTPUT_STRING_MEMBER_ID");
            // Looks up the member named in the broadcast and opens the first unliked entry after
            // it, searching to the end of the list. An unknown member opens nothing.
            int indexOfFirst = CollectionsKt.indexOfFirst(this.likeMeItems, new Function1<LikeMeItemEntity, Boolean>() {
                @Override
                public Boolean invoke(LikeMeItemEntity item) {
                    return Boolean.valueOf(StringUtils.isSameIgnoreCase(item.getNo(), memberId));
                }
            });
            if (indexOfFirst >= 0) {
                openFirstUnlikedProfile(indexOfFirst, this.likeMeItems.size());
            }
        }
    }
}
