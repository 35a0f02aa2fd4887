/*
 * Runs a three-page wizard (start, option selection, brief editor) in a pager. The fragments move
 * it forward only through nextStep. When nextStep reaches the editor, it builds a JSON request
 * from the select fragment's items and sends it with AIBriefTask instead of turning the page. The
 * page turns in onAIBriefTaskSuccess, after the result is handed to the edit fragment. The close
 * icon and the back key both open the same exit confirmation.
 */
package com.torvivex.justdating.activity.profile.ai;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.binding2.ActivityAiBriefBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.ai.AIBriefTask;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefDataEntity;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefItemEntity;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefSubItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AIBriefActivity extends BaseActivity implements AIBriefTask.AIBriefTaskListener {
    
    private ActivityAiBriefBinding binding;
    
    // Fragment 實例
    private AIBriefStartFragment startFragment;
    /**
     * Each fragment reference is set lazily by its getter or overwritten in onAttachFragment, so
     * the pager, submitBrief and the success callback all use the same instance.
     */
    private AIBriefSelectFragment selectFragment;
    private AIBriefEditFragment editFragment;
    
    // 使用步驟：0=開始, 1=選擇, 2=編輯
    private int stepIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityAiBriefBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    private void setupViews() {
        setupClickListeners();
        setupViewPager();
    }
    
    private void setupClickListeners() {
        binding.closeImageView.setOnClickListener(this::onBackClick);
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(getStartFragment());   // 0
        fragments.add(getSelectFragment());   // 1
        fragments.add(getEditFragment());    // 2
        
        CustomViewPager customViewPager = binding.customViewPager;
        // With touch paging off, the only page changes made in this file are the setCurrentItem
        // calls in nextStep and onAIBriefTaskSuccess.
        customViewPager.setCanTouch(false);
        // A limit of 2 (three pages minus one) keeps every page within reach of the current one,
        // so the select fragment and its items stay alive while the editor is shown.
        customViewPager.setOffscreenPageLimit(fragments.size() - 1);
        customViewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), fragments));
    }

    private void onBackClick(View v) {
        showExitDialog();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    // ================== Getter ==================
    
    public AIBriefEditFragment getEditFragment() {
        // Created on first call; setupViewPager calls the three getters in page order, so the
        // pager receives exactly these instances.
        if (editFragment == null) {
            editFragment = new AIBriefEditFragment();
        }
        return editFragment;
    }

    public AIBriefSelectFragment getSelectFragment() {
        if (selectFragment == null) {
            selectFragment = new AIBriefSelectFragment();
        }
        return selectFragment;
    }

    public AIBriefStartFragment getStartFragment() {
        if (startFragment == null) {
            startFragment = new AIBriefStartFragment();
        }
        return startFragment;
    }

    // ================== 業務邏輯 ==================

    protected void submitBrief(String memberBriefId) {
        // items is set only once the select fragment's list request succeeds; before that, nothing
        // is sent and no progress dialog appears.
        List<AIBriefItemEntity> items = getSelectFragment().items;
        if (items == null) {
            return;
        }
        
        // Whichever of the three AIBriefTask callbacks runs closes this dialog.
        this.showProgressDialog("", this.getString(R.string.justdating_string00001669));
        JsonObject json = new JsonObject();
        
        // Only categories with hasSelected set are written. For a category of type T whose
        // selected sub-items have codes "2" and "8", T is sent as "10". A code that isn't a
        // decimal integer makes Integer.parseInt throw NumberFormatException. A sub-item with a
        // non-empty param adds param to message whether or not it is selected, and a repeated name
        // replaces the earlier value.
        for (AIBriefItemEntity aiBriefItemEntity : items) {
            if (aiBriefItemEntity.isHasSelected()) {
                List<AIBriefSubItemEntity> list = aiBriefItemEntity.getAiBriefSubItemEntityList();
                if (list == null) {
                    continue;
                }
                
                // 以已選取子項目的代碼加總作為該類型的值
                int value = 0;
                for (AIBriefSubItemEntity aiBriefSubItemEntity : list) {
                    if (aiBriefSubItemEntity.isSelected()) {
                        value += Integer.parseInt(aiBriefSubItemEntity.getCode());
                    }
                    
                    if (!StringUtils.isEmpty(aiBriefSubItemEntity.getParam())) {
                        json.addProperty(aiBriefSubItemEntity.getParam(), aiBriefSubItemEntity.getMessage());
                    }
                }
                json.addProperty(aiBriefItemEntity.getType(), String.valueOf(value));
            }
        }
        
        String jsonString = (new Gson()).toJson(json);
        // An empty id (the first request from nextStep) uses the two-argument constructor; the
        // edit fragment's next button passes the first brief's id, which selects the
        // three-argument one.
        AIBriefTask task = StringUtils.isEmpty(memberBriefId) 
            ? new AIBriefTask(this, jsonString) 
            : new AIBriefTask(this, memberBriefId, jsonString);
        this.executeTask(task);
    }

    /**
     * stepIndex is incremented before the page changes, up to the last page (2); on step 2 the page
     * switch waits for onAIBriefTaskSuccess, which reuses this same index, so a retry after a failed
     * request asks for the brief again.
     */
    protected void nextStep() {
        this.stepIndex = Math.min(this.stepIndex + 1, 2);
        // 進入編輯步驟前先產生簡介，成功後才切換頁面
        if (this.stepIndex == 2) {
            this.submitBrief("");
        } else {
            binding.customViewPager.setCurrentItem(this.stepIndex);
        }
    }

    /**
     * 顯示退出確認對話框
     */
    public void showExitDialog() {
        // The negative button has no listener, so it only closes the dialog; the positive one ends
        // the activity through onExitConfirmed.
        new AlertDialog.Builder(this)
                .setMessage(R.string.justdating_string00000271)
                .setNegativeButton(R.string.justdating_string00000005, null)
                .setPositiveButton(
                        R.string.justdating_string00000148,
                        (dialog, which) -> this.onExitConfirmed(dialog, which))
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so closing uses the same fade pair as onCreate.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Stores fragments as they attach, so the getters return the instances the fragment
        // manager holds instead of building separate ones.
        if (fragment instanceof AIBriefStartFragment) {
            this.startFragment = (AIBriefStartFragment) fragment;
        } else if (fragment instanceof AIBriefSelectFragment) {
            this.selectFragment = (AIBriefSelectFragment) fragment;
        } else if (fragment instanceof AIBriefEditFragment) {
            this.editFragment = (AIBriefEditFragment) fragment;
        }
    }

    @Override
    public void onAIBriefTaskFailed(int statusCode, String statusMsg) {
        this.dismissProgressDialog();
        this.handleTaskFailed(statusCode, statusMsg);
    }

    @Override
    public void onAIBriefTaskNetworkError(ErrorType e) {
        this.dismissProgressDialog();
        this.handleNetworkError(e, true);
    }

    @Override
    public void onAIBriefTaskSuccess(AIBriefDataEntity brief) {
        this.dismissProgressDialog();
        // Runs for both the first request and the editor's regenerate request; each result is
        // appended to the editor's briefs, and stepIndex is 2 here.
        this.getEditFragment().onBriefLoaded(brief);
        binding.customViewPager.setCurrentItem(this.stepIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the exit dialog; any other key returns false without
        // calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showExitDialog();
            return true;
        }
        return false;
    }
}
