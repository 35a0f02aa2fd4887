/*
 * Collects a free-text like message and passes it to NewRegisterActivity when Next is tapped.
 * While the text is empty, an inline error is shown instead. A text watcher sends one tracking
 * event on the first edit made in this fragment instance.
 */
package com.torvivex.justdating.activity.register;

import com.torvivex.justdating.activity.base.BaseFragment;
import app.binding2.FragmentRegisterLikeMessageBinding;
import app.util.StringUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.analysis.LoginRegisterTrackEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterActionType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterFlowType;
import com.torvivex.justdating.webservice.task.analysis.type.RegisterScreenType;

public class LikeMessageFragment extends BaseFragment {
    private FragmentRegisterLikeMessageBinding binding;
    private String likeMessage;
    /**
     * Lives on the fragment instance, not the view, so it stays true across view rebuilds and the
     * edit event is sent at most once per instance.
     */
    private boolean messageEdited = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates the view and wires the watcher and the Next click. A reused
        // content view only gets its binding rebuilt.
        if (this.getContentView() == null) {
            this.binding = FragmentRegisterLikeMessageBinding.inflate(inflater, container, false);
            this.setContentView(this.binding.getRoot());
            this.setupViews();
        } else if (this.binding == null) {
            this.binding = FragmentRegisterLikeMessageBinding.bind(this.getContentView());
        }
        return this.getContentView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any empty-message error so it is gone when the user comes back to this step. This
        // runs before onDestroyView, so the binding is still set.
        this.binding.messageEditText.setError(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private void setupViews() {
        this.setupTextWatcher();
        this.setupNextClick();
    }

    private void setupTextWatcher() {
        this.binding.messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Track only the first edit
                if (!messageEdited) {
                    messageEdited = true;
                    LikeMessageFragment.this.executeTask(new LoginRegisterTrackEventTask((((NewRegisterActivity) LikeMessageFragment.this.getActivity())).isThirdParty() ? RegisterFlowType.GOOGLE_REGISTER : RegisterFlowType.PHONE_REGISTER, RegisterScreenType.LIKE_MESSAGE, RegisterActionType.LIKE_MESSAGE, ((NewRegisterActivity) LikeMessageFragment.this.getActivity()).getGender(), null));
                }
            }
        });
    }

    private void setupNextClick() {
        this.binding.nextTextView.setOnClickListener(view -> onNextClick(view));
    }

    private boolean validateLikeMessage() {
        // Reads the current text into likeMessage as a side effect, and onNextClick then saves
        // that same value.
        this.likeMessage = this.binding.messageEditText.getText().toString();
        if (StringUtils.isEmpty(this.likeMessage)) {
            this.binding.messageEditText.setError(this.getString(R.string.justdating_string00001603));
            return false;
        }
        return true;
    }

    private void onNextClick(View view) {
        // With &&, validation and its error run only when the base class does not block the click.
        if (!this.isClickBlocked() && this.validateLikeMessage()) {
            if (this.getActivity() != null) {
                // The keyboard is hidden before the message is handed to the activity.
                this.hideKeyboard();
                ((NewRegisterActivity) this.getActivity()).saveStepInput(this.likeMessage);
            }
        }
    }
}
