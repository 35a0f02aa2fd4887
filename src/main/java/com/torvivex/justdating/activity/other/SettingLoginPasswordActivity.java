/*
 * Takes a new password twice and sends it only when matchedPassword returns a value, not null. A
 * progress dialog stays up while ResetMobilePasswordTask runs. On success the dialog is dismissed,
 * the password returned by the task is stored through LoginManager, and the screen closes.
 * Failures and network errors go to AuthBaseActivity's helpers, and the screen stays open for
 * another attempt.
 */
package com.torvivex.justdating.activity.other;

import android.os.Bundle;

import app.binding2.ActivitySettingLoginPasswordBinding;
import com.torvivex.justdating.activity.auth.AuthBaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.login.EmailLoginFragment;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.ResetMobilePasswordTask;

/**
 * New login password for the signed-in member, opened from the "Me" hub
 * (ActivityNavigator.openResetPassword): the two fields must match, then the password alone goes
 * to ResetMobilePasswordTask and, once the server accepts it, is kept as the login password.
 */
public class SettingLoginPasswordActivity extends AuthBaseActivity implements ResetMobilePasswordTask.ResetMobilePasswordTaskListener {

    private ActivitySettingLoginPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar);
        binding.visiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.passwordEditText));
        binding.checkVisiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.checkPasswordEditText));
        binding.sendTextView.setOnClickListener(view -> sendPassword());
    }

    private void sendPassword() {
        String password = matchedPassword(binding.passwordEditText, binding.checkPasswordEditText);
        // Null means the fields failed the check, so no request or progress dialog is started.
        if (password == null) {
            return;
        }
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        executeTask(new ResetMobilePasswordTask(this, password));
    }

    @Override
    public void onResetMobilePasswordTaskSuccess(String resetPassword) {
        dismissProgressDialog();
        // Stores the value the task reports back, so the saved login password matches what the
        // server accepted.
        LoginManager.getInstance().setLoginPassword(resetPassword);
        finish();
    }

    @Override
    public void onResetMobilePasswordTaskFailed(int returnCode, String sysDesc) {
        // Unlike success, this does not finish, so the user can correct the input and send again.
        showTaskFailure(sysDesc);
    }

    @Override
    public void onResetMobilePasswordTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }
}
