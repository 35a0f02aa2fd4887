/*
 * Collects the options and message for a new dating post inside CreateDatingActivity, to which it
 * casts its host for costs, option data and the final submit. The view is inflated once and kept
 * as the root view; later calls rebind the binding to it without repeating setup. Turning on the
 * boost switch compares the host's top cost with its wine-drop balance and sends the user to buy
 * more when the balance is short. The host reads the entered text, selected type and boost flag
 * through the protected getters.
 */
package com.torvivex.justdating.activity.dating;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.binding2.DatingMessageBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingOptionItemEntity;

public class DatingOptionFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private DatingMessageBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // First creation inflates and runs the setup; when the root view survives but
        // onDestroyView cleared the binding, it is only rebound, and the listeners set earlier
        // stay attached to the same views.
        if (getRootView() == null) {
            binding = DatingMessageBinding.inflate(inflater, container, false);
            final View view = binding.getRoot();
            setRootView(view);
            loadDateMessage();
            initCheckBox();
            initMatchOption();
            initSubmitButton();
        } else if (binding == null) {
            binding = DatingMessageBinding.bind(getRootView());
        }

        return getRootView();
    }

    private void initCheckBox() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The "##" in the label is replaced with the host's top cost, e.g. a cost of 30 puts "30"
        // in its place.
        binding.boostSwitchCompat.setText(getString(R.string.justdating_string00002115).replace("##", String.valueOf(((CreateDatingActivity) getActivity()).getTopCost())));
        binding.boostSwitchCompat.setOnCheckedChangeListener(this);
    }

    private void initMatchOption() {
        // The pay switch is shown only to non-male users, matching getSelectedType which ignores
        // it for male users.
        binding.paySwitchCompat.setVisibility(UserPreferences.getInstance().isMale() ? View.GONE : View.VISIBLE);
    }

    private void initSubmitButton() {
        binding.fragmentDatingMessagePostDatingTextView.setOnClickListener(this::onSubmitClick);
    }

    private void loadDateMessage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // No option entity or no date-message item leaves the layout's default title in place.
        final DatingOptionEntity datingOptionEntity = ((CreateDatingActivity) getActivity()).getDatingOptionEntity();

        if (datingOptionEntity == null) {
            return;
        }

        final DatingOptionItemEntity item = datingOptionEntity.getDateMsg();

        if (item != null) {
            binding.fragmentDatingMessageTitleTextView.setText(item.getTitle());
        }
    }

    private void onSubmitClick(final View view) {
        submit();
    }

    private void submit() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final String inputText = getInputText();

        // An empty message shows a toast and stops before the host's submitDating is called.
        if (StringUtils.isEmpty(inputText)) {
            Toast.makeText(getActivity(), R.string.justdating_string00001829, Toast.LENGTH_SHORT).show();
            return;
        }

        ((CreateDatingActivity) getActivity()).submitDating();
    }

    protected String getInputText() {

        // Returns an empty string once the view is destroyed, which submit treats like an unfilled
        // message.
        if (binding == null) {
            return "";
        }

        return binding.fragmentDatingMessageMessageEditText.getText().toString();
    }

    protected int getSelectedType() {
        // Male users always get 1; others get 1 with the pay switch on and 2 with it off, and 1
        // again when the binding is gone.
        if (UserPreferences.getInstance().isMale()) {
            return 1;
        }
        return binding != null ? (binding.paySwitchCompat.isChecked() ? 1 : 2) : 1;
    }

    protected boolean isCheckedOption() {
        return binding.boostSwitchCompat.isChecked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; onCreateView rebinds
        // from the kept root view.
        binding = null;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final int price = ((CreateDatingActivity) getActivity()).getWineDrop();

        // The check runs on every change: e.g. a top cost of 30 with a balance of 20 opens the
        // wine-drop purchase page and unchecks the switch, while a balance of 30 or more keeps the
        // user's choice.
        if (((CreateDatingActivity) getActivity()).getTopCost() > price) {
            ActivityNavigator.openPurchaseWineDrop(getActivity());
            buttonView.setChecked(false);
        }
    }
}
