/*
 * Shows a feed screen that puts a horizontal row of member stories above a paged list of posts,
 * loads both from the server page by page, and keeps them in step with app-wide broadcasts. Story
 * and feed pages are requested side by side through StoryListTask and FeedListTask. Their
 * callbacks fill storyList and feedList, move the cursors and has-more flags, and call
 * refreshContent, which builds a four-section MultiTypeAdapter once and afterwards only pushes new
 * data into it. Taps on story and feed rows become analytics events and navigation. Broadcast
 * listeners, registered in onCreateView and removed in onDestroyView, either patch single items in
 * place or start a full reload.
 */
package app.feed;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;
import com.torvivex.justdating.activity.base.BaseActivity;

import app.feed.adapter.FeedAdapter2;
import app.feed.adapter.StoryAdapter;
import app.feed.adapter.StoryRecyclerAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.FeedPrivacyType;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedPrivateMessageDialogDataEntity;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BlockUserListener;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.ReportHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ClickEventTask;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.feed.FeedListTask;
import com.torvivex.justdating.webservice.task.feed.LikeFeedTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedPhotoItemEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.story.StoryListTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FeedLinearListBinding;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

/**
 * Acts as the listener for its own network tasks, adapter sections, recycler scroll events and
 * broadcasts, so all of these callbacks read and write the shared list, cursor and flag fields
 * below.
 */
