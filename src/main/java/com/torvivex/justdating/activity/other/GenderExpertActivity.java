package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.widget.Toast;

import app.binding2.ActivityGenderExpertBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.GenderExpertTask;

import java.util.ArrayList;

/**
 * Question to the gender expert. A blank message is not sent; after the server takes it the
 * screen closes and the replies list opens.
 */
public class GenderExpertActivity extends BaseActivity implements GenderExpertTask.GenderExpertTaskListener {

    private ActivityGenderExpertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenderExpertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.sendTextView.setOnClickListener(v -> send());
    }

    private void send() {
        String message = binding.messageEditText.getText().toString().trim();
        if (isBusy() || StringUtils.isEmpty(message)) {
            return;
        }
        hideKeyboard();
        showProgressDialog("", getString(R.string.justdating_string00001669));
        executeTask(new GenderExpertTask(this, new ArrayList<>(), message));
    }

    @Override
    public void onGenderExpertTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onGenderExpertTaskFailed(int returnCode, String systemDescription) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onGenderExpertTaskSuccess() {
        dismissProgressDialog();
        Toast.makeText(this, R.string.justdating_string00000819, Toast.LENGTH_SHORT).show();
        ActivityNavigator.openGenderExpertResponse(this);
        finish();
    }
}
