/*
 * Runs the password step of registration for a NewRegisterActivity host. It sends one analytics
 * event on the first text change and lets the user switch the field between masked and plain text.
 * On submit it passes a non-empty password to the host's saveStepInput. As in the other register
 * steps, the inflated view is kept by BaseFragment, so listeners are attached once and the binding
 * is rebuilt from that view after onDestroyView.
 */
package com.torvivex.justdating.activity.register;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

import app.binding2.FragmentRegisterSettingPasswordBinding;

public class PasswordRegisterFragment extends BaseFragment {
    private FragmentRegisterSettingPasswordBinding binding;
    private String password;
    // The password tracking event is sent only once
    private boolean passwordEdited;

    private void setupSubmitButton() {
        binding.nextTextView.setOnClickListener(this::onSubmitClicked);
    }

    private void setupPasswordField() {
        binding.passwordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                if (!passwordEdited) {
                    passwordEdited = true;

                    // The flow type here is always PHONE_REGISTER, whatever the host's third-party
                    // state.
                    executeTask(new LoginRegisterTrackEventTask(RegisterFlowType.PHONE_REGISTER, RegisterScreenType.PASSWORD, RegisterActionType.PASSWORD, null, null));
                }
            }
        });
    }

    private void setupVisibilityToggle() {
        binding.visiblePasswordImageView.setOnClickListener(this::onVisibilityToggled);
    }

    private void setupViews() {
        setupPasswordField();
        setupVisibilityToggle();
        setupSubmitButton();
    }

    /**
     * Stores the field text in password; empty text sets an inline error on the field and returns
     * false.
     */
    private boolean validatePassword() {
        password = binding.passwordEditText.getText().toString();

        if (StringUtils.isEmpty(password)) {
            binding.passwordEditText.setError(getString(R.string.justdating_string00000028));
            return false;
        }

        return true;
    }

    /**
     * Returns early on a blocked repeat tap, empty input or a detached fragment; otherwise the
     * host receives the raw field text.
     */
    private void onSubmitClicked(final View view) {
        if (isClickBlocked()) {
            return;
        }

        if (!validatePassword()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        ((NewRegisterActivity) getActivity()).saveStepInput(password);
    }

    /**
     * The toggle view's selected state is the switch: selected clears the transformation so the
     * text shows in plain form, and unselected restores PasswordTransformationMethod masking.
     */
    private void onVisibilityToggled(final View view) {
        view.setSelected(!view.isSelected());

        final EditText editText = binding.passwordEditText;

        editText.setTransformationMethod(view.isSelected() ? null : new PasswordTransformationMethod());
        // Puts the cursor back at the end of the text after the transformation changes, so typing
        // continues after the last character.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only the first creation inflates and wires the views; a recreated view reuses the kept
        // root and only rebinds.
        if (getMainView() == null) {
            binding = FragmentRegisterSettingPasswordBinding.inflate(inflater, container, false);

            final View mainView = binding.getRoot();
            setMainView(mainView);

            setupViews();
        } else if (binding == null) {
            binding = FragmentRegisterSettingPasswordBinding.bind(getMainView());
        }

        return getMainView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }
}
