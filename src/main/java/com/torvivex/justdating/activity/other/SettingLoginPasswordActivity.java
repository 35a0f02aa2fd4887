package com.torvivex.justdating.activity.other;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import app.binding2.ActivitySettingLoginPasswordBinding;
import app.util.StringUtils;
import com.torvivex.justdating.activity.base.BaseActivity;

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
public class SettingLoginPasswordActivity extends BaseActivity implements ResetMobilePasswordTask.ResetMobilePasswordTaskListener {

    private ActivitySettingLoginPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.visiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.passwordEditText));
        binding.checkVisiblePasswordImageView.setOnClickListener(view -> EmailLoginFragment.togglePasswordVisibility(view, binding.checkPasswordEditText));
        binding.sendTextView.setOnClickListener(view -> sendPassword());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendPassword() {
        String password = binding.passwordEditText.getText().toString();
        String checkPassword = binding.checkPasswordEditText.getText().toString();
        if (StringUtils.isEmpty(password) || !password.equals(checkPassword)) {
            return;
        }
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        executeTask(new ResetMobilePasswordTask(this, password));
    }

    @Override
    public void onResetMobilePasswordTaskSuccess(String resetPassword) {
        dismissProgressDialog();
        LoginManager.getInstance().setLoginPassword(resetPassword);
        finish();
    }

    @Override
    public void onResetMobilePasswordTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResetMobilePasswordTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, false);
    }
}
