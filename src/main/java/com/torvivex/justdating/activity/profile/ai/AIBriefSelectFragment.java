/*
 * Fetches the brief categories with AIBriefListTask and shows them in a RecyclerView through one
 * AIBriefItemDelegate. It keeps each category's hasSelected flag in step as the delegate reports
 * checks and typed text. The items list is shared: the delegate renders it, and
 * AIBriefActivity.submitBrief reads it to build the request. Next advances the wizard only once
 * every category has a selection, and checks beyond a category's maximum are refused with a toast.
 */
package com.torvivex.justdating.activity.profile.ai;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentSelectAiBriefBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.ai.AIBriefListTask;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefItemEntity;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefSubItemEntity;

import java.util.ArrayList;
import java.util.List;

import multitype.MultiTypeAdapter;
import delegate.AIBriefItemDelegate;

public class AIBriefSelectFragment extends BaseFragment implements View.OnClickListener, AIBriefListTask.AIBriefListTaskListener, AIBriefItemDelegate.Listener {

    private FragmentSelectAiBriefBinding binding;
    private MultiTypeAdapter adapter;
    
    /**
     * Null until the list request succeeds; each successful response replaces it wholesale.
     */
    protected List<AIBriefItemEntity> items;

    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.customRecyclerView;

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private void refreshAdapter() {
        RecyclerView recyclerView = binding.customRecyclerView;

        // The adapter and delegate are built once, on the first successful load; later loads only
        // notify.
        if (adapter == null) {
            List list = new ArrayList<>();
            list.add(new AIBriefItemDelegate(this, items));
            adapter = new MultiTypeAdapter(getContext(), list);
            recyclerView.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (this.getRootView() == null) {
            binding = FragmentSelectAiBriefBinding.inflate(inflater, container, false);
            this.setRootView(binding.getRoot());
            this.setContentContainerId(R.id.activitySelectAIBrief_scrollView);
            // The loading view stays until onAIBriefListTaskSuccess switches to content; failures
            // go to the base-class handlers.
            this.showLoadingView();
            this.loadList();
            setupViews();
        } else {
            binding = FragmentSelectAiBriefBinding.bind(this.getRootView());
        }

        return this.getRootView();
    }

    private void setupViews() {
        setupRecyclerView();
        setupListeners();
    }

    private void setupListeners() {
        binding.activitySelectAiBriefNextTextView.setOnClickListener(this);
    }

    private void loadList() {
        AIBriefListTask aiBriefListTask = new AIBriefListTask(this);
        this.executeTask(aiBriefListTask);
    }

    @Override
    protected void onReload() {
        this.showLoadingView();
        this.loadList();
    }

    private boolean validateSelections() {
        // Stops at the first category without a selection and shows a toast with a prompt followed
        // by that category's title.
        for (AIBriefItemEntity item : items) {
            if (!item.isHasSelected()) {
                Toast.makeText(getContext(), getString(R.string.justdating_string00000019) + item.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void onNextClick() {
        if (getActivity() != null && validateSelections()) {
            ((AIBriefActivity) getActivity()).nextStep();
        }
    }

    @Override
    public void onSubItemCheckedChanged(int position, String type, boolean hasSelected) {
        // Positions outside items are ignored.
        if (position < 0 || position >= this.items.size()) {
            return;
        }

        AIBriefItemEntity aiBriefItemEntity = this.items.get(position);
        if (aiBriefItemEntity.getAiBriefSubItemEntityList() == null) {
            return;
        }

        int count = 0;
        AIBriefSubItemEntity targetSubItem = null;

        // The limit check runs inside the loop, so a new check is refused as soon as the running
        // count of already-selected sub-items reaches the maximum. With a maximum of 2 and two
        // sub-items already selected, checking a third returns at the second selected one and
        // leaves every flag unchanged. Unchecking never hits this limit.
        for (AIBriefSubItemEntity aiBriefSubItemEntity : aiBriefItemEntity.getAiBriefSubItemEntityList()) {
            if (aiBriefSubItemEntity.isSelected()) {
                count += 1;
            }

            if (hasSelected && count >= aiBriefItemEntity.getSelectMaxCount()) {
                String msg = getString(R.string.justdating_string00001075)
                        .replace("##", String.valueOf(aiBriefItemEntity.getSelectMaxCount()));
                Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtils.isSameIgnoreCase(type, aiBriefSubItemEntity.getCode())) {
                targetSubItem = aiBriefSubItemEntity;
            }
        }

        // count becomes the total after this change; for example, one selected sub-item being
        // unchecked gives 0, which clears hasSelected.
        if (hasSelected) {
            count += 1;
        } else {
            count -= 1;
        }

        aiBriefItemEntity.setHasSelected(count > 0);

        // The category flag is already updated even if no sub-item code matched type; the adapter
        // is refreshed only when one did.
        if (targetSubItem != null) {
            targetSubItem.setSelected(hasSelected);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubItemContentChanged(int position, String type, String content) {
        if (position < 0 || position >= this.items.size()) {
            return;
        }

        AIBriefItemEntity aiBriefItemEntity = this.items.get(position);
        if (aiBriefItemEntity.getAiBriefSubItemEntityList() == null) {
            return;
        }

        // Codes are compared ignoring case, and only the first match is updated.
        for (AIBriefSubItemEntity aiBriefSubItemEntity : aiBriefItemEntity.getAiBriefSubItemEntityList()) {
            if (StringUtils.isSameIgnoreCase(type, aiBriefSubItemEntity.getCode())) {
                // Typed content counts as a selection, and clearing it deselects; the category's
                // hasSelected flag is recalculated below.
                aiBriefSubItemEntity.setSelected(!StringUtils.isEmpty(content));
                aiBriefSubItemEntity.setMessage(content);
                break;
            }
        }

        // Unlike the check path, this path recounts the flag from the sub-items, enforces no
        // maximum and does not notify the adapter.
        boolean anySelected = false;
        for (AIBriefSubItemEntity aiBriefSubItemEntity : aiBriefItemEntity.getAiBriefSubItemEntityList()) {
            if (aiBriefSubItemEntity.isSelected()) {
                anySelected = true;
                break;
            }
        }
        aiBriefItemEntity.setHasSelected(anySelected);
    }

    @Override
    public void onAIBriefListTaskFailed(int statusCode, String statusMsg) {
        this.handleReturnCode(statusCode, statusMsg);
    }

    @Override
    public void onAIBriefListTaskNetworkError(ErrorType e) {
        this.handleNetworkError(e, false);
    }

    @Override
    public void onAIBriefListTaskSuccess(List items) {
        // The raw list from the task is stored as is, then shown through refreshAdapter.
        this.items = items;
        this.showContentView();
        this.refreshAdapter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activitySelectAIBrief_nextTextView) {
            this.onNextClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; the next onCreateView rebinds the cached root view.
        binding = null;
    }
}
