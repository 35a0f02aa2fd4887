/*
 * Bottom sheet listing who viewed a story, paged with StoryViewerListTask by story id, member id
 * and pageToken. The argument bundle supplies those ids and the viewer count text shown above the
 * list. onCreateView reads them, shows the loading view and fetches the first page. Callbacks
 * update the shared viewers list and the pageToken, hasMore and hasError fields, and updateList
 * applies them to the adapters and scroll listener. Rows open a viewer's profile or chat, and
 * dismissing the sheet resumes playback in the hosting viewer.
 */
package com.torvivex.justdating.activity.story;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseBottomSheetDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.FragmentStoryViewerListBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.story.StoryViewerListTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemDataEntity;

import java.util.ArrayList;
import java.util.List;

import app.story.adapter.StoryViewerAdapter;

import multitype.MultiTypeAdapter;

import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;

public class StoryViewerListFragment extends BaseBottomSheetDialogFragment
        implements StoryViewerListTask.StoryViewerListTaskListener,
        FeedHeaderAdapter.FooterAdapterListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener, StoryViewerAdapter.StoryViewerListener {

    private FragmentStoryViewerListBinding binding;

    // data
    private String viewerCount;
    private String memberId;
    private String storyId;
    private boolean hasMore;
    private String pageToken;
    private boolean hasError;

    /**
     * viewerAdapter is the MultiTypeAdapter set on the recycler view. loadingAdapter is the
     * FeedHeaderAdapter error row and scrollListener the LoadingAdapter row. All of them are
     * created on the first updateList call.
     */
    private MultiTypeAdapter viewerAdapter;
    private FeedHeaderAdapter loadingAdapter;
    private StoryViewerAdapter viewerItemAdapter;
    private LoadingAdapter scrollListener;
    /**
     * The same list instance is given to StoryViewerAdapter and handed back through setItems, so
     * callbacks change the rows by mutating it.
     */
    private final List viewers = new ArrayList();

    private void updateList(){

        CustomRecyclerView customRecyclerView = binding.customRecyclerView;
        // Built once. Later calls reuse the chain and only hand the list back.
        if(viewerAdapter == null){
            List list = new ArrayList();
            viewerItemAdapter = new StoryViewerAdapter(this, viewers);
            list.add(viewerItemAdapter);
            loadingAdapter = new FeedHeaderAdapter(this);
            list.add(loadingAdapter);
            scrollListener = new LoadingAdapter();
            list.add(scrollListener);
            viewerAdapter = new MultiTypeAdapter(getContext(), list);
            customRecyclerView.setAdapter(viewerAdapter);
        }else{
            viewerItemAdapter.setItems(viewers);
        }


        // Paging is armed only while hasMore holds and there is no error; onScrollNearEnd
        // removes the listener before each load, so scroll events cannot start overlapping
        // requests.
        customRecyclerView.setCustomRecyclerViewScrollListener(hasMore && !hasError ? this : null);
        scrollListener.setLoading(hasMore && !hasError);
        loadingAdapter.setNetworkError(hasError);

        viewerAdapter.notifyDataSetChanged();
    }

    private void refreshViews(){
        bindViewerCount();
        setupLayoutManager();
    }

    private void setupLayoutManager(){
        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
    }

    private void bindViewerCount() {
        binding.viewerCountTextView.setText(viewerCount);
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Missing arguments leave all three fields null, and the count text view then gets
            // null.
            storyId                 = bundle.getString("STRING_STORY_ID");
            memberId                = bundle.getString("STRING_MEMBER_ID");
            viewerCount             = bundle.getString("STRING_VIEWER_COUNT");
        }
    }

    private void loadViewers() {
        // On the first call from onCreateView, pageToken is still null. onReload sets it to ""
        // instead.
        runTask(new StoryViewerListTask(this, storyId, memberId, pageToken));
    }

    @Override
    protected void onReload() {
        // The list is not cleared here, and the first-page callback replaces it.
        hasMore = true;
        pageToken = "";
        loadViewers();
    }

    @Override
    public void onRetry() {
        // Clearing the flag before updateList restores the loading row and, if hasMore holds, the
        // scroll listener. The same page is then requested again.
        hasError = false;
        updateList();
        loadViewers();
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView customRecyclerView, boolean isOnBottom) {
        // Only a call made at the bottom loads, and other calls keep the listener armed.
        if(hasMore && isOnBottom){
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadViewers();
        }
    }

    @Override
    public void onProfileClick(int position) {
        // Guards against blocked clicks and positions no longer in viewers.
        if(isClickBlocked() || position < 0 || position >= viewers.size())
            return;

        StoryViewerItemDataEntity itemDataEntity = (StoryViewerItemDataEntity) viewers.get(position);

        // The profile is opened with the ANY_PAGE origin type.
        ActivityNavigator.openUserProfile(getContext(), itemDataEntity.getMemberId(), FromPageType.ANY_PAGE.getPageType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentStoryViewerListBinding.inflate(getLayoutInflater());

        setContentRoot(binding.getRoot());

        setStateViewContainer(R.id.fragmentStoryViewerList_customRecyclerView);

        // Arguments come first, because bindViewerCount and loadViewers read the fields they set.
        readArguments();
        refreshViews();
        showLoadingView();
        loadViewers();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissal resumes playback in the host StoryViewerActivity; the cast assumes this sheet is only
        // shown there.
        super.onDismiss(dialog);
        ((StoryViewerActivity)getActivity()).setPlaying(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen event is logged each time the sheet starts.
        runTask(new ScreenEventTask(ScreenType.STORY_VIEWER_LIST));
    }

    @Override
    public void onStoryViewerListTaskEmpty(String pageToken) {

        // An empty page with a token keeps fetching, and viewers already loaded are kept. With no
        // token, paging ends and the list refreshes with whatever it holds.
        this.pageToken          = pageToken;
        hasMore                 = !StringUtils.isEmpty(pageToken);

        if(hasMore){
            //繼續讀取
            loadViewers();
            return;
        }

        showContentView();
        updateList();
    }

    @Override
    public void onStoryViewerListTaskFailed(int resultCode, String message, boolean isDetailAction) {
        // Failures show a dialog and switch the footer to the retry row.
        showErrorDialog(resultCode, message);
        hasError = true;
        updateList();
    }

    @Override
    public void onStoryViewerListTaskFirstPageSuccess(List list, String pageToken) {
        // The first page replaces any previous viewers.
        viewers.clear();
        viewers.addAll(list);

        this.pageToken          = pageToken;
        hasMore                 = !StringUtils.isEmpty(pageToken);
        hasError                = false;

        showContentView();

        updateList();
    }

    @Override
    public void onStoryViewerListTaskNetworkError(ErrorType errorType, boolean isDetailAction) {
        handleNetworkError(errorType,true);
    }

    @Override
    public void onStoryViewerListTaskNextPageSuccess(List list, String pageToken) {
        // Later pages are appended to the end.
        viewers.addAll(list);

        this.pageToken          = pageToken;
        hasMore                 = !StringUtils.isEmpty(pageToken);
        hasError                = false;

        showContentView();
        updateList();
    }

    @Override
    public void onChatClick(int position) {
        // Same guard as onProfileClick, then opens the chat room with that viewer's member id.
        if(isClickBlocked() || position < 0 || position >= viewers.size())
            return;

        StoryViewerItemDataEntity itemDataEntity = (StoryViewerItemDataEntity) viewers.get(position);
        ActivityNavigator.openChatRoom(getContext(), itemDataEntity.getMemberId());
    }

}
