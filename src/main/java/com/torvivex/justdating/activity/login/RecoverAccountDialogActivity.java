/*
 * Reads the recovery string from the launching intent once in onCreate and captures it in the
 * recover button's listener, so each tap sends the same value. The progress dialog opens before
 * the task runs and each callback dismisses it first; only success closes the dialog, and a
 * failure leaves it open for another try.
 */
package com.torvivex.justdating.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.binding2.ActivityRecoverAccountDialogBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.login.RecoverAccountTask;

/**
 * Dialog shown when a login answers -902 (closed account): recovering sends the recovery data from
 * that answer back with RecoverAccountTask; after a recovery the user logs in again from the sheet
 * underneath. Cancel or a tap outside closes it.
 */
public class RecoverAccountDialogActivity extends BaseActivity implements RecoverAccountTask.RecoverAccountTaskListener {

    private ActivityRecoverAccountDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityRecoverAccountDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the extra is missing; it goes to the task unchanged.
        String recoverData = getIntent().getStringExtra("STRING_RECOVER_DATA");
        binding.activityRecoverAccountDialogRootLayout.setOnClickListener(view -> finish());
        binding.activityRecoverAccountDialogCancelTextView.setOnClickListener(view -> finish());
        binding.activityRecoverAccountDialogRecoverTextView.setOnClickListener(view -> {
            showProgressDialog(null, getString(R.string.justdating_string00001669));
            // The task reports back to this activity through the three listener methods below.
            executeTask(new RecoverAccountTask(this, recoverData));
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onRecoverAccountTaskSuccess() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onRecoverAccountTaskFailed(int returnCode, String message) {
        dismissProgressDialog();
        // The server's message is shown and the dialog stays open, so Recover can be tapped again.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRecoverAccountTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
