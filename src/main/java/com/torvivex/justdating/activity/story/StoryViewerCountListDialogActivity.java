/*
 * Shows a slide-up dialog that lists the members who viewed a story, and pages through them with
 * StoryViewersTask and a cursor. onCreate reads the story id, member id and count text from the
 * intent extras, sends the first request, and slides the dialog in after 250 ms. The task
 * callbacks store the returned cursor in nextCursor and set hasMore when it is non-empty. Results
 * replace or extend viewers, and updateAdapter pushes them into a composite adapter. More pages
 * come from a scroll-end event or from onLoadMore, and each detaches the scroll listener until the
 * next result arrives. Tapping outside or pressing back slides the dialog down and then finishes.
 */
package com.torvivex.justdating.activity.story;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.helper.ProfileNavigator;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.util.DisplayUtil;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.story.StoryViewersTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemDataEntity;

import e1.ViewerItemAdapter;

import f1.StoryViewerCountListDialogBinding;

import i1.ViewerListAdapter;

import j1.ViewerProgressAdapter;

import j1.ViewerLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import com.torvivex.justdating.activity.base.BaseActivity;

import p1.ScreenTrackingTask;

/**
 * Acts as its own callback for the viewers task, the load-more row, scroll-end events and row
 * clicks, so all paging state lives in the fields below.
 */
