package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

import multitype.MultiTypeAdapter;

/**
 * What ContactUsResponseActivity and GenderExpertResponseActivity share: the user's earlier
 * messages with the replies they got, under a toolbar, loaded on start and again from the retry
 * button (BaseActivity's retry chain ends in loadData).
 */
public abstract class ResponseListActivity<T> extends BaseActivity {

    protected final List<T> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    /**
     * Shows the layout, lists items with the row delegate, then loads.
     */
    protected void setupList(View root, Toolbar toolbar, CustomRecyclerView recyclerView, MultiTypeAdapter.ItemAdapterDelegate delegate) {
        setContentView(root);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        initLoadingLayout(recyclerView.getId());
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        List<Object> delegates = new ArrayList<>();
        delegates.add(delegate);
        recyclerView.setAdapter(adapter = new MultiTypeAdapter(this, delegates));
        loadData();
    }

    protected void onListFailed(int returnCode, String systemDescription) {
        hideLoading();
        handleTaskFailed(returnCode, systemDescription);
    }

    protected void showItems(List<T> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        showContent();
    }
}
