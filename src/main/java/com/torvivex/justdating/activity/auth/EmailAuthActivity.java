package com.torvivex.justdating.activity.auth;

import android.os.Bundle;

import app.binding2.EmailAuthBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.EmailAuthTask;

/**
 * Email verification for a login answered -904: sends the email with the login data from that
 * answer to EmailAuthTask, shows the server's answer and closes on success.
 */
public class EmailAuthActivity extends AuthBaseActivity implements EmailAuthTask.EmailAuthTaskListener {

    private EmailAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmailAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.toolbar);
        String loginData = getIntent().getStringExtra("STRING_LOGIN_DATA");
        binding.getAuthCodeTextView.setOnClickListener(view -> {
            String email = binding.emailEditText.getText().toString().trim();
            if (StringUtils.isEmpty(email)) {
                return;
            }
            showProgressDialog(null, getString(R.string.justdating_string00001669));
            executeTask(new EmailAuthTask(this, email, loginData));
        });
    }

    @Override
    public void onEmailAuthTaskSuccess(String message) {
        finishWithMessage(message);
    }

    @Override
    public void onEmailAuthTaskFailed(int returnCode, String sysDesc) {
        showTaskFailure(sysDesc);
    }

    @Override
    public void onEmailAuthTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }
}
