package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ResponseListItem;
import app.binding2.ActivityContactUsResponseBinding;

import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.ContactUsResponseListTask;
import com.torvivex.justdating.webservice.task.contact.entity.ContactUsResponseItemEntity;

import multitype.MultiTypeAdapter;

/**
 * The user's earlier messages with the replies they got, newest as the server orders them.
 */
public class ContactUsResponseActivity extends BaseActivity implements ContactUsResponseListTask.ContactUsResponseListTaskListener {

    private ActivityContactUsResponseBinding binding;
    private final List<ContactUsResponseItemEntity> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsResponseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        initLoadingLayout(binding.customRecyclerView.getId());
        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        List<Object> delegates = new ArrayList<>();
        delegates.add(new ResponseListItem(items));
        binding.customRecyclerView.setAdapter(adapter = new MultiTypeAdapter(this, delegates));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        executeTask(new ContactUsResponseListTask(this));
    }

    @Override
    protected void onReload() {
        loadData();
    }

    @Override
    public void onContactUsResponseListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onContactUsResponseListTaskFailed(int returnCode, String systemDescription) {
        hideLoading();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onContactUsResponseListTaskEmpty() {
        items.clear();
        adapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void onContactUsResponseListTaskSuccess(List<ContactUsResponseItemEntity> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        showContent();
    }
}
