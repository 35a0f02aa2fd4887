/*
 * Holds what the feed activities share. A subclass supplies refreshList, which rebuilds its rows
 * and, in FeedListActivity, ends in refreshPagedList, and loadPage, which requests the next page.
 * hasMore and loadError decide whether the loading row, the retry footer and the scroll-to-end
 * trigger appear. The onPage handlers give a failed first page a full error view and a failed
 * later page a footer state. The post helpers check ownership against the stored member id, then
 * open a profile, like list, share sheet, private-message dialog or the owner's menu.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.util.StringUtils;

import android.view.MenuItem;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedPrivateMessageDialogDataEntity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.LikeFeedTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedPhotoItemEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

import footer.FooterAdapter;
import footer.LoadingAdapter;

/** What the feed screens share: the home button and fade out, a post row's actions, a paged list's footer rows. */
abstract class FeedBaseActivity extends BaseActivity implements
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FooterAdapter.FooterAdapterListener {

    /**
     * Null until the row adapters are first combined; subclasses test it to know whether the list
     * exists yet.
     */
    protected MultiTypeAdapter adapter;
    private LoadingAdapter loadMoreAdapter;
    private FooterAdapter errorAdapter;
    /**
     * False by default; subclasses set it from whether the server returned a next cursor.
     */
    protected boolean hasMore;
    protected boolean loadError;

    /**
     * Called after any change to rows or paging flags, including from onRetryClick and the
     * later-page error handlers.
     */
    protected abstract void refreshList();

    /**
     * Empty by default, so a subclass that does not override it requests nothing from scroll or
     * retry.
     */
    protected void loadPage() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen through finish, which also applies the fade; the event is
            // still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every call to finish gets the fade instead of the default
        // exit animation.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    protected void refreshPagedList(CustomRecyclerView recyclerView, Object rowAdapter) {
        // The row adapter, error footer and loading row are combined once; later calls reuse them,
        // so rowAdapter is read only on the first call.
        if (adapter == null) {
            List list = new ArrayList();
            list.add(rowAdapter);
            list.add(errorAdapter = new FooterAdapter(this));
            list.add(loadMoreAdapter = new LoadingAdapter());
            adapter = new MultiTypeAdapter(this, list);
            recyclerView.setAdapter(adapter);
        }
        // Example: hasMore true and loadError false attach the listener and show the loading row;
        // loadError true removes both and shows the error footer with its retry.
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !loadError ? this : null);
        loadMoreAdapter.setLoadingVisible(hasMore && !loadError);
        errorAdapter.setErrorVisible(loadError);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean scrollBottom) {
        if (hasMore && scrollBottom) {
            // Detached so one scroll sends one request; the next refreshPagedList attaches it
            // again while hasMore holds and no error is set.
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadPage();
        }
    }

    @Override
    public void onRetryClick() {
        // The error is cleared first so refreshList hides the footer and shows the loading row,
        // then loadPage repeats with whatever cursor the subclass kept.
        loadError = false;
        refreshList();
        loadPage();
    }

    protected void onPageFailed(int errorCode, String errorMsg, boolean isFirstPage) {
        hideLoadingView();
        // A first page has no rows to keep, so it gets the full error view; a later page keeps its
        // rows.
        if (isFirstPage) {
            showErrorView(errorMsg);
            handleApiError(errorCode, errorMsg);
        } else {
            // Paging stops until a reload; unlike a network error, no retry footer is offered.
            hasMore = false;
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
            refreshList();
        }
    }

    protected void onPageNetworkError(ErrorType errorType, boolean isFirstPage) {
        hideLoadingView();
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            // refreshList turns this into the retry footer, and onRetryClick clears it.
            loadError = true;
            refreshList();
        }
    }

    protected boolean isMyFeed(FeedItemDataEntity feed) {
        // Compares the stored member id with the post's member id without regard to case.
        return StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), feed.getMemberId());
    }

    protected void openMemberProfile(FeedItemDataEntity feed) {
        // Ignored while a request is running.
        if (feed == null || isRequesting()) return;
        // When the init data's mobile auth type is 1, mobile authentication opens instead of the
        // member's profile.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
        } else {
            ActivityNavigator.openUserProfile(this, feed.getMemberId(), FromPageType.FEED_PAGE.getPageType());
        }
    }

    protected void likeFeed(FeedItemDataEntity feed, LikeFeedTask.LikeFeedTaskListener listener) {
        if (feed == null) return;
        // On the user's own post, like opens the list of who liked it, or shows a toast when
        // nobody has.
        if (isMyFeed(feed)) {
            if (feed.getLikeCount() > 0) {
                ActivityNavigator.openLikeFeedList(this, feed.getFeedId());
            } else {
                Toast.makeText(this, R.string.justdating_string00000814, Toast.LENGTH_SHORT).show();
            }
        } else if (feed.getLikeStatus() != 1) {
            feed.setLikeStatus(1);
            executeTask(new LikeFeedTask(listener, feed.getFeedId(), feed.getMemberId()));
        }
    }

    protected void shareFeed(FeedItemDataEntity feed) {
        if (feed == null || isRequesting()) return;
        // For the user's own post, share type 0 shows a toast; otherwise the share URL goes to a
        // text share when present, and nothing happens when it is empty.
        if (isMyFeed(feed)) {
            if (feed.getShareType() == 0) {
                Toast.makeText(this, R.string.justdating_string00002018, Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isEmpty(feed.getShareUrl())) {
                ActivityNavigator.shareText(this, getString(R.string.justdating_string00000464), feed.getShareUrl());
            }
            return;
        }
        // Another member's post opens a private-message dialog carrying the member, the post, the
        // first photo when there is one, and isAgent 1 when a chat bar setting is present.
        FeedPrivateMessageDialogDataEntity dataEntity = new FeedPrivateMessageDialogDataEntity();
        dataEntity.setMemberId(feed.getMemberId());
        dataEntity.setFeedId(feed.getFeedId());
        List<FeedPhotoItemEntity> photos = feed.getFeedPhotoItemEntityList();
        if (photos != null && !photos.isEmpty()) {
            dataEntity.setPhotoUrl(photos.get(0).getPhotoUrl());
        }
        dataEntity.setIsAgent(feed.getChatBarSettingEntity() != null ? 1 : 0);
        ActivityNavigator.openFeedPrivateMessageDialog(this, dataEntity);
    }

    protected void openFeedMenu(FeedItemDataEntity feed) {
        // The menu opens only for the user's own posts.
        if (feed == null || !isMyFeed(feed)) return;
        FeedPrivacyDialogDataEntity dialogDataEntity = new FeedPrivacyDialogDataEntity();
        dialogDataEntity.setFeedId(feed.getFeedId());
        dialogDataEntity.setMessage(feed.getFeedContent());
        dialogDataEntity.setFeedPrivacyType(FeedPrivacyType.getPrivacyType(feed.getPrivacyType()));
        dialogDataEntity.setOpenType(feed.getOpenType());
        dialogDataEntity.setShareType(feed.getShareType());
        ActivityNavigator.openFeedMenuDialog(this, dialogDataEntity);
    }
}
