/*
 * Sets a new password after a phone number was verified for a reset. onCreate parses the
 * verification answer that came as JSON in the intent. The send button runs resetPassword, which
 * gets the new password from the two fields through matchedPassword and starts
 * ResetMobilePasswordTask with it and the answer's member, number, reset token and time. The task
 * answers through the three listener methods: success closes the screen, while failures and
 * network errors go to the base class's reporting helpers.
 */
package com.torvivex.justdating.activity.auth;

import android.os.Bundle;

import app.binding2.ActivityResetMobilePasswordBinding;

import com.google.gson.Gson;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.login.EmailLoginFragment;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.ResetMobilePasswordTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;

/**
 * New password after a phone number was verified with the "reset" action: the verification answer
 * (member, number, reset token and time) comes as JSON from ActivityNavigator.openResetMobilePassword
 * and goes with the new password to ResetMobilePasswordTask. The two password fields must match.
 */
public class ResetMobilePasswordActivity extends AuthBaseActivity implements ResetMobilePasswordTask.ResetMobilePasswordTaskListener {

    private ActivityResetMobilePasswordBinding binding;
    private MobileSendAuthCodeResponseEntity authCodeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetMobilePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar);
        // Gson's fromJson returns null for a missing extra, which leaves authCodeResponse null, so
        // later taps on send are ignored instead of failing.
        authCodeResponse = new Gson().fromJson(getIntent().getStringExtra("STRING_JSON_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY"), MobileSendAuthCodeResponseEntity.class);

        // Each eye icon toggles only its own field, so the two passwords can be shown or hidden
        // separately.
        binding.visiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.passwordEditText));
        binding.checkVisiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.checkPasswordEditText));
        binding.sendTextView.setOnClickListener(view -> resetPassword());
    }

    private void resetPassword() {
        String password = matchedPassword(binding.passwordEditText, binding.checkPasswordEditText);
        // Both guards return before the progress dialog opens, so an early return leaves no dialog
        // to dismiss.
        if (authCodeResponse == null || password == null) {
            return;
        }
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        // executeTask tags the task with this screen, so it is cancelled if the screen is
        // destroyed before the answer arrives.
        executeTask(new ResetMobilePasswordTask(this, authCodeResponse.getAuthUno(), authCodeResponse.getNumber(),
                authCodeResponse.getResetToken(), authCodeResponse.getAuthTs(), password));
    }

    @Override
    public void onResetMobilePasswordTaskSuccess(String resetPassword) {
        // The returned password is not used; closing the screen is the whole result.
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onResetMobilePasswordTaskFailed(int returnCode, String sysDesc) {
        showTaskFailure(sysDesc);
    }

    @Override
    public void onResetMobilePasswordTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }
}