public class FeedListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BroadcastReceiverHelper.AddFeedListener,
        BroadcastReceiverHelper.EditFeedListener,
        BroadcastReceiverHelper.FeedPrivacyListener,
        BroadcastReceiverHelper.BlockUserListener,
        BroadcastReceiverHelper.FeedDeleteListener,
        BroadcastReceiverHelper.FeedLikeListener,
        BroadcastReceiverHelper.FeedAddReplyListener,
        BroadcastReceiverHelper.FeedDeleteReplyListener,
        BroadcastReceiverHelper.RefreshAllDataListener,
        LikeFeedTask.LikeFeedTaskListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FeedHeaderAdapter.FooterAdapterListener,
        FeedAdapter2.FeedItemListener,
        FeedListTask.FeedListTaskListener,
        StoryListTask.StoryListTaskListener,
        StoryAdapter.StoryActionListener,
        BroadcastReceiverHelper.StoryDeleteListener,
        BroadcastReceiverHelper.StoryLikeListener,
        BroadcastReceiverHelper.AddStoryListener,
        BroadcastReceiverHelper.StoryWatchListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; stopRefreshing, refreshContent and
     * scrollToTop return early while it is null, so task callbacks that land after the view is
     * destroyed leave the views alone.
     */
    private FeedLinearListBinding binding;
    /**
     * Stays null until the first refreshContent call, which uses that null to decide between
     * building the sections and updating them.
     */
    private MultiTypeAdapter concatAdapter;
    private FeedAdapter2 feedSection;

    private StoryRecyclerAdapter storySection;
    /**
     * Holds FeedItemDataEntity items in server order; a first page replaces the contents and later
     * pages append, and the feed click callbacks index into it.
     */
    private final List feedList = new ArrayList<>();
    /**
     * Once a story page succeeds or comes back empty, index 0 holds a placeholder
     * StoryItemDataEntity(true) and member story groups start at index 1, which is why the story
     * click handlers copy from index 1.
     */
    private final List storyList = new ArrayList<>();

    /**
     * Its visibility and the scroll listener both follow feedHasMore && !feedNetworkError in
     * refreshContent.
     */
    private LoadingAdapter footerSection;
    private FeedHeaderAdapter errorSection;

    /**
     * Passed to every FeedListTask; onReload and onRefresh set it to "" before asking again, and
     * each answer stores the cursor the server returns.
     */
    private String feedCursor;
    private String storyCursor;
    /**
     * Set only by a network error on a later feed page; while it is true the error row shows and
     * the footer and scroll loading are off. A feed page success or onRetryFeed clears it.
     */
    private boolean feedNetworkError;
    /**
     * Derived from the returned cursor, so an empty cursor marks the last page; a failure on a
     * later page also sets it false.
     */
    private boolean feedHasMore;
    private boolean storyNetworkError;
    private boolean hasMoreStories;

    /**
     * The member's own story group, delivered with the first story page and kept outside
     * storyList; onMyStoryClick does nothing while it is null.
     */
    private StoryItemDataEntity headerStory;
    /**
     * Chooses between the liked-feed and public-feed request types in loadFeedPage.
     */
    private boolean likedFeedMode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the first call, with no root view yet, inflates the layout, sets up the views and
     * starts both loads; later calls rebind to the kept root, so the lists, cursors and adapter
     * carry over. The listener is registered on every call and removed in each onDestroyView, so
     * the two stay paired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BroadcastReceiverHelper.addListener(this);
        if (getRootView() == null) {
            binding = FeedLinearListBinding.inflate(inflater, container, false);
            setRootView(binding.getRoot());
            setRefreshLayoutId(R.id.fragmentFeedLinearList_swipeRefreshLayout);

            setupViews();

            // Full-screen loading shows before both requests go out; whichever callback answers
            // later calls hideLoading or showContentView.
            showLoading();

            loadStoryPage();
            loadFeedPage();
        } else {
            binding = FeedLinearListBinding.bind(getRootView());
        }

        return getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the binding makes later async callbacks skip their view work, and removing the
        // listener stops broadcasts from reaching a fragment that has no view.
        binding = null;
        BroadcastReceiverHelper.removeListener(this);
    }

    private void setupViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));

        // The activity toolbar and the parent fragment's top view hide upwards while scrolling,
        // the activity tab layout downwards.
        binding.customRecyclerView.addTopView(((HomeActivity) getActivity()).getToolbarView());
        binding.customRecyclerView.addBottomView(((HomeActivity) getActivity()).getTabLayoutView());

        // This depends on the parent being a FeedFragment. With no parent, the top view and
        // floating buttons are simply not attached.
        FeedFragment parentFragment = ((FeedFragment) getParentFragment());
        if (parentFragment != null) {
            binding.customRecyclerView.addTopView(parentFragment.getTopBarView());
            binding.customRecyclerView.setFloatingActionButtons(
                    parentFragment.getPrimaryActionButton(),
                    parentFragment.getSecondaryActionButton(),
                    parentFragment.getTertiaryActionButton());
        }
        // With no item animator, the full notifyDataSetChanged in refreshContent redraws rows
        // without change animations.
        binding.customRecyclerView.setItemAnimator(null);
    }


    private void setupSwipeRefresh() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.purple_8);
        // The refresh spinner starts 12dp from the top and settles at 56dp, converted to pixels
        // for the current screen density.
        binding.swipeRefreshLayout.setProgressViewOffset(false,
                DensityUtils.dpToPx(getActivity(), 12),
                DensityUtils.dpToPx(getActivity(), 56));
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Logs a screen event only when entering liked mode. It clears feedList and redraws at once so
     * posts from the other list vanish before onReload fetches the new list; onReload also resets
     * and reloads the stories.
     */
    protected void setLikedFeedMode(boolean likedFeedMode) {
        this.likedFeedMode = likedFeedMode;

        if (this.likedFeedMode) {
            executeTask(new ScreenEventTask(ScreenType.FEED_LIKED));
        }
        feedList.clear();

        refreshContent();

        onReload();
    }

    @Override
    public void onRefresh() {
        // Same reset as onReload, but without showLoading, because the swipe spinner already
        // shows progress.
        feedHasMore = true;
        feedCursor = "";
        hasMoreStories = true;
        storyCursor = "";

        loadStoryPage();
        loadFeedPage();
    }

    /**
     * Can be called from task callbacks after the view is gone, hence the null check.
     */
    private void stopRefreshing() {
        if (binding == null) return;

        binding.swipeRefreshLayout.setRefreshing(false);
    }

    //load data from server
    private void loadFeedPage() {
        // The request type is read from likedFeedMode at the moment of the call, so a page
        // requested before a mode switch still carries the old type.
        FeedListTask.FeedListType type = likedFeedMode ?
                FeedListTask.FeedListType.LIKE_FEED_LIST :
                FeedListTask.FeedListType.PUBLIC_FEED_LIST;
        executeTask(new FeedListTask(this, type, feedCursor));
    }

    /**
     * Builds the sections on the first call and refreshes them afterwards, then sets the footer,
     * error row and load-more listener. For example, feedHasMore true and feedNetworkError false
     * attaches the listener and shows the footer. A later-page network error hides the footer,
     * detaches the listener and shows the error row until onRetryFeed.
     */
    private void refreshContent() {
        if (binding == null) return;

        CustomRecyclerView recyclerView = binding.customRecyclerView;

        // Section order is fixed as stories, feed, error row, loading footer; the story and feed
        // sections are handed the same storyList and feedList objects this fragment mutates.
        if (concatAdapter == null) {
            List adapterList = new ArrayList();

            storySection = new StoryRecyclerAdapter(this, storyList, headerStory);
            adapterList.add(storySection);

            feedSection = new FeedAdapter2(this, feedList, false);
            adapterList.add(feedSection);

            errorSection = new FeedHeaderAdapter(this);
            adapterList.add(errorSection);

            footerSection = new LoadingAdapter();
            adapterList.add(footerSection);

            concatAdapter = new MultiTypeAdapter(getContext(), adapterList);
            recyclerView.setAdapter(concatAdapter);
        } else {
            // Later calls hand the current lists, header story and story paging flags to the
            // sections instead of recreating them.
            storySection.update(storyList, headerStory, storyNetworkError, hasMoreStories);

            feedSection.setItems(feedList);
        }

        recyclerView.setCustomRecyclerViewScrollListener(feedHasMore && !feedNetworkError ? FeedListFragment.this : null);
        footerSection.setVisible(feedHasMore && !feedNetworkError);
        errorSection.setErrorVisible(feedNetworkError);

        // A whole-adapter refresh after every change, so the section visibility changes above show
        // at once.
        concatAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty view only when both lists are empty. Because a story answer leaves the
     * placeholder in storyList, this mostly applies when the feed is empty and no story page has
     * succeeded.
     */
    private void showEmptyState() {
        if (feedList.isEmpty() && storyList.isEmpty()) {
            showEmpty(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000247, -1, null);
        }
    }

    /**
     * The outcome arrives in onLikeFeedTaskSuccess, onLikeFeedTaskFailed or
     * onLikeFeedTaskNetworkError.
     */
    private void likeFeed(String feedId, String memberId) {
        //API Call
        executeTask(new LikeFeedTask(this, feedId, memberId));
    }


    /**
     * Always asks for the public story list, whatever likedFeedMode is set to.
     */
    private void loadStoryPage() {
        executeTask(new StoryListTask(this, StoryListTask.StoryListType.PUBLIC_STORY_LIST, storyCursor));
    }

    @Override
    public void onAddStory(Intent outside) {
        onReload();
    }

    /**
     * Matches the group by member id and the story by story id, both case-insensitively, and
     * removes the first match. The method returns straight after removing from the list it is
     * looping over, so the loop never takes another step on the changed list.
     */
    @Override
    public void onStoryDelete(Intent outside) {
        String storyId = outside.getStringExtra("STRING_STORY_ID");
        String memberId = outside.getStringExtra("STRING_MEMBER_ID");

        // The member's own stories are the header, not in storyList.
        List<StoryItemDataEntity> groups = new ArrayList<>(storyList);
        if (headerStory != null) {
            groups.add(headerStory);
        }
        for (StoryItemDataEntity item : groups) {
            if (!StringUtils.isSameIgnoreCase(item.getMemberId(), memberId)) {
                continue;
            }
            for (StoryViewerItemEntity story : item.getStoryViewerItemEntityList()) {
                if (!StringUtils.isSameIgnoreCase(story.getStoryId(), storyId)) {
                    continue;
                }

                //If no story is left --> remove the StoryItemDataEntity also
                item.getStoryViewerItemEntityList().remove(story);

                if (item.getStoryViewerItemEntityList().isEmpty()) {
                    // A member whose last story is gone is taken out of the row, so no empty entry
                    // is shown; the own header gives way to the add slot.
                    storyList.remove(item);
                    if (item == headerStory) {
                        headerStory = null;
                    }
                }

                refreshContent();
                return;
            }
        }
    }

    /**
     * Clearing the flag before refreshContent hides the error row and shows the footer again,
     * since feedHasMore is still true after a network error, while the retried page loads.
     */
    @Override
    public void onRetryFeed() {
        feedNetworkError = false;
        refreshContent();
        loadFeedPage();
    }

    /**
     * Requests the next story page with the current storyCursor and does not check isUnavailable,
     * unlike onLoadMoreStories.
     */
    @Override
    public void onStoriesShown() {
        loadStoryPage();
    }

    @Override
    public void onLoadMoreStories() {
        if (isUnavailable()) return;
        loadStoryPage();
    }

    /**
     * The viewer list puts the member's own group first, then the groups from storyList index 1
     * on, and opens at 0, so playback starts with the member's stories and runs on into the
     * others. The header is then marked watched locally and redrawn.
     */
    @Override
    public void onMyStoryClick() {
        if (isUnavailable()) return;
        if (headerStory == null) return;
        //Open StoryViewerList
        executeTask(new ScreenEventTask(ScreenType.STORY, ScreenActionType.STORY_VIEWER));
        List storyViewerList = new ArrayList();
        storyViewerList.add(headerStory);
        for (int i = 1; i < storyList.size(); i++) {
            StoryItemDataEntity itemDataEntity = (StoryItemDataEntity) storyList.get(i);
            storyViewerList.add(itemDataEntity);
        }
        ActivityNavigator.openStoryViewerList(getContext(), storyViewerList, 0);

        //Update Watched type
        headerStory.setWatchedType(1);
        refreshContent();
    }

    /**
     * storyPosition counts the placeholder at index 0, but the viewer list is built without it, so
     * the start index is storyPosition - 1. For example, storyPosition 3 points at storyList[3],
     * which is element 2 of the viewer list.
     */
    @Override
    public void onStoryClick(int storyPosition) {
        if (isUnavailable()) return;
        if (storyPosition < 0 || storyPosition >= storyList.size()) return;
        //Open StoryViewerList
        executeTask(new ScreenEventTask(ScreenType.STORY, ScreenActionType.STORY_VIEWER));

        List storyViewerList = new ArrayList();
        for (int i = 1; i < storyList.size(); i++) {
            StoryItemDataEntity itemDataEntity = (StoryItemDataEntity) storyList.get(i);
            storyViewerList.add(itemDataEntity);
        }
        ActivityNavigator.openStoryViewerList(getContext(), storyViewerList, storyPosition - 1);
    }

    /**
     * Male or VIP members go straight to the camera; all others are sent to the VIP purchase
     * screen.
     */
    @Override
    public void onAddStoryClick() {
        if (isUnavailable()) return;
        executeTask(new ScreenEventTask(ScreenType.STORY, ScreenActionType.STORY_POST));

        if (UserPreferences.getInstance().isMale() ||
                UserPreferences.getInstance().isVip()) {
            ActivityNavigator.openCamera(getContext());
        } else {
            ActivityNavigator.openPurchaseVip(getContext(), new PurchaseInputDataEntity());
        }
    }

    /**
     * The incoming position is one ahead of the feedList index, so position 1 reads feedList[0].
     * The event is logged in both cases; a mobileAuthType of 1 in the init data sends the member
     * to mobile auth instead of the profile.
     */
    @Override
    public void onPhotoClick2(int position) {
        position = position - 1;
        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.PROFILE, feedItemDataEntity.getMemberId(), feedItemDataEntity.getFeedId()));

        InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
        if (initEntity.getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(getContext(), "auth");
        } else {
            ActivityNavigator.openUserProfile(getContext(), feedItemDataEntity.getMemberId(), FromPageType.FEED_PAGE.getPageType());
        }
    }

    /**
     * Applies the same one-row shift, then opens the single-feed page with the post's id, author
     * id and nickname.
     */
    @Override
    public void onContentClick(int position) {
        position = position - 1;

        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        FeedSingleDataEntity inputDataEntity = new FeedSingleDataEntity();
        inputDataEntity.setFeedId(feedItemDataEntity.getFeedId());
        inputDataEntity.setMemberId(feedItemDataEntity.getMemberId());
        inputDataEntity.setNickname(feedItemDataEntity.getNickname());
        ActivityNavigator.openFeedSingle(getContext(), inputDataEntity);
    }

    /**
     * Opens the same single-feed page as onContentClick, indexing feedList with the position as
     * given.
     */
    @Override
    public void onPhotoItemClick(int position, int photoPosition) {
        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        FeedSingleDataEntity inputDataEntity = new FeedSingleDataEntity();
        inputDataEntity.setFeedId(feedItemDataEntity.getFeedId());
        inputDataEntity.setMemberId(feedItemDataEntity.getMemberId());
        inputDataEntity.setNickname(feedItemDataEntity.getNickname());
        ActivityNavigator.openFeedSingle(getContext(), inputDataEntity);
    }

    /**
     * Not guarded by isUnavailable. On the member's own post it opens the likers list, or shows a
     * toast when there are no likes yet. On others' posts only likeStatus is set here; onFeedLike
     * raises likeCount when the feed-like broadcast arrives.
     */
    @Override
    public void onLikeClick(int position) {
        position = position - 1;
        if (position < 0 || position >= feedList.size()) return;
        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        //Screen event
        executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.FEED_LIKE, feedItemDataEntity.getMemberId(), feedItemDataEntity.getFeedId()));

        if (StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), feedItemDataEntity.getMemberId())) {
            if (feedItemDataEntity.getLikeCount() > 0) {
                ActivityNavigator.openLikeFeedList(getContext(), feedItemDataEntity.getFeedId());
            } else {
                Toast.makeText(getContext(), R.string.justdating_string00000814, Toast.LENGTH_SHORT).show();
            }
        } else {
            feedItemDataEntity.setLikeStatus(1);
            likeFeed(feedItemDataEntity.getFeedId(), feedItemDataEntity.getMemberId());
        }
    }

    /**
     * Same target as onContentClick, but with scrollToBottom set so the single-feed page opens
     * scrolled to its end.
     */
    @Override
    public void onMessageClick2(int position) {
        position = position - 1;
        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.FEED_MESSAGE, feedItemDataEntity.getMemberId(), feedItemDataEntity.getFeedId()));

        FeedSingleDataEntity inputDataEntity = new FeedSingleDataEntity();
        inputDataEntity.setFeedId(feedItemDataEntity.getFeedId());
        inputDataEntity.setMemberId(feedItemDataEntity.getMemberId());
        inputDataEntity.setNickname(feedItemDataEntity.getNickname());
        inputDataEntity.setScrollToBottom(true);
        ActivityNavigator.openFeedSingle(getContext(), inputDataEntity);
    }

    /**
     * The member's own post opens the menu dialog filled with its current content, privacy, open
     * and share settings; anyone else's post offers report or block.
     */
    @Override
    public void onMenuClick(int position) {
        position = position - 1;
        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;

        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);
        if (StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), feedItemDataEntity.getMemberId())) {
            FeedPrivacyDialogDataEntity dialogDataEntity = new FeedPrivacyDialogDataEntity();
            dialogDataEntity.setFeedId(feedItemDataEntity.getFeedId());
            dialogDataEntity.setMessage(feedItemDataEntity.getFeedContent());
            dialogDataEntity.setFeedPrivacyType(FeedPrivacyType.getPrivacyType(feedItemDataEntity.getPrivacyType()));
            dialogDataEntity.setOpenType(feedItemDataEntity.getOpenType());
            dialogDataEntity.setShareType(feedItemDataEntity.getShareType());
            ActivityNavigator.openFeedMenuDialog(getContext(), dialogDataEntity);
        } else {
            showReportBlockDialog(feedItemDataEntity);
        }
    }

    /**
     * Indexes feedList with the position as given. A post with nightFeedType 1 is switched to 0 on
     * long press and redrawn; other values are left as they are.
     */
    @Override
    public void onLongClick2(int position) {
        if (isUnavailable()) return;
        if (position < 0 || position >= feedList.size()) return;
        FeedItemDataEntity feedItemDataEntity = (FeedItemDataEntity) feedList.get(position);

        if (feedItemDataEntity.getNightFeedType() == 1) {
            feedItemDataEntity.setNightFeedType(0);
            concatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For the member's own post this shares the post link; for others it is a chat entry that
     * passes through the VIP and photo-auth gates below before the chat dialog opens.
     */
    @Override
    public void onShareClick(int position) {
        int classicPosition = position - 1;
        if (isUnavailable()) return;
        if (classicPosition < 0 || classicPosition >= feedList.size()) return;
        FeedItemDataEntity item = (FeedItemDataEntity) feedList.get(classicPosition);

        if (StringUtils.isSameIgnoreCase(item.getMemberId(), UserPreferences.getInstance().getMemberId())) {
            // A share type of 0 stops here with a toast, so no share sheet opens.
            if (item.getShareType() == 0) {
                Toast.makeText(getContext(), R.string.justdating_string00002018, Toast.LENGTH_SHORT).show();
                return;
            }

            // Nothing happens when the post has no share URL; the click URL is reported only after
            // the share sheet has been opened.
            if (!StringUtils.isEmpty(item.getShareUrl())) {
                //Open Share
                ActivityNavigator.shareText(getContext(), getString(R.string.justdating_string00000464), item.getShareUrl());
                //Send shareClickUrl to backend
                if (!StringUtils.isEmpty(item.getShareClickUrl())) {
                    executeTask(new ClickEventTask(item.getShareClickUrl()));
                }
            }
        } else {
            executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.FEED_CHAT, item.getMemberId(), item.getFeedId()));

            //Chat feature limit
            if (!UserPreferences.getInstance().isMale() && !UserPreferences.getInstance().isVip()) {
                // For members who are neither male nor VIP, a post with a chat bar setting still
                // goes on to the chat; without one they are sent to the purchase screen.
                if (item.getChatBarSettingEntity() != null) {
                    //agent mode
                } else {
                    ActivityNavigator.openPurchaseVip(getContext(), new PurchaseInputDataEntity());
                    return;
                }
            }

            //For Feature limit (female need photo auth)
            InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
            // Only applies when both members are female; then a present photo-auth status with
            // authType other than 1 sends the member to photo auth first. A null status passes
            // through.
            if (StringUtils.isSameIgnoreCase(initEntity.getGender(), item.getGender()) && StringUtils.isFemale(initEntity.getGender())) {
                if (initEntity.getPhotoAuthStatusEntity() != null) {
                    if (initEntity.getPhotoAuthStatusEntity().getAuthType() != 1) {
                        Toast.makeText(getContext(), R.string.justdating_string00002085, Toast.LENGTH_SHORT).show();
                        ActivityNavigator.openPhotoAuthFromFragment(this);
                        return;
                    }
                }
            }

            //Open Chat
            FeedPrivateMessageDialogDataEntity inputEntity = new FeedPrivateMessageDialogDataEntity();
            inputEntity.setMemberId(item.getMemberId());
            inputEntity.setFeedId(item.getFeedId());
            List<FeedPhotoItemEntity> feedPhotoItemEntities = item.getFeedPhotoItemEntityList();
            // Only the first photo's URL is passed, and only when the post has photos.
            if (!feedPhotoItemEntities.isEmpty()) {
                inputEntity.setPhotoUrl(feedPhotoItemEntities.get(0).getPhotoUrl());
            }

            // The dialog is told it is in agent mode exactly when the post carries a chat bar
            // setting, matching the VIP check above.
            inputEntity.setIsAgent(item.getChatBarSettingEntity() != null ? 1 : 0);
            ActivityNavigator.openFeedPrivateMessageDialog(getContext(), inputEntity);
        }
    }

    /**
     * Detaching the listener before the request stops repeated near-end events from sending
     * duplicate page requests; refreshContent reattaches it once the page lands and more pages
     * remain.
     */
    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean isScrollEnd) {
        if (feedHasMore && isScrollEnd) {
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadFeedPage();
        }
    }

    /**
     * An empty page that still returns a cursor triggers the next request at once, so several
     * empty pages in a row are skipped without the member seeing them. An empty cursor ends
     * loading, redraws, and shows the empty view if nothing is in either list.
     */
    @Override
    public void onFeedListTaskEmpty(String cursor) {
        feedCursor = cursor;
        feedHasMore = !StringUtils.isEmpty(feedCursor);

        if (feedHasMore) {
            loadFeedPage();
        } else {
            // reach end, stop
            stopRefreshing();
            hideLoading();
            refreshContent();
            showEmptyState();
        }
    }

    /**
     * A first-page failure takes over the screen through showError and the base error handling. A
     * later-page failure keeps the loaded posts, shows a toast and sets feedHasMore false, so
     * refreshContent hides the footer and stops scroll loading.
     */
    @Override
    public void onFeedListTaskFailed(int errorType, String errorMessage, boolean isFirstPage) {
        stopRefreshing();
        hideProgress();

        if (isFirstPage) {
            showError(errorMessage);
            handleError(errorType, errorMessage);
        } else {
            feedHasMore = false;

            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            refreshContent();
        }
    }

    /**
     * Replaces rather than appends, so a reload or pull-to-refresh never duplicates posts; it also
     * clears any earlier later-page network error.
     */
    @Override
    public void onFeedListTaskFirstPageSuccess(List list, String cursor) {
        feedList.clear();
        feedList.addAll(list);

        this.feedCursor = cursor;
        feedHasMore = !StringUtils.isEmpty(this.feedCursor);
        this.feedNetworkError = false;

        stopRefreshing();
        hideLoading();
        refreshContent();
    }

    /**
     * A first-page network error goes to the base handler; a later-page one keeps the posts and
     * turns on the retry row through feedNetworkError.
     */
    @Override
    public void onFeedListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        stopRefreshing();
        hideProgress();

        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            feedNetworkError = true;
            refreshContent();
        }
    }

    /**
     * Appends the page and moves the cursor; an empty returned cursor sets feedHasMore false,
     * which removes the footer and scroll listener in refreshContent.
     */
    @Override
    public void onFeedListTaskNextPageSuccess(List list, String cursor) {
        feedList.addAll(list);

        this.feedCursor = cursor;
        feedHasMore = !StringUtils.isEmpty(this.feedCursor);
        this.feedNetworkError = false;

        stopRefreshing();
        hideLoading();
        refreshContent();
    }


    @Override
    public void onLikeFeedTaskFailed(int errorType, String errorMessage) {
        handleError(errorType, errorMessage);
    }

    @Override
    public void onLikeFeedTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    /**
     * Sends the feed-like broadcast; the like count shown here changes in onFeedLike, not in this
     * method.
     */
    @Override
    public void onLikeFeedTaskSuccess(String feedId) {
        //Send out broadcast
        AppBroadcasts.sendFeedLikeSuccess(getContext(), feedId);
    }

    /**
     * The placeholder is added only when the list is empty, so a chain of empty pages adds it
     * once. An empty page with a cursor requests the next one at once, as on the feed side.
     */
    @Override
    public void onStoryListTaskEmpty(String cursor) {

        if (storyList.isEmpty()) {
            storyList.add(0, new StoryItemDataEntity(true));
        }
        this.storyCursor = cursor;
        this.hasMoreStories = !StringUtils.isEmpty(storyCursor);

        if (hasMoreStories) {
            loadStoryPage();
        } else {
            // Content, not only the end of loading: an empty feed answered first may have shown the
            // empty state, which no longer holds once the story row has its placeholder.
            showContentView();
            refreshContent();
        }
    }

    /**
     * A first-page failure uses the base error handling; a later one sets hasMoreStories false and
     * keeps the loaded stories.
     */
    @Override
    public void onStoryListTaskFailed(int errorType, String errorMessage, boolean isFirstPage) {
        if (isFirstPage) {
            handleError(errorType, errorMessage);
        } else {
            this.hasMoreStories = false;

            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            refreshContent();
        }
    }

    /**
     * The server groups go in first and the placeholder is inserted at 0 afterwards, so server
     * item i ends up at storyList index i + 1.
     */
    @Override
    public void onStoryListTaskFirstPageSuccess(List list, StoryItemDataEntity headerStory, String cursor) {
        storyList.clear();
        storyList.addAll(list);
        storyList.add(0, new StoryItemDataEntity(true));

        this.headerStory = headerStory;
        this.storyCursor = cursor;
        this.hasMoreStories = !StringUtils.isEmpty(storyCursor);
        this.storyNetworkError = false;

        showContentView();

        refreshContent();
    }

    /**
     * Only a later-page network error is shown inside the story row, through storyNetworkError in
     * refreshContent.
     */
    @Override
    public void onStoryListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            this.storyNetworkError = true;

            refreshContent();
        }
    }

    /**
     * Calls hideLoading, not showContentView as the first-page path does.
     */
    @Override
    public void onStoryListTaskNextPageSuccess(List list, String cursor) {
        storyList.addAll(list);

        this.storyCursor = cursor;
        this.hasMoreStories = !StringUtils.isEmpty(storyCursor);
        this.storyNetworkError = false;

        hideLoading();

        refreshContent();
    }

    @Override
    public void onEditFeed() {
        onReload();
    }

    /**
     * Removes the first post whose id matches and breaks straight away, because changing a list
     * inside its for-each loop and then stepping on would throw ConcurrentModificationException.
     */
    @Override
    public void onFeedDelete(Intent outside) {
        String feedId = outside.getStringExtra("STRING_FEED_ID");

        for (FeedItemDataEntity item : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(item.getFeedId(), feedId)) {
                feedList.remove(item);
                refreshContent();
                showEmptyState();
                break;
            }
        }
    }

    /**
     * Parses the dialog data sent as JSON in the broadcast and does nothing when the extra is
     * empty. If a post with no share URL and share type 0 becomes shareable (share type 1), the
     * whole list is reloaded so the URL comes from the server; otherwise privacy, open and share
     * types are patched in place.
     */
    @Override
    public void onFeedPrivacyChanged(Intent intent) {
        String json = intent.getStringExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY");

        if (StringUtils.isEmpty(json)) return;

        FeedPrivacyDialogDataEntity dataEntity = new Gson().fromJson(json, FeedPrivacyDialogDataEntity.class);

        for (FeedItemDataEntity item : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(item.getFeedId(), dataEntity.getFeedId())) {
                //If need change share url or share type --> reload data
                if (StringUtils.isEmpty(item.getShareUrl()) && item.getShareType() == 0 && dataEntity.getShareType() == 1) {
                    onReload();
                    return;
                }

                //Update Privacy
                item.setPrivacyType(dataEntity.getFeedPrivacyType().getPrivacyTypeString());
                item.setOpenType(dataEntity.getOpenType());
                item.setShareType(dataEntity.getShareType());

                refreshContent();
                break;
            }
        }
    }

    /**
     * Collects every post by the blocked member first and removes them together, so feedList is
     * never changed inside its own loop; the empty view is not rechecked afterwards.
     */
    @Override
    public void onBlockUser(Intent outside) {
        String memberId = outside.getStringExtra("STRING_MEMBER_ID");

        List removeList = new ArrayList();
        for (FeedItemDataEntity entity : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(entity.getMemberId(), memberId)) {
                removeList.add(entity);
            }
        }
        feedList.removeAll(removeList);

        refreshContent();
    }

    @Override
    public void onAddFeedSuccess() {
        onReload();
    }

    /**
     * Lowers the first matching post's reply count by one; onFeedAddReply below is the matching
     * increment.
     */
    @Override
    public void onFeedDeleteReply(Intent outside) {
        String feedId = outside.getStringExtra("STRING_FEED_ID");
        for (FeedItemDataEntity item : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(item.getFeedId(), feedId)) {
                item.setMessageCount(item.getMessageCount() - 1);
                refreshContent();
                break;
            }
        }
    }

    @Override
    public void onFeedAddReply(Intent outside) {
        String feedId = outside.getStringExtra("STRING_FEED_ID");
        for (FeedItemDataEntity item : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(item.getFeedId(), feedId)) {
                item.setMessageCount(item.getMessageCount() + 1);
                refreshContent();
                break;
            }
        }
    }

    /**
     * Only groups in storyList are searched, so a like on one of the member's own header stories
     * changes nothing here.
     */
    @Override
    public void onStoryLike(Intent outside) {
        String storyId = outside.getStringExtra("STRING_STORY_ID");
        String memberId = outside.getStringExtra("STRING_MEMBER_ID");

        for (StoryItemDataEntity item : (List<StoryItemDataEntity>) storyList) {
            if (!StringUtils.isSameIgnoreCase(item.getMemberId(), memberId)) {
                continue;
            }
            for (StoryViewerItemEntity story : item.getStoryViewerItemEntityList()) {
                if (!StringUtils.isSameIgnoreCase(story.getStoryId(), storyId)) {
                    continue;
                }

                story.setStoryLikeType(1);

                refreshContent();
                return;
            }
        }
    }

    /**
     * Sets the liked state and adds one to the count for the first post with the id, whether or
     * not this fragment sent the like.
     */
    @Override
    public void onFeedLike(Intent outside) {
        String feedId = outside.getStringExtra("STRING_FEED_ID");

        for (FeedItemDataEntity item : (List<FeedItemDataEntity>) feedList) {
            if (StringUtils.isSameIgnoreCase(item.getFeedId(), feedId)) {
                item.setLikeStatus(1);
                item.setLikeCount(item.getLikeCount() + 1);

                refreshContent();
                break;
            }
        }
    }

    @Override
    public void onRefreshAllData() {
        onReload();
    }

    /**
     * Marks the matching story watched, then marks the whole group watched once all of its stories
     * are. For example, a group of 3 with 2 already watched reaches watchedCount 3 and becomes
     * watched; a group with no stories is marked watched at once.
     */
    @Override
    public void onStoryWatch(Intent outside) {
        String memberId = outside.getStringExtra("STRING_MEMBER_ID");
        String storyId = outside.getStringExtra("STRING_STORY_ID");

        for (StoryItemDataEntity item : (List<StoryItemDataEntity>) storyList) {
            if (!StringUtils.isSameIgnoreCase(item.getMemberId(), memberId)) {
                continue;
            }
            if (item.getStoryViewerItemEntityList() == null || item.getStoryViewerItemEntityList().isEmpty()) {
                item.setWatchedType(1);
            } else {
                int watchedCount = 0;
                for (StoryViewerItemEntity viewer : item.getStoryViewerItemEntityList()) {
                    if (StringUtils.isSameIgnoreCase(viewer.getStoryId(), storyId)) {
                        viewer.setWatchedType(1);
                    }
                    if (viewer.getWatchedType() == 1) {
                        watchedCount += 1;
                    }
                }
                if (watchedCount == item.getStoryViewerItemEntityList().size())
                    item.setWatchedType(1);
            }

            refreshContent();
            return;
        }
    }

    /**
     * Resets both cursors and has-more flags and shows full-screen loading before asking for both
     * first pages. feedNetworkError is left as is until a feed page success clears it.
     */
    @Override
    protected void onReload() {
        hasMoreStories = true;
        storyCursor = "";
        feedHasMore = true;
        feedCursor = "";

        showLoading();

        loadStoryPage();
        loadFeedPage();
    }

    public void scrollToTop() {
        if (binding == null) return;
        binding.customRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * which follows the order of the report/block item array: 0 reports the post's author, 1 opens
     * the block dialog, and any other value does nothing.
     */
    private void onReportOrBlockSelected(FeedItemDataEntity feedItemDataEntity, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.REPORT, feedItemDataEntity.getMemberId(), feedItemDataEntity.getFeedId()));

                ReportHelper reportHelper = new ReportHelper(getContext());
                reportHelper.showReportDialog(feedItemDataEntity.getMemberId(), ReportHelper.ReportFromWhereType.FEED_LIST, feedItemDataEntity.getFeedId());
                break;
            case 1:
                executeTask(new ScreenEventTask(ScreenType.FEED, ScreenActionType.BLACK_ADD, feedItemDataEntity.getMemberId(), feedItemDataEntity.getFeedId()));

                BlockUserListener blockUserHelper = new BlockUserListener(((BaseActivity) getActivity()));
                blockUserHelper.showBlockDialog(feedItemDataEntity.getMemberId());
                break;
            default:
                break;
        }
    }

    /**
     * The selected item index and this post are passed to onReportOrBlockSelected.
     */
    private void showReportBlockDialog(FeedItemDataEntity feedItemDataEntity) {
        new AlertDialog.Builder(getContext())
                .setItems(R.array.report_block_list, (dialog, which) -> onReportOrBlockSelected(feedItemDataEntity, dialog, which))
                .show();
    }
}
