/*
 * Lists the member's own stories in a three-column grid, loaded page by page with StoryListTask in
 * MY_STORY_LIST mode. Each task callback updates the shared stories list and the pageToken,
 * hasMore and hasNetworkError fields. refreshList then pushes that state into the adapters and
 * decides whether scrolling may fetch more. Loads start from onCreate, from scrolling to the
 * bottom, from the retry footer, and from add or delete broadcasts. Tapping a story logs a screen
 * event and opens the story viewer.
 */
package com.torvivex.justdating.activity.story;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding2.ActivityStoryHistoryBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.story.StoryListTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.story.adapter.StoryHistoryAdapter;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

public class StoryHistoryActivity extends BaseActivity
        implements StoryListTask.StoryListTaskListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener,
        FeedHeaderAdapter.FooterAdapterListener,
        StoryHistoryAdapter.StoryHistoryListener,
        BroadcastReceiverHelper.AddStoryListener,
        BroadcastReceiverHelper.StoryDeleteListener {

    private ActivityStoryHistoryBinding binding;

    /**
     * viewerAdapter is the FeedHeaderAdapter row that carries the network-error state, and
     * scrollListener is the LoadingAdapter row shown while paging continues. Both are created on
     * the first refreshList call.
     */
    private MultiTypeAdapter adapter;
    private FeedHeaderAdapter viewerAdapter;
    private LoadingAdapter scrollListener;
    private StoryHistoryAdapter storyAdapter;

    /**
     * Shared with StoryHistoryAdapter, which gets this same list on first build and again through
     * setStories on later refreshes.
     */
    private final List stories = new ArrayList();

    // data
    private boolean hasMore;
    /**
     * Cursor sent with the next StoryListTask. Each success or empty callback replaces it with the
     * returned one, and onReload resets it to "" to start again from the first page.
     */
    private String pageToken;
    /**
     * Set on a non-detail network error. While it is true, paging is disarmed and the footer shows
     * the error row until a retry or a successful page clears it.
     */
    private boolean hasNetworkError;

    private void setupLayoutManager(){
        binding.customRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void setupToolbar(){
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(toolbar);
    }

    private void loadStories() {
        StoryListTask task = new StoryListTask(this, StoryListTask.StoryListType.MY_STORY_LIST, pageToken);

        runTask(task);
    }

    private void showEmptyState(){
        // Runs after refreshList in the empty callback and shows the empty view only when nothing
        // was loaded.
        if(!stories.isEmpty()) return;

        showEmptyView(null,
                R.drawable.icon_post_gr_44,
                -1,
                R.string.justdating_string00000572,
                -1,
                null
        );
    }

    private void refreshList(){

        CustomRecyclerView customRecyclerView = binding.customRecyclerView;
        // The adapter chain is built once around the shared stories list. Later calls only hand
        // the same list to the story adapter again.
        if(adapter == null){
            List list = new ArrayList();
            storyAdapter = new StoryHistoryAdapter(this, stories);
            list.add(storyAdapter);
            viewerAdapter = new FeedHeaderAdapter(this);
            list.add(viewerAdapter);
            scrollListener = new LoadingAdapter();
            list.add(scrollListener);
            adapter = new MultiTypeAdapter(this, list);

            customRecyclerView.setAdapter(adapter);
        }else{
            storyAdapter.setItems(stories);
        }


        // Paging is armed only while more pages exist and no network error is shown;
        // onScrollNearEnd disarms it before each load so one scroll cannot start two requests.
        customRecyclerView.setCustomRecyclerViewScrollListener(hasMore && !hasNetworkError ? this : null);
        scrollListener.setLoading(hasMore && !hasNetworkError);
        viewerAdapter.setNetworkError(hasNetworkError);

        adapter.notifyDataSetChanged();

    }

    private void setupViews(){
        setupToolbar();
        setupLayoutManager();
    }

    @Override
    public void onItemClick(int position) {
        // Ignores blocked clicks and positions outside the current list, for example a tap
        // delivered after a reload shrank it.
        if(isClickBlocked() || position < 0 || position >= stories.size())
            return;

        ScreenEventTask screenEventTask = new ScreenEventTask(ScreenType.STORY_MY_LIST, ScreenActionType.STORY_VIEWER);
        runTask(screenEventTask);

        StoryItemDataEntity itemDataEntity = (StoryItemDataEntity) stories.get(position);

        ActivityNavigator.openStoryViewer(this, itemDataEntity.getStoryId(), itemDataEntity.getMemberId());
    }

    /**
     * A story posted or deleted elsewhere changes this list of the member's own stories, so it
     * is loaded again from the first page.
     */
    @Override
    public void onAddStory(Intent intent) {
        onReload();
    }

    @Override
    public void onStoryDelete(Intent intent) {
        onReload();
    }

    @Override
    public void onRetry() {
        // Clearing the flag first lets refreshList re-arm the loading row and scroll listener when
        // hasMore is still true. The same pageToken is then requested again.
        hasNetworkError = false;
        refreshList();

        loadStories();
    }

    @Override
    protected void onReload() {
        // stories is not cleared here. A first-page success replaces it and an empty first page
        // clears it, so the old items remain until the response arrives.
        hasMore = true;
        pageToken = "";

        showLoadingView();

        loadStories();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_scale_in,R.anim.activity_translate_right_out);
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean isOnBottom) {
        // A call with isOnBottom false leaves the listener armed and loads nothing.
        if(hasMore && isOnBottom){
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadStories();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_translate_right_in,R.anim.activity_scale_out);

        binding = ActivityStoryHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStateViewContainer(R.id.activityStoryHistoryActivity_customRecyclerView);
        // Registered here and removed in onDestroy, so add and delete broadcasts reach this
        // activity only while it exists.
        BroadcastReceiverHelper.addListener(this);

        setupViews();

        showLoadingView();
        loadStories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen, and the item is still passed on to the base handler.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from the story viewer.
        ScreenEventTask screenEventTask = new ScreenEventTask(ScreenType.STORY_MY_LIST);
        runTask(screenEventTask);
    }

    @Override
    public void onStoryListTaskEmpty(String pageToken) {
        // An empty first page means the member has no stories left, so the old list is dropped.
        if(StringUtils.isEmpty(this.pageToken)) stories.clear();
        this.pageToken = pageToken;
        hasMore = !StringUtils.isEmpty(pageToken);

        // Example: an empty first page with token "p2" leaves stories cleared and requests "p2".
        // If that page is also empty with token "", hasMore becomes false and the empty state is
        // shown. An empty later page keeps the stories already loaded.
        if(hasMore){
            //繼續讀取
            loadStories();
            return;
        }

        showContentView();

        refreshList();

        showEmptyState();
    }

    @Override
    public void onStoryListTaskFailed(int resultCode, String message, boolean isDetailAction) {

        hideLoadingView();

        // A detail action swaps in the full error view and passes the code to the base handler.
        // Otherwise paging stops, the message is toasted and the list refreshes without the
        // loading row. hasNetworkError is untouched, so no retry row appears.
        if(isDetailAction){
            showErrorView(message);
            handleErrorCode(resultCode, message);
            return;
        }

        hasMore = false;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        refreshList();
    }

    @Override
    public void onStoryListTaskFirstPageSuccess(List list,
                                                StoryItemDataEntity storyItemDataEntity,
                                                String pageToken) {
        // A first page replaces everything loaded before, and the extra storyItemDataEntity
        // argument is not used here.
        stories.clear();
        stories.addAll(list);

        this.pageToken = pageToken;
        hasMore = !StringUtils.isEmpty(pageToken);
        hasNetworkError = false;

        showContentView();

        refreshList();

    }

    @Override
    public void onStoryListTaskNetworkError(ErrorType errorType,
                                            boolean isDetailAction) {
        hideLoadingView();
        // Detail actions go to the base handler. Otherwise the error is kept in hasNetworkError,
        // so refreshList disarms paging and the footer shows the retry row that leads to onRetry.
        if (isDetailAction) {
            handleNetworkError(errorType, false);
            return;
        }

        hasNetworkError = true;
        refreshList();
    }

    @Override
    public void onStoryListTaskNextPageSuccess(List list, String pageToken) {
        // Next pages are appended to the shared list, keeping earlier items in order.
        stories.addAll(list);

        this.pageToken = pageToken;
        hasMore = !StringUtils.isEmpty(pageToken);
        hasNetworkError = false;

        showContentView();

        refreshList();
    }
}