public class StoryViewerCountListDialogActivity extends BaseActivity
        implements View.OnClickListener, StoryViewersTask.StoryViewersCallback,
        ViewerLoadMoreAdapter.LoadMoreListener, CustomRecyclerView.OnScrollEndListener,
        ViewerItemAdapter.ViewerItemListener {

    private StoryViewerCountListDialogBinding binding;
    /**
     * Handed to ViewerItemAdapter and changed in place by the callbacks, so it is never
     * reassigned.
     */
    private final List<StoryViewerItemDataEntity> viewers = new ArrayList<>();
    private ViewerListAdapter adapter;
    private ViewerItemAdapter itemAdapter;
    private ViewerLoadMoreAdapter loadMoreAdapter;
    private ViewerProgressAdapter progressAdapter;
    private String storyId;
    private String memberId;
    private String viewerCountText;
    /**
     * Still null when onCreate sends the first request.
     */
    private String nextCursor;
    private boolean hasMore;
    /**
     * True from onLoadMore until the next viewers callback; while it is set, updateAdapter keeps
     * the scroll listener detached.
     */
    private boolean loadingMore;

    private void updateAdapter() {
        CustomRecyclerView recyclerView = binding.recyclerView;

        // The composite adapter is built once, as viewer rows, then the load-more row, then the
        // progress row; later calls only pass the list to the item adapter.
        if (adapter == null) {
            List<ViewerListAdapter.ViewerListItem> listItems = new ArrayList<>();
            itemAdapter = new ViewerItemAdapter(this, viewers);
            listItems.add(itemAdapter);
            listItems.add(loadMoreAdapter = new ViewerLoadMoreAdapter(this));
            listItems.add(progressAdapter = new ViewerProgressAdapter());
            adapter = new ViewerListAdapter(this, listItems);
            recyclerView.setAdapter(adapter);
        } else {
            itemAdapter.setViewers(viewers);
        }

        // Scroll-end paging is attached only when hasMore is true and loadingMore is false; any
        // other combination detaches it, so a fling cannot send a second request for the same
        // page.
        recyclerView.setCustomRecyclerViewScrollListener(hasMore && !loadingMore ? this : null);
        progressAdapter.setVisible(hasMore && !loadingMore);
        loadMoreAdapter.setVisible(loadingMore);
        // A full refresh is used because the visibility of both footer rows may change along with
        // the list.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        initListeners();
        showViewerCount();
        initLayoutManager();
    }

    private void initListeners() {
        binding.mainView.setOnClickListener(this);
    }

    private void initLayoutManager() {
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    }

    private void showViewerCount() {
        binding.viewerCount.setText(viewerCountText);
    }

    private void readIntentExtras() {
        storyId = getIntent().getStringExtra("STRING_STORY_ID");
        memberId = getIntent().getStringExtra("STRING_MEMBER_ID");
        viewerCountText = getIntent().getStringExtra("STRING_VIEWER_COUNT");
    }

    private void showDialog() {
        animateDialog(true);
    }

    private void loadViewers() {
        // Each request resumes from nextCursor; the task decides which callback fires with the
        // result.
        executeTask(new StoryViewersTask(this, storyId, memberId, nextCursor));
    }

    @Override
    public void onFirstPageLoaded(String cursor) {
        nextCursor = cursor;
        // A non-empty cursor here chains another request instead of drawing, so the list is drawn
        // only when viewers arrive or no cursor remains.
        hasMore = !StringUtil.isEmpty(cursor);
        if (hasMore) {
            loadViewers();
        } else {
            hideLoading();
            updateAdapter();
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMessage, boolean noData) {
        showRequestError(errorCode, errorMessage);
    }

    @Override
    public void onViewersReplaced(List<StoryViewerItemDataEntity> viewerList, String cursor) {
        // Replaces rather than merges, so rows from earlier pages are dropped.
        viewers.clear();
        viewers.addAll(viewerList);
        nextCursor = cursor;
        hasMore = !StringUtil.isEmpty(cursor);
        loadingMore = false;
        hideLoading();
        updateAdapter();
    }

    @Override
    protected void onReload() {
        // Resets the paging state before asking again; hasMore is recomputed from whatever cursor
        // the next callback returns.
        hasMore = true;
        nextCursor = "";
        loadViewers();
    }

    @Override
    public void onViewerClicked(int index) {
        // The index is checked against the current list because a click can arrive after the list
        // was replaced with fewer rows.
        if (isActionBlocked() || index < 0 || index >= viewers.size()) {
            return;
        }
        ProfileNavigator.openProfile(
                this,
                viewers.get(index).getMemberId(),
                FromPageType.ANY_PAGE.getPageType()
        );
    }

    @Override
    public void onLoadMore() {
        // The flag is set before updateAdapter so the load-more row shows and the scroll listener
        // is detached before the request goes out.
        loadingMore = true;
        updateAdapter();
        loadViewers();
    }

    @Override
    public void finish() {
        super.finish();
        // Exit uses the same fade pair as entry, applied right after super.finish.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onScrollEnd(CustomRecyclerView rv, boolean scrollExtend) {
        if (hasMore && scrollExtend) {
            // Detaching first stops further scroll-end events from queuing duplicate requests;
            // updateAdapter reattaches the listener when the next page arrives.
            rv.setCustomRecyclerViewScrollListener(null);
            loadViewers();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Only a click on this outer view starts the closing animation.
        if (v.getId() == R.id.activityStoryViewerCountListDialog_mainView) {
            animateDialog(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 註冊顯示頁面取場
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        // 設置當前頁面
        setContentView((binding = StoryViewerCountListDialogBinding.inflate(getLayoutInflater())).getRoot());
        initRecyclerView(R.id.activityStoryViewerCountListDialog_customRecyclerView);
        // Extras must be read before loadViewers, since the first request is built from storyId
        // and memberId.
        readIntentExtras();
        initViews();
        initLoading();
        loadViewers();

        // 顯示對話框
        new Handler().postDelayed(() -> showDialog(), 250);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back plays the closing slide, and finish runs only when the slide ends;
                // returning true stops the default immediate finish.
                animateDialog(false);
                return true;

            default:
                // Other keys are reported as unhandled without calling super.
                return false;
        }
    }

    @Override
    protected void onResume() {
        // Screen tracking is sent on every resume, including a return from an opened profile.
        super.onResume();

        // 向後台發送使用者瀏覽頁面統計資料
        executeTask(new ScreenTrackingTask(ScreenType.STORY_VIEWER_LIST));
    }

    @Override
    public void onViewersAppended(List<StoryViewerItemDataEntity> viewerList, String cursor) {
        // Rows are added after the existing ones and kept exactly as the task gives them.
        viewers.addAll(viewerList);
        nextCursor = cursor;
        hasMore = !StringUtil.isEmpty(cursor);
        loadingMore = false;
        hideLoading();
        updateAdapter();
    }

    @Override
    public void onError(ErrorType type, boolean isForceReload) {
        showError(type, true);
    }

    @Override
    public void onViewerLongClicked(int index) {
        if (isActionBlocked() || index < 0 || index >= viewers.size()) {
            return;
        }
        ProfileNavigator.openMemberDetail(this, viewers.get(index).getMemberId());
    }

    /**
     * 執行對話框的顯示/銷毀動畫
     */
    protected void animateDialog(boolean show) {
        // 設置參數
        final View dialogView = binding.dialogContainer;
        // Showing starts 370 dp below the resting spot, for example 740 px at density 2.0; hiding
        // ends one full measured height below, so the dialog leaves completely.
        final float fromY = show ? DisplayUtil.dpToPx(this, 370) : 0;
        final float toY = show ? 0 : dialogView.getMeasuredHeight();

        // 偏移對話框的位置(設置top原點和view高度有關)
        dialogView.setTranslationY(fromY);

        // 建立屬性動畫
        Animator slideAnimator = ObjectAnimator.ofFloat(dialogView, "translationY", fromY, toY);
        // Deceleration makes the slide slow down as it reaches its end point.
        slideAnimator.setInterpolator(new DecelerateInterpolator());

        // 建立集合類別的動畫
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity finishes only after the hide slide completes, so the dialog is
                // already gone when the fade-out runs.
                if (!show) {
                    dialogView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility flips at start, after the offset was applied, so the dialog first
                // appears already displaced.
                if (show) {
                    dialogView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The whole set lasts 200 ms; with a single animator, playTogether runs just the slide.
        animatorSet.setDuration(200);
        animatorSet.playTogether(slideAnimator);
        animatorSet.start();
    }
}
