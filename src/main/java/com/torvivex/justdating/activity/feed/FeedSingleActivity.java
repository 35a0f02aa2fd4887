/*
 * Shows one post with its reply thread and a reply bar. Loading has two steps: FeedSingleTask
 * fetches the post and its tag texts, and only its success starts the replies at page 0, whose
 * callbacks swap the loading view for content. refreshList puts the post, a line row, the replies,
 * a load-more row and an empty-replies row into one MultiTypeAdapter, and replyAt maps positions
 * back to replies. Adding or deleting a reply, and a like, change local counts only after the
 * server confirms, then broadcast the change to other screens.
 */
package com.torvivex.justdating.activity.feed;

import app.binding2.ActivityFeedSingleBinding;
import app.feed.adapter.FeedAdapter2;
import app.feed.adapter.FeedLineAdapter;
import app.feed.adapter.FeedReplyAdapter;
import app.feed.adapter.LoadMoreReplyAdapter;
import app.feed.adapter.ReplyEmptyAdapter;
import app.feed.adapter.TagMessageAdapter;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.FeedAddReplyTask;
import com.torvivex.justdating.webservice.task.feed.FeedDeleteReplyTask;
import com.torvivex.justdating.webservice.task.feed.FeedReplyListTask;
import com.torvivex.justdating.webservice.task.feed.FeedSingleTask;
import com.torvivex.justdating.webservice.task.feed.LikeFeedTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedReplyItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * One post with its replies. The post is fetched again by id, the replies page by number (0 first)
 * behind a "more" row, and a reply is written in the bottom bar or picked from the post's tags.
 * The post owner can answer a single reply; the reply's author and the post owner can delete it.
 */
