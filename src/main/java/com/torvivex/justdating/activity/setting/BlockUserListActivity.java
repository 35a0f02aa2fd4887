/*
 * Keeps the loaded rows in one list that the adapter shares, so every change is made to that list
 * and then announced with notifyDataSetChanged. Paging uses the server's nextPage cursor: the
 * first page is requested with null, each answer stores the next cursor, and the near-end scroll
 * listener is attached only while a cursor remains. Removing a row waits for the server, and the
 * row is then found by member id, not by the clicked position.
 */
package com.torvivex.justdating.activity.setting;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.adapter.user.BlockUserAdapter;
import app.binding2.ActivityBlockUserListBinding;
import app.util.StringUtils;

import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.setting.BlockUserListTask;
import com.torvivex.justdating.webservice.task.setting.RemoveBlockUserTask;
import com.torvivex.justdating.webservice.task.setting.entity.BlockUserDataEntity;

import multitype.MultiTypeAdapter;

/**
 * The members the user blocked, page by page as the list nears its end; "remove" unblocks one
 * and drops its row once the server agrees.
 */
public class BlockUserListActivity extends BaseActivity implements BlockUserListTask.BlockUserListTaskListener,
        RemoveBlockUserTask.RemoveBlockUserTaskListener, BlockUserAdapter.BlockUserAdapterListener,
        CustomRecyclerView.CustomRecyclerViewScrollListener {

    private ActivityBlockUserListBinding binding;
    /**
     * The same list object is given to BlockUserAdapter, so it is changed in place and never
     * replaced.
     */
    private final List<BlockUserDataEntity> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    /**
     * The cursor for the next page; null or empty means the last page has been loaded.
     */
    private String nextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlockUserListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityBlockUserListToolbar);
        binding.activityBlockUserListToolbar.setNavigationOnClickListener(v -> finish());
        CustomRecyclerView recyclerView = binding.activityBlockUserListCustomRecyclerView;
        initLoadingLayout(recyclerView.getId());
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        List<Object> delegates = new ArrayList<>();
        delegates.add(new BlockUserAdapter(this, items));
        recyclerView.setAdapter(adapter = new MultiTypeAdapter(this, delegates));
        loadFirstPage();
    }

    private void loadFirstPage() {
        showLoading();
        // A null cursor asks for the first page; the answer comes to the first-page or the empty
        // callback.
        executeTask(new BlockUserListTask(this, null));
    }

    @Override
    protected void onReload() {
        loadFirstPage();
    }

    private void setNextPage(String nextPage) {
        this.nextPage = nextPage;
        // The scroll listener is attached only while a cursor exists, so scrolling to the end of
        // the last page requests nothing.
        binding.activityBlockUserListCustomRecyclerView.setCustomRecyclerViewScrollListener(StringUtils.isEmpty(nextPage) ? null : this);
    }

    @Override
    public void onScrollNearEnd(CustomRecyclerView recyclerView, boolean isScrollBottom) {
        if (StringUtils.isEmpty(nextPage)) {
            return;
        }
        // Taken off until the page arrives, so one page is asked for once.
        recyclerView.setCustomRecyclerViewScrollListener(null);
        executeTask(new BlockUserListTask(this, nextPage));
    }

    @Override
    public void onBlockUserListTaskEmpty(String nextPage) {
        setNextPage(nextPage);
        adapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void onBlockUserListTaskFirstPageSuccess(List<BlockUserDataEntity> blockUserDataEntities, String nextPage) {
        // A first page replaces all rows, so a reload after an error does not add them twice.
        items.clear();
        items.addAll(blockUserDataEntities);
        adapter.notifyDataSetChanged();
        setNextPage(nextPage);
        showContent();
    }

    @Override
    public void onBlockUserListTaskNextPageSuccess(List<BlockUserDataEntity> blockUserDataEntities, String nextPage) {
        // Later pages are appended; setNextPage then attaches again the listener that
        // onScrollNearEnd took off.
        items.addAll(blockUserDataEntities);
        adapter.notifyDataSetChanged();
        setNextPage(nextPage);
    }

    @Override
    public void onBlockUserListTaskFailed(int returnCode, String message, boolean isFirstPage) {
        if (isFirstPage) {
            hideLoading();
        }
        handleTaskFailed(returnCode, message);
    }

    @Override
    public void onBlockUserListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        handleNetworkError(errorType, isFirstPage);
    }

    @Override
    public void onRemoveClick(int position) {
        // Ignored while another request runs, or when the position matches no row, for example a
        // stale click after the list shrank.
        if (isBusy() || position < 0 || position >= items.size()) {
            return;
        }
        showProgressDialog();
        executeTask(new RemoveBlockUserTask(this, items.get(position).getMemberId()));
    }

    @Override
    public void onRemoveBlockUserTaskSuccess(String memberId) {
        dismissProgressDialog();
        // The row is found by member id, ignoring case; only the first match is removed, and with
        // no match the list stays as it is.
        for (int i = 0; i < items.size(); i++) {
            if (StringUtils.isSameIgnoreCase(items.get(i).getMemberId(), memberId)) {
                items.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveBlockUserTaskFailed(int returnCode, String message) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, message);
    }

    @Override
    public void onRemoveBlockUserTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
