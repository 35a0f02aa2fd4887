/*
 * Shows a dialog-style screen for blocking the member whose id arrives in the STRING_MEMBER_ID
 * extra. Tapping block shows a loading state and runs BlockTask. Its listener callbacks on this
 * activity hide the loading state, then either hand the error to BaseActivity handlers or, on
 * success, show a toast, broadcast the blocked id and close. Tapping exit or the container view
 * closes without blocking, and opening and closing both use a fade animation.
 */
package com.torvivex.justdating.activity.setting;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.block.BlockTask;

import app.binding2.BlockUserDialogBinding;

public class BlockUserDialogActivity extends BaseActivity implements View.OnClickListener, BlockTask.BlockTaskListener {
    private BlockUserDialogBinding binding;
    private String blockedMemberId;

    private void bindExitButton() {
        binding.activityBlockUserDialogExitTextView.setOnClickListener(this);
    }

    private void bindMainView() {
        binding.container.setOnClickListener(this);
    }

    private void readMemberId() {
        blockedMemberId = getIntent().getStringExtra("STRING_MEMBER_ID");
    }

    private void onBlockClicked() {
        // A visible loading indicator means a request is already running, so repeat taps are
        // ignored until a callback hides it.
        if (isLoadingShown()) {
            return;
        }

        showLoading();

        requestBlock();
    }

    private void requestBlock() {
        executeTask(new BlockTask(BlockUserDialogActivity.this, blockedMemberId));
    }

    private void bindBlockButton() {
        binding.activityBlockUserDialogBlockTextView.setOnClickListener(this);
    }

    private void setupViews() {
        bindMainView();
        bindBlockButton();
        bindExitButton();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onBlockTaskFailed(final int resultCode, final String message) {
        hideLoading();
        handleTaskFailure(resultCode, message);
    }

    @Override
    public void onBlockTaskNetworkError(final ErrorType errorType) {
        hideLoading();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onBlockTaskSuccess(final String blockedUserId) {
        hideLoading();

        Toast.makeText(BlockUserDialogActivity.this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();

        // Broadcasts the id returned by the task rather than the one read from the intent.
        AppBroadcasts.sendBlockUserSuccess(this, blockedUserId);

        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.activityBlockUserDialog_exitTextView:
            // A tap on the container view closes the screen the same way as the exit button.
            case R.id.activityBlockUserDialog_mainView:
                finish();
                break;

            case R.id.activityBlockUserDialog_blockTextView:
                onBlockClicked();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = BlockUserDialogBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Read before any tap can start BlockTask, so requestBlock always has the id from the
        // intent.
        readMemberId();

        setupViews();
    }
}