public class FeedSingleActivity extends FeedBaseActivity implements View.OnClickListener,
        FeedAdapter2.FeedItemListener,
        FeedReplyAdapter.ReplyActionListener,
        LoadMoreReplyAdapter.LoadMoreListener,
        TagMessageAdapter.TagMessageClickListener,
        FeedSingleTask.FeedSingleTaskListener,
        FeedReplyListTask.FeedReplyListTaskListener,
        FeedAddReplyTask.FeedAddReplyTaskListener,
        FeedDeleteReplyTask.FeedDeleteReplyTaskListener,
        LikeFeedTask.LikeFeedTaskListener,
        BroadcastReceiverHelper.FeedDeleteListener,
        BroadcastReceiverHelper.EditFeedListener {

    private ActivityFeedSingleBinding binding;
    /**
     * Parsed from the intent's JSON: it holds the feed id, the owner's member id, the nickname
     * used as title, and whether to scroll to the end once the replies load.
     */
    private FeedSingleDataEntity inputEntity;

    /**
     * Holds at most the one post, replaced on each load.
     */
    private final List<FeedItemDataEntity> feedList = new ArrayList<>();
    private final List<FeedReplyItemEntity> replyList = new ArrayList<>();
    /**
     * Tag texts from the post response, shown in the horizontal bar; tapping one sends it as a
     * reply.
     */
    private final List<String> tagList = new ArrayList<>();

    private FeedAdapter2 feedAdapter;
    private FeedReplyAdapter replyAdapter;
    private LoadMoreReplyAdapter loadMoreAdapter;
    private ReplyEmptyAdapter emptyAdapter;
    private MultiTypeAdapter tagAdapter;

    /**
     * Page number sent with the next reply request: 0 for the first page, then whatever each
     * non-empty response returned.
     */
    private int nextReplyPage;
    /**
     * Shows or hides the load-more row.
     */
    private boolean hasMoreReplies;
    /** Member id of the reply being answered; empty for a reply to the post itself. */
    private String replyToMemberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityFeedSingleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStateView(R.id.activityFeedSingle_customRecyclerView);

        inputEntity = new Gson().fromJson(getIntent().getStringExtra("STRING_JSON_FEED_SINGLE_DATA_ENTITY"), FeedSingleDataEntity.class);
        // Gson returns null for a missing extra, and then the screen closes before any listener is
        // registered or request sent.
        if (inputEntity == null) {
            finish();
            return;
        }
        BroadcastReceiverHelper.addListener(this);
        setupViews();
        showLoadingView();
        loadFeed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    /** The post deleted (from its menu here or elsewhere): nothing is left to show. */
    @Override
    public void onFeedDelete(Intent intent) {
        // Closes only when the deleted post is this one, comparing ids without regard to case.
        if (StringUtils.isSameIgnoreCase(inputEntity.getFeedId(), intent.getStringExtra("STRING_FEED_ID"))) {
            finish();
        }
    }

    /** A post edited: the post is loaded again. */
    @Override
    public void onEditFeed() {
        onReload();
    }

    @Override
    protected void onReload() {
        // Shows the loading view and fetches the post again; replies then restart at page 0 from
        // the post's success callback.
        showLoadingView();
        loadFeed();
    }

    private void setupViews() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        toolbar.setTitle(inputEntity.getNickname());
        setSupportActionBar(toolbar);

        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // Tags scroll horizontally under the list.
        binding.tagMessageCustomRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.sendImageView.setOnClickListener(this);
    }

    private void loadFeed() {
        executeTask(new FeedSingleTask(this, inputEntity.getFeedId(), inputEntity.getMemberId()));
    }

    private void loadReplies() {
        // Sends whatever page number the last reply response left.
        executeTask(new FeedReplyListTask(this, inputEntity.getFeedId(), nextReplyPage));
    }

    private boolean isMyFeed() {
        // Ownership comes from the member id passed in, not from the loaded post.
        return StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), inputEntity.getMemberId());
    }

    @Override
    protected boolean isMyFeed(FeedItemDataEntity feed) {
        // The base helpers for like, share and menu therefore treat the shown post by the same
        // rule, whatever post object they receive.
        return isMyFeed();
    }

    @Override
    protected void refreshList() {
        // Built once. The reply adapter gets 1 when the user owns the post and 0 otherwise, and
        // the row order must stay as is, because replyAt assumes the post rows and one line row
        // come before the replies.
        if (adapter == null) {
            List list = new ArrayList();
            list.add(feedAdapter = new FeedAdapter2(this, feedList, true));
            list.add(new FeedLineAdapter());
            list.add(replyAdapter = new FeedReplyAdapter(this, replyList, isMyFeed() ? 1 : 0));
            list.add(loadMoreAdapter = new LoadMoreReplyAdapter(this));
            list.add(emptyAdapter = new ReplyEmptyAdapter());
            adapter = new MultiTypeAdapter(this, list);
            binding.customRecyclerView.setAdapter(adapter);
        } else {
            feedAdapter.setItems(feedList);
            replyAdapter.setItems(replyList);
        }
        // The load-more row follows hasMoreReplies, and the empty row shows while no reply is
        // held.
        loadMoreAdapter.setHasMore(hasMoreReplies);
        emptyAdapter.setVisible(replyList.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void refreshTags() {
        binding.tagMessageCustomRecyclerView.setVisibility(tagList.isEmpty() ? View.GONE : View.VISIBLE);
        if (tagAdapter == null) {
            List list = new ArrayList();
            list.add(new TagMessageAdapter(this, tagList));
            tagAdapter = new MultiTypeAdapter(this, list);
            binding.tagMessageCustomRecyclerView.setAdapter(tagAdapter);
        }
        tagAdapter.notifyDataSetChanged();
    }

    private void scrollToBottomIfAsked() {
        // Acts only when asked and when rows exist, and scrolls to the last row of the combined
        // list.
        if (inputEntity.isScrollToBottom() && adapter != null && adapter.getItemCount() > 0) {
            binding.customRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            // Only the first load scrolls; later pages keep the reader's place.
            inputEntity.setScrollToBottom(false);
        }
    }

    private void sendReply(String text, boolean isPostTag) {
        // Does nothing for empty text or while a request is running; each add-reply callback
        // dismisses the progress dialog shown next.
        if (isRequesting() || StringUtils.isEmpty(text)) {
            return;
        }
        showProgressDialog();
        // replyToMemberId is empty for a reply to the post, or the member chosen in onReplyClick;
        // isPostTag is true when the text came from the tag bar.
        executeTask(new FeedAddReplyTask(this, inputEntity.getFeedId(), inputEntity.getMemberId(), replyToMemberId, text, isPostTag));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activityFeedSingle_sendImageView) {
            // The text is trimmed, so a message of only spaces becomes empty and is not sent.
            sendReply(binding.messageEditText.getText().toString().trim(), false);
        }
    }

    // ----- the post -----

    @Override
    public void onFeedSingleTaskSuccess(FeedItemDataEntity feed, List<String> postTagList) {
        // A success with no post still ends on the error view.
        if (feed == null) {
            showErrorView(null);
            return;
        }
        // The post replaces any earlier one and the tags refresh, then replies restart from page
        // 0; the loading view stays until a reply callback shows content.
        feedList.clear();
        feedList.add(feed);
        tagList.clear();
        if (postTagList != null) {
            tagList.addAll(postTagList);
        }
        refreshTags();
        nextReplyPage = 0;
        loadReplies();
    }

    @Override
    public void onFeedSingleTaskFailed(int errorCode, String errorMsg) {
        hideLoadingView();
        showErrorView(errorMsg);
        handleApiError(errorCode, errorMsg);
    }

    @Override
    public void onFeedSingleTaskNetworkError(ErrorType errorType) {
        hideLoadingView();
        handleNetworkError(errorType, true);
    }

    // ----- replies -----

    @Override
    public void onFeedReplyListTaskFirstPageSuccess(List<FeedReplyItemEntity> list, int nextPage) {
        // Any non-empty page keeps the load-more row, and only an empty or failed page removes it.
        // Example: page 0 returns replies with next page 1, so more asks for page 1; if page 1
        // comes back empty, the row goes.
        replyList.clear();
        replyList.addAll(list);
        nextReplyPage = nextPage;
        hasMoreReplies = true;
        showContentView();
        refreshList();
        scrollToBottomIfAsked();
    }

    @Override
    public void onFeedReplyListTaskNextPageSuccess(List<FeedReplyItemEntity> list, int nextPage) {
        replyList.addAll(list);
        nextReplyPage = nextPage;
        hasMoreReplies = true;
        refreshList();
    }

    @Override
    public void onFeedReplyListTaskEmpty() {
        // A page number of 0 means the request was for the first page, so old replies are dropped
        // only then; an empty later page keeps them.
        if (nextReplyPage == 0) {
            replyList.clear();
        }
        hasMoreReplies = false;
        showContentView();
        refreshList();
        scrollToBottomIfAsked();
    }

    @Override
    public void onFeedReplyListTaskFailed(int errorCode, String errorMsg) {
        // A failed page stops paging but keeps the loaded replies, and shows the server's message.
        hasMoreReplies = false;
        showContentView();
        refreshList();
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFeedReplyListTaskNetworkError(ErrorType errorType) {
        // A network error leaves hasMoreReplies as it was, so the load-more row stays for another
        // try.
        showContentView();
        refreshList();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request is running, so repeated taps send one request.
        if (isRequesting()) return;
        loadReplies();
    }

    @Override
    public void onFeedAddReplyTaskSuccess(FeedReplyItemEntity reply) {
        dismissProgressDialog();
        // Clears the input and any reply target, so the next message goes to the post itself.
        binding.messageEditText.setText("");
        binding.messageEditText.setHint(null);
        replyToMemberId = "";
        // The returned reply is added to the end of the local list without fetching the list
        // again.
        if (reply != null) {
            replyList.add(reply);
        }
        FeedItemDataEntity feed = feedList.isEmpty() ? null : feedList.get(0);
        if (feed != null) {
            // The post's message count rises by one to match.
            feed.setMessageCount(feed.getMessageCount() + 1);
        }
        refreshList();
        // Scrolls to the last row of the list, where the new reply sits just above the trailing
        // rows.
        binding.customRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        AppBroadcasts.sendFeedAddReplySuccess(this, inputEntity.getFeedId());
    }

    @Override
    public void onFeedAddReplyTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        handleApiError(returnCode, sysDesc);
    }

    @Override
    public void onFeedAddReplyTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onFeedDeleteReplyTaskSuccess(String feedReplyId) {
        dismissProgressDialog();
        // Removes the first reply with that id; the post's message count drops by one but not
        // below zero, so 0 stays 0.
        for (int i = 0; i < replyList.size(); i++) {
            if (StringUtils.isSameIgnoreCase(replyList.get(i).getFeedReplyId(), feedReplyId)) {
                replyList.remove(i);
                break;
            }
        }
        FeedItemDataEntity feed = feedList.isEmpty() ? null : feedList.get(0);
        if (feed != null && feed.getMessageCount() > 0) {
            feed.setMessageCount(feed.getMessageCount() - 1);
        }
        refreshList();
        AppBroadcasts.sendFeedDeleteReplySuccess(this, inputEntity.getFeedId());
    }

    @Override
    public void onFeedDeleteReplyTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        handleApiError(returnCode, sysDesc);
    }

    @Override
    public void onFeedDeleteReplyTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    /** Reply positions follow the post row and the line row. */
    private FeedReplyItemEntity replyAt(int position) {
        // Example: with one post, position 2 gives index 0 (position 0 is the post, 1 the line
        // row); positions past the replies, such as the load-more row, give null.
        int index = position - feedList.size() - 1;
        return index < 0 || index >= replyList.size() ? null : replyList.get(index);
    }

    @Override
    public void onPhotoClick(int position) {
        FeedReplyItemEntity reply = replyAt(position);
        if (reply == null || isRequesting()) return;
        ActivityNavigator.openUserProfile(this, reply.getReplyMemberId(), FromPageType.FEED_PAGE.getPageType());
    }

    @Override
    public void onReplyClick(int position) {
        FeedReplyItemEntity reply = replyAt(position);
        if (reply == null) return;
        // The reply's author becomes the target of the next send, with @ and the nickname as the
        // hint; a successful send clears both.
        replyToMemberId = reply.getReplyMemberId();
        binding.messageEditText.setHint("@" + reply.getNickname());
        binding.messageEditText.requestFocus();
    }

    @Override
    public void onDeleteClick(int position) {
        FeedReplyItemEntity reply = replyAt(position);
        if (reply == null || isRequesting()) return;
        // The progress dialog is dismissed by each delete callback.
        showProgressDialog();
        executeTask(new FeedDeleteReplyTask(this, inputEntity.getFeedId(), reply.getFeedReplyId()));
    }

    @Override
    public void onMessageClick(int position) {
        // Tags have their own adapter, so the position indexes tagList directly.
        if (position < 0 || position >= tagList.size()) return;
        sendReply(tagList.get(position), true);
    }

    // ----- the post row -----

    private FeedItemDataEntity feedAt(int position) {
        return position < 0 || position >= feedList.size() ? null : feedList.get(position);
    }

    @Override
    public void onContentClick(int position) {
    }

    @Override
    public void onPhotoItemClick(int position, int photoPosition) {
        FeedItemDataEntity feed = feedAt(position);
        if (feed == null) return;
        // A post with a movie URL opens the movie preview; otherwise the photo preview opens at
        // the tapped photo.
        if (!StringUtils.isEmpty(feed.getMovieUrl())) {
            ActivityNavigator.openFeedMoviePreview(this, feed.getMovieUrl());
        } else {
            ActivityNavigator.openFeedPhotoPreview(this, feed, photoPosition);
        }
    }

    @Override
    public void onPhotoClick2(int position) {
        openMemberProfile(feedAt(position));
    }

    @Override
    public void onMessageClick2(int position) {
        // The message button focuses the reply bar here instead of opening a screen.
        binding.messageEditText.requestFocus();
    }

    @Override
    public void onLikeClick(int position) {
        likeFeed(feedAt(position), this);
    }

    @Override
    public void onLikeFeedTaskSuccess(String feedId) {
        // Only one post is shown, so its count rises whatever the id; the broadcast carries the id
        // for other screens.
        FeedItemDataEntity feed = feedAt(0);
        if (feed != null) {
            feed.setLikeCount(feed.getLikeCount() + 1);
            refreshList();
        }
        AppBroadcasts.sendFeedLikeSuccess(this, feedId);
    }

    @Override
    public void onLikeFeedTaskFailed(int errorCode, String errorMsg) {
        FeedItemDataEntity feed = feedAt(0);
        // Undoes the liked mark that likeFeed set before the request, so the like can be tried
        // again.
        if (feed != null) feed.setLikeStatus(0);
        handleApiError(errorCode, errorMsg);
    }

    @Override
    public void onLikeFeedTaskNetworkError(ErrorType errorType) {
        FeedItemDataEntity feed = feedAt(0);
        if (feed != null) feed.setLikeStatus(0);
        handleNetworkError(errorType, false);
    }

    @Override
    public void onShareClick(int position) {
        shareFeed(feedAt(position));
    }

    @Override
    public void onLongClick2(int position) {
        FeedItemDataEntity feed = feedAt(position);
        // Long press reveals a night post, as in the feed list.
        if (feed != null && feed.getNightFeedType() == 1) {
            feed.setNightFeedType(0);
            refreshList();
        }
    }

    @Override
    public void onMenuClick(int position) {
        openFeedMenu(feedAt(position));
    }
}
