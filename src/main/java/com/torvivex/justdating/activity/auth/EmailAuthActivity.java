package com.torvivex.justdating.activity.auth;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import app.binding2.EmailAuthBinding;
import app.util.StringUtils;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.EmailAuthTask;

/**
 * Email verification for a login answered -904: sends the email with the login data from that
 * answer to EmailAuthTask, shows the server's answer and closes on success.
 */
public class EmailAuthActivity extends BaseActivity implements EmailAuthTask.EmailAuthTaskListener {

    private EmailAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmailAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEmailAuthTaskSuccess(String message) {
        dismissProgressDialog();
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onEmailAuthTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEmailAuthTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, false);
    }
}
