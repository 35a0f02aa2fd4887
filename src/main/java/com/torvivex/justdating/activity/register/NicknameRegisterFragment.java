/*
 * Runs the nickname step of registration inside a NewRegisterActivity host. On first view creation
 * it loads a stored value from RegisterPreferences into the text field. It sends one analytics
 * event the first time the text changes. On continue it checks that the field is not empty and
 * hands the text to the host's saveStepInput. BaseFragment keeps the inflated view across view
 * recreation, so listeners are bound once and only the binding is rebuilt.
 */
package com.torvivex.justdating.activity.register;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

import app.binding2.FragmentRegisterNicknameBinding;

public class NicknameRegisterFragment extends BaseFragment {
    private FragmentRegisterNicknameBinding binding;
    /**
     * Holds the prefilled value until setupNicknameField shows it, then the field text read by the
     * last continue tap.
     */
    private String nickname;
    // The nickname tracking event is sent only once
    private boolean nicknameEdited;

    private void setupNicknameField() {
        binding.nicknameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                if (!nicknameEdited) {
                    nicknameEdited = true;

                    // The flow type is GOOGLE_REGISTER when the host reports a third-party
                    // sign-up, otherwise PHONE_REGISTER; the cast assumes the host is a
                    // NewRegisterActivity.
                    executeTask(new LoginRegisterTrackEventTask(((NewRegisterActivity) getActivity()).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.NICKNAME, RegisterActionType.NICKNAME, null, null));
                }
            }
        });

        // Prefill runs after the watcher is attached, so setting a stored value also fires
        // afterTextChanged and counts as the one tracked edit; with no stored value the field
        // stays empty.
        if (StringUtils.isEmpty(nickname)) {
            return;
        }

        binding.nicknameEditText.setText(nickname);
    }

    private void setupContinueButton() {
        binding.nextTextView.setOnClickListener(this::onContinueClicked);
    }

    private void bindListeners() {
        setupNicknameField();
        setupContinueButton();
    }

    /**
     * Copies the current field text into nickname; empty text sets an inline error on the field
     * and blocks the step.
     */
    private boolean validateNickname() {
        nickname = binding.nicknameEditText.getText().toString();

        if (StringUtils.isEmpty(nickname)) {
            binding.nicknameEditText.setError(getString(R.string.justdating_string00000031));
            return false;
        }

        return true;
    }

    private void loadSavedNickname() {
        nickname = RegisterPreferences.getInstance().getPassword();
    }

    /**
     * Each guard returns silently: isClickBlocked drops rapid repeat taps, validation stops on
     * empty input, and a detached fragment has no host to receive the value.
     */
    private void onContinueClicked(final View view) {
        if (isClickBlocked()) {
            return;
        }

        if (!validateNickname()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        hideKeyboard();

        ((NewRegisterActivity) getActivity()).saveStepInput(nickname);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getMainView survives view destruction, so only the first call inflates, loads the saved
        // value and binds listeners; later calls just rebind to the kept view because
        // onDestroyView cleared binding.
        if (getMainView() == null) {
            binding = FragmentRegisterNicknameBinding.inflate(inflater, container, false);

            final View mainView = binding.getRoot();
            setMainView(mainView);

            loadSavedNickname();
            bindListeners();
        } else if (binding == null) {
            binding = FragmentRegisterNicknameBinding.bind(getMainView());
        }

        return getMainView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view references; onCreateView rebuilds the binding from the kept main view.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears any error set by validateNickname so it is not still showing when the screen
        // comes back.
        binding.nicknameEditText.setError(null);
    }
}
