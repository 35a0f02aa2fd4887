/*
 * Lists one member's posts or one hashtag's posts, using FeedBaseActivity's paging and post
 * helpers. The tag extra chooses the mode: with a tag the public list is requested by tag, without
 * one the user list by member id, and only member mode fetches a story. Each FeedListTask response
 * updates feedList, nextCursor and hasMore, then refreshList rebuilds the rows through
 * refreshPagedList. An empty page that still names a next cursor fetches that page at once.
 * Broadcasts keep the screen current: a new post reloads the list, a deleted post is removed
 * locally, and story changes fetch the story again.
 */
package com.torvivex.justdating.activity.feed;

import app.binding2.ActivityFeedListBinding;
import app.feed.adapter.FeedAdapter2;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.FeedListTask;
import com.torvivex.justdating.webservice.task.feed.LikeFeedTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.story.StoryListTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one member (STRING_MEMBER_ID, titled with STRING_NICKNAME) or of one hashtag
 * (STRING_TAG), paged by the server's cursor. On the user's own list the post buttons are shown.
 * A member's list shows the member's story above it while there is one: on the user's own list it
 * opens the story history, on another member's the story viewer.
 */
public class FeedListActivity extends FeedBaseActivity implements View.OnClickListener,
        BroadcastReceiverHelper.AddFeedListener,
        BroadcastReceiverHelper.FeedDeleteListener,
        FeedAdapter2.FeedItemListener,
        FeedListTask.FeedListTaskListener,
        LikeFeedTask.LikeFeedTaskListener,
        StoryListTask.StoryListTaskListener,
        BroadcastReceiverHelper.AddStoryListener,
        BroadcastReceiverHelper.StoryDeleteListener {

    /**
     * Changed in place only; FeedAdapter2 gets this same list when built and again through
     * setItems on each refresh.
     */
    private final List<FeedItemDataEntity> feedList = new ArrayList<>();

    private ActivityFeedListBinding binding;
    private String memberId;
    /**
     * A non-empty tag selects hashtag mode; every check goes through StringUtils.isEmpty, so a
     * missing extra and an empty one both mean member mode.
     */
    private String tag;
    /**
     * Starts unset and is reset to empty by onReload; after each response it holds the server's
     * next cursor, which loadPage and retries send.
     */
    private String nextCursor;

    private FeedAdapter2 feedAdapter;

    /** The member's stories (one group), or null while the member has none. */
    private StoryItemDataEntity memberStory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades in to match the fade-out that FeedBaseActivity.finish applies.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStateView(R.id.activityFeedList_customRecyclerView);
        BroadcastReceiverHelper.addListener(this);

        memberId = getIntent().getStringExtra("STRING_MEMBER_ID");
        tag = getIntent().getStringExtra("STRING_TAG");
        // The title is the nickname in member mode, or # plus the tag in hashtag mode; tag travel
        // gives #travel.
        setupViews(StringUtils.isEmpty(tag) ? getIntent().getStringExtra("STRING_NICKNAME") : "#" + tag);
        showLoadingView();
        // The page and story requests go out together; loadStory sends nothing in hashtag mode.
        loadPage();
        loadStory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onReload() {
        // Starts again from the first page; a new-post broadcast also comes here. The story is not
        // fetched again.
        hasMore = true;
        nextCursor = "";
        showLoadingView();
        loadPage();
    }

    private boolean isMyList() {
        // The list is the user's own only in member mode when the member id matches the stored
        // one, ignoring case; a hashtag list never is.
        return StringUtils.isEmpty(tag) && StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), memberId);
    }

    private void setupViews(String title) {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // The story views stay hidden until the story request finds one.
        showStory(null);
        binding.storyFrameLayout.setOnClickListener(this);
        binding.storyPhotoFrescoImageView.setOnClickListener(this);
        // The action button appears only on the user's own list, and the post buttons behind it
        // start hidden.
        binding.actionImageView.setVisibility(isMyList() ? View.VISIBLE : View.GONE);
        binding.actionImageView.setOnClickListener(this);
        binding.addPhotoImageView.setOnClickListener(this);
        binding.addMovieImageView.setOnClickListener(this);
        showPostButtons(false);
        binding.customRecyclerView.setFloatingActionButtons(binding.actionImageView, binding.addPhotoImageView, binding.addMovieImageView);
    }

    private void showPostButtons(boolean show) {
        binding.addPhotoImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.addMovieImageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadPage() {
        // A tag requests the public list, none the member's list; both pass member id, tag and
        // cursor.
        FeedListTask.FeedListType type = StringUtils.isEmpty(tag) ? FeedListTask.FeedListType.USER_FEED_LIST : FeedListTask.FeedListType.PUBLIC_FEED_LIST;
        executeTask(new FeedListTask(this, type, memberId, tag, nextCursor));
    }

    private void loadStory() {
        if (StringUtils.isEmpty(tag)) {
            // Requests the member's first story page with an empty cursor; in hashtag mode nothing
            // is requested, so the story row stays hidden.
            executeTask(new StoryListTask(this, StoryListTask.StoryListType.USER_STORY_LIST, memberId, ""));
        }
    }

    private void showStory(StoryItemDataEntity story) {
        // Both story views share one visibility; the photo loads only when the story has a photo
        // entity, and otherwise the views show without loading a new image.
        memberStory = story;
        int visibility = story == null ? View.GONE : View.VISIBLE;
        binding.storyFrameLayout.setVisibility(visibility);
        binding.storyPhotoFrescoImageView.setVisibility(visibility);
        if (story != null && story.getStoryPhotoItemEntity() != null) {
            binding.storyPhotoFrescoImageView.setSourceUrl(story.getStoryPhotoItemEntity().getPhotoUrl()).loadWithController();
        }
    }

    private void openStory() {
        // Ignored while there is no story or a request is running.
        if (memberStory == null || isRequesting()) return;
        if (isMyList()) {
            ActivityNavigator.openStoryHistory(this);
        } else {
            // The viewer gets a one-item list and starts at index 0.
            List<StoryItemDataEntity> stories = new ArrayList<>();
            stories.add(memberStory);
            ActivityNavigator.openStoryViewerList(this, stories, 0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activityFeedList_storyFrameLayout || id == R.id.activityFeedList_storyPhotoFrescoImageView) {
            openStory();
            return;
        }
        if (id == R.id.activityFeedList_actionImageView) {
            // The action button toggles both post buttons, taking the photo button's visibility as
            // the current state.
            showPostButtons(binding.addPhotoImageView.getVisibility() != View.VISIBLE);
            return;
        }
        // Any other click, such as a post button, hides the post buttons before opening its
        // screen.
        showPostButtons(false);
        if (id == R.id.activityFeedList_addPhotoImageView) {
            ActivityNavigator.openAddFeed(this, false);
        } else if (id == R.id.activityFeedList_addMovieImageView) {
            ActivityNavigator.openFeedVideoCameraCapture(this, 0);
        }
    }

    @Override
    protected void refreshList() {
        // While adapter is null no list exists, so FeedAdapter2 is created; afterwards it gets the
        // same feedList again, and refreshPagedList reads feedAdapter only on its first call.
        if (adapter == null) {
            feedAdapter = new FeedAdapter2(this, feedList, false);
        } else {
            feedAdapter.setItems(feedList);
        }
        refreshPagedList(binding.customRecyclerView, feedAdapter);
    }

    @Override
    public void onFeedListTaskFirstPageSuccess(List<FeedItemDataEntity> feeds, String nextPage) {
        // A first page replaces the rows, sets hasMore from the cursor and clears any earlier load
        // error.
        feedList.clear();
        feedList.addAll(feeds);
        nextCursor = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        loadError = false;
        showContentView();
        refreshList();
    }

    @Override
    public void onFeedListTaskNextPageSuccess(List<FeedItemDataEntity> feeds, String nextPage) {
        // A later page appends to the rows already held.
        feedList.addAll(feeds);
        nextCursor = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        loadError = false;
        refreshList();
    }

    @Override
    public void onFeedListTaskEmpty(String nextPage) {
        // With a further cursor the next page is fetched at once; with none, a list holding no
        // posts shows the empty state, and otherwise refreshList drops the loading row.
        hideLoadingView();
        nextCursor = nextPage;
        hasMore = !StringUtils.isEmpty(nextPage);
        if (hasMore) {
            loadPage();
        } else if (feedList.isEmpty()) {
            showStateView(null, R.drawable.icon_post_gr_44, -1, R.string.justdating_string00000247, -1, null);
        } else {
            refreshList();
        }
    }

    @Override
    public void onFeedListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
        onPageFailed(returnCode, sysDesc, isFirstPage);
    }

    @Override
    public void onFeedListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        onPageNetworkError(errorType, isFirstPage);
    }

    @Override
    public void onAddFeedSuccess() {
        // A post was added, so the list is loaded again from the start to include it.
        onReload();
    }

    @Override
    public void onFeedDelete(Intent intent) {
        // Removes the first post with that id, ignoring case; if none matches, the list is
        // unchanged but the adapter is still notified.
        String feedId = intent.getStringExtra("STRING_FEED_ID");
        for (int i = 0; i < feedList.size(); i++) {
            if (StringUtils.isSameIgnoreCase(feedList.get(i).getFeedId(), feedId)) {
                feedList.remove(i);
                break;
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private FeedItemDataEntity feedAt(int position) {
        // The position is used directly as a feedList index, and out-of-range positions give null,
        // which the callers ignore.
        return position < 0 || position >= feedList.size() ? null : feedList.get(position);
    }

    /**
     * Opens the single-post screen with id, member and nickname; scrollToBottom true makes
     * FeedSingleActivity jump to the last row after its first reply load, which is why the message
     * button passes it.
     */
    private void openSingle(int position, boolean scrollToBottom) {
        FeedItemDataEntity feed = feedAt(position);
        if (feed == null || isRequesting()) return;
        FeedSingleDataEntity dataEntity = new FeedSingleDataEntity();
        dataEntity.setFeedId(feed.getFeedId());
        dataEntity.setMemberId(feed.getMemberId());
        dataEntity.setNickname(feed.getNickname());
        dataEntity.setScrollToBottom(scrollToBottom);
        ActivityNavigator.openFeedSingle(this, dataEntity);
    }

    @Override
    public void onContentClick(int position) {
        openSingle(position, false);
    }

    @Override
    public void onPhotoItemClick(int position, int photoPosition) {
        // Tapping a photo opens the single post too, and the photo index is not used here.
        openSingle(position, false);
    }

    @Override
    public void onMessageClick2(int position) {
        openSingle(position, true);
    }

    @Override
    public void onPhotoClick2(int position) {
        openMemberProfile(feedAt(position));
    }

    @Override
    public void onLikeClick(int position) {
        likeFeed(feedAt(position), this);
    }

    @Override
    public void onLikeFeedTaskSuccess(String feedId) {
        // Each post with that id gets one more like, with no break unlike the delete loop; the
        // broadcast lets other screens update their counts.
        for (FeedItemDataEntity feed : feedList) {
            if (StringUtils.isSameIgnoreCase(feed.getFeedId(), feedId)) {
                feed.setLikeCount(feed.getLikeCount() + 1);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        AppBroadcasts.sendFeedLikeSuccess(this, feedId);
    }

    @Override
    public void onLikeFeedTaskFailed(int errorCode, String errorMsg) {
        handleApiError(errorCode, errorMsg);
    }

    @Override
    public void onLikeFeedTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, false);
    }

    @Override
    public void onShareClick(int position) {
        shareFeed(feedAt(position));
    }

    @Override
    public void onLongClick2(int position) {
        FeedItemDataEntity feed = feedAt(position);
        // Long press reveals a night post by setting its type from 1 to 0; only the local entity
        // changes, and no request is sent.
        if (feed != null && feed.getNightFeedType() == 1) {
            feed.setNightFeedType(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMenuClick(int position) {
        openFeedMenu(feedAt(position));
    }

    @Override
    public void onStoryListTaskFirstPageSuccess(List<StoryItemDataEntity> stories, StoryItemDataEntity selfStory, String nextPage) {
        // Picks the first story of this member whose viewer item list is not empty. Stories of
        // other members, or with no viewer items, are skipped, and if none remains the story row
        // hides. selfStory is not used.
        StoryItemDataEntity found = null;
        for (StoryItemDataEntity story : stories) {
            if (StringUtils.isSameIgnoreCase(story.getMemberId(), memberId)
                    && story.getStoryViewerItemEntityList() != null && !story.getStoryViewerItemEntityList().isEmpty()) {
                found = story;
                break;
            }
        }
        showStory(found);
    }

    @Override
    public void onStoryListTaskNextPageSuccess(List<StoryItemDataEntity> stories, String nextPage) {
    }

    @Override
    public void onStoryListTaskEmpty(String nextPage) {
        // No stories left, so the story row hides.
        showStory(null);
    }

    @Override
    public void onStoryListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage) {
    }

    @Override
    public void onStoryListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
    }

    @Override
    public void onAddStory(Intent intent) {
        // A story was added or deleted, so the first story page is fetched again in member mode.
        loadStory();
    }

    @Override
    public void onStoryDelete(Intent intent) {
        loadStory();
    }
}
