package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.GenderExpertResponseItem;
import app.binding2.ActivityGenderExpertResponseBinding;

import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.GenderExpertResponseListTask;
import com.torvivex.justdating.webservice.task.contact.entity.GenderExpertResponseItemEntity;

import multitype.MultiTypeAdapter;

/**
 * The user's earlier messages with the replies they got, newest as the server orders them.
 */
public class GenderExpertResponseActivity extends BaseActivity implements GenderExpertResponseListTask.GenderExpertResponseListTaskListener {

    private ActivityGenderExpertResponseBinding binding;
    private final List<GenderExpertResponseItemEntity> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenderExpertResponseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        initLoadingLayout(binding.customRecyclerView.getId());
        binding.customRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        List<Object> delegates = new ArrayList<>();
        delegates.add(new GenderExpertResponseItem(items));
        binding.customRecyclerView.setAdapter(adapter = new MultiTypeAdapter(this, delegates));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        executeTask(new GenderExpertResponseListTask(this));
    }

    @Override
    protected void onReload() {
        loadData();
    }

    @Override
    public void onGenderExpertResponseListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onGenderExpertResponseListTaskFailed(int returnCode, String systemDescription) {
        hideLoading();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onGenderExpertResponseListTaskEmpty() {
        items.clear();
        adapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void onGenderExpertResponseListTaskSuccess(List<GenderExpertResponseItemEntity> data) {
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
        showContent();
    }
}
