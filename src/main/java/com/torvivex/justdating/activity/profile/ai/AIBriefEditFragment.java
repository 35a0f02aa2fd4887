/*
 * Shows up to two generated briefs as tabs over one editor and saves the edited text.
 * AIBriefActivity feeds each brief in through onBriefLoaded, which appends it to briefs (index 0
 * behind tab 1, index 1 behind tab 2) and shows the tab its model names. A text watcher writes
 * edits back into the selected tab's brief. Next asks the activity for another brief. Send stores
 * the text with AIBriefSaveTask, then broadcasts, toasts and finishes the activity on success.
 */
package com.torvivex.justdating.activity.profile.ai;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.binding2.FragmentEditAiBriefBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.profile.ai.AIBriefSaveTask;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefDataEntity;

import java.util.ArrayList;
import java.util.List;

public class AIBriefEditFragment extends BaseFragment implements View.OnClickListener, AIBriefSaveTask.AIBriefSaveTaskListener {

    private FragmentEditAiBriefBinding binding;
    
    /**
     * Grows only in onBriefLoaded; the tab code reads index 0 and index 1 directly.
     */
    private final List<AIBriefDataEntity> briefs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view stays cached in BaseFragment across view destruction, so listeners are
        // attached only on the first inflate. Later calls just bind a fresh binding to the same
        // views.
        if (this.getRootView() == null) {
            binding = FragmentEditAiBriefBinding.inflate(inflater, container, false);
            this.setRootView(binding.getRoot());
            setupListeners();
        } else {
            binding = FragmentEditAiBriefBinding.bind(this.getRootView());
        }
        return this.getRootView();
    }

    private void setupListeners() {
        setTab1Listener();
        setTab2Listener();
        setNextListener();
        setupTextWatcher();
        setSendListener();
    }
    
    /**
     * 將輸入的文字寫回目前選取標籤的簡介
     */
    private void setupTextWatcher() {
        binding.briefEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any brief has arrived is not stored anywhere.
                if (briefs.isEmpty()) {
                    return;
                }
                
                String text = s.toString();
                if (binding.tab1TextView.isSelected()) {
                    briefs.get(0).setAiBrief(text);
                } else if (briefs.size() > 1) {
                    // Writes into the second brief only once it has arrived.
                    briefs.get(1).setAiBrief(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void setNextListener() {
        this.binding.nextTextView.setOnClickListener(this);
    }

    private void setSendListener() {
        this.binding.sendTextView.setOnClickListener(this);
    }

    private void setTab1Listener() {
        this.binding.tab1TextView.setOnClickListener(this);
    }

    private void setTab2Listener() {
        this.binding.tab2TextView.setOnClickListener(this);
    }

    /**
     * 顯示 Tab1 標籤
     */
    private void showTab1() {
        if (!briefs.isEmpty()) {
            // The selection is switched before setText because setText fires the watcher, which
            // then writes the same text back into briefs[0]; in the reverse order, the watcher
            // could copy this text into the other tab's brief.
            binding.tab1TextView.setSelected(true);
            binding.tab2TextView.setSelected(false);

            String text = this.briefs.get(0).getAiBrief();
            // An empty brief leaves the editor untouched, so the previous tab's text stays on
            // screen.
            if (!StringUtils.isEmpty(text)) {
                this.binding.briefEditText.setText(text);
                this.binding.briefEditText.setSelection(text.length());
            }
        }
    }

    /**
     * 顯示 Tab2 標籤
     */
    private void showTab2() {
        if (!briefs.isEmpty()) {
            binding.tab1TextView.setSelected(false);
            binding.tab2TextView.setSelected(true);
            binding.tab2TextView.setVisibility(View.VISIBLE);
            
            // Hiding next once tab 2 is shown stops this page from asking for a further brief.
            binding.nextTextView.setVisibility(View.GONE);
        
            String text = this.briefs.get(1).getAiBrief();
            if (!StringUtils.isEmpty(text)) {
                this.binding.briefEditText.setText(text);
                this.binding.briefEditText.setSelection(text.length());
            }
        }
    }

    private void onNextClick() {
        // Ignored while isRequesting reports true.
        if (this.isRequesting()) {
            return;
        }

        // Passing the first brief's id makes the activity send a non-empty id, and its success
        // result arrives here as the second brief.
        if (getActivity() != null && !getActivity().isFinishing() && !briefs.isEmpty()) {
            ((AIBriefActivity) getActivity()).submitBrief(briefs.get(0).getBriefId());
        }
    }
    
    private void onSendClick() {
        // The text is trimmed first, so whitespace-only input gets the field error and nothing is
        // sent.
        String brief = this.binding.briefEditText.getText().toString().trim();
        if (StringUtils.isEmpty(brief)) {
            this.binding.briefEditText.setError(getString(R.string.justdating_string00001109));
            return;
        }

        String briefId = "";
        String model = "";
        
        // If tab 1 is selected, briefs[0] is sent with model "1"; otherwise briefs[1] is sent with
        // "2" if it exists. With no briefs, id and model both stay empty strings.
        if (!briefs.isEmpty()) {
            if (binding.tab1TextView.isSelected()) {
                briefId = briefs.get(0).getBriefId();
                model = "1";
            } else if (briefs.size() > 1) {
                briefId = briefs.get(1).getBriefId();
                model = "2";
            }
        }

        this.hideKeyboard();
        this.showProgressDialog("", this.getString(R.string.justdating_string00001669));
        this.saveBrief(briefId, model, brief);
    }

    private void saveBrief(String briefId, String model, String brief) {
        AIBriefSaveTask task = new AIBriefSaveTask(this, briefId, model, brief);
        this.executeTask(task);
    }

    /**
     * For example, a first result with model "1" becomes briefs[0] and selects tab 1; a second
     * with model "2" becomes briefs[1] and reveals tab 2. Any other model is stored without
     * changing the display.
     */
    public void onBriefLoaded(AIBriefDataEntity brief) {
        this.briefs.add(brief);
        switch (brief.getModel()) {
            case "1":
                this.showTab1();
                break;
            case "2":
                this.showTab2();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAIBriefSaveTaskFailed(int statusCode, String statusMsg) {
        this.dismissProgressDialog();
        this.handleReturnCode(statusCode, statusMsg);
    }

    @Override
    public void onAIBriefSaveTaskNetworkError(ErrorType e) {
        this.dismissProgressDialog();
        this.handleNetworkError(e, true);
    }

    @Override
    public void onAIBriefSaveTaskSuccess() {
        this.dismissProgressDialog();
        AppBroadcasts.sendEditAiBriefSuccess(this.getContext());
        Toast.makeText(getContext(), R.string.justdating_string00001437, Toast.LENGTH_SHORT).show();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragmentEditAIBrief_1TabTextView) {
            this.showTab1();
        } else if (id == R.id.fragmentEditAIBrief_2TabTextView) {
            this.showTab2();
        } else if (id == R.id.fragmentEditAIBrief_nextTextView) {
            this.onNextClick();
        } else if (id == R.id.fragmentEditAIBrief_sendTextView) {
            this.onSendClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The root view stays cached, so the next onCreateView rebinds to it.
        binding = null;
    }
}
