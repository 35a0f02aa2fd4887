/*
 * Shows the wizard's first page, whose start button calls AIBriefActivity.nextStep to move to the
 * selection page.
 */
package com.torvivex.justdating.activity.profile.ai;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.FragmentStartAiBriefBinding;

import com.torvivex.justdating.R;

public class AIBriefStartFragment extends BaseFragment implements View.OnClickListener {

    private FragmentStartAiBriefBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call. Later calls return the cached
        // root without rebinding, so binding stays null after onDestroyView while the click
        // listener remains on the view.
        if (this.getRootView() == null) {
            binding = FragmentStartAiBriefBinding.inflate(inflater, container, false);
            this.setRootView(binding.getRoot());
            setupViews();
        }

        return this.getRootView();
    }

    private void setupViews() {
        setupClickListener();
    }

    private void setupClickListener() {
        this.binding.startTextView.setOnClickListener(this);
    }

    private void onStartClick() {
        // Without an attached activity, the click does nothing.
        if (getActivity() == null) {
            return;
        }

        ((AIBriefActivity) this.getActivity()).nextStep();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragmentStartAIBrief_startTextView) {
            this.onStartClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
