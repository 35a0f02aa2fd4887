package com.torvivex.justdating.activity.auth;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import app.binding2.ActivityForgetEmailPasswordBinding;
import app.util.StringUtils;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.ForgetEmailPasswordTask;

/**
 * Forgotten email password: sends the account's email to ForgetEmailPasswordTask, shows the
 * server's answer and closes on success.
 */
public class ForgetEmailPasswordActivity extends BaseActivity implements ForgetEmailPasswordTask.ForgetEmailPasswordTaskListener {

    private ActivityForgetEmailPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetEmailPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onForgetEmailPasswordTaskSuccess(String message) {
        dismissProgressDialog();
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onForgetEmailPasswordTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onForgetEmailPasswordTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, false);
    }
}
