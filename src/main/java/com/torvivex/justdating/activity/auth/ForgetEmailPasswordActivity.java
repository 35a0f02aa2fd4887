package com.torvivex.justdating.activity.auth;

import android.os.Bundle;

import app.binding2.ActivityForgetEmailPasswordBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.ForgetEmailPasswordTask;

/**
 * Forgotten email password: sends the account's email to ForgetEmailPasswordTask, shows the
 * server's answer and closes on success.
 */
public class ForgetEmailPasswordActivity extends AuthBaseActivity implements ForgetEmailPasswordTask.ForgetEmailPasswordTaskListener {

    private ActivityForgetEmailPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetEmailPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar);
        binding.sendTextView.setOnClickListener(view -> {
            String email = binding.emailEditText.getText().toString().trim();
            if (StringUtils.isEmpty(email)) {
                return;
            }
            showProgressDialog(null, getString(R.string.justdating_string00001669));
            executeTask(new ForgetEmailPasswordTask(this, email));
        });
    }

    @Override
    public void onForgetEmailPasswordTaskSuccess(String message) {
        finishWithMessage(message);
    }

    @Override
    public void onForgetEmailPasswordTaskFailed(int returnCode, String sysDesc) {
        showTaskFailure(sysDesc);
    }

    @Override
    public void onForgetEmailPasswordTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }
}
