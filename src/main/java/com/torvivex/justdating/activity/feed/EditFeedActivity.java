/*
 * Edits the text of an existing feed post. The feed id and current message come from intent
 * extras; the message fills the edit box, and tapping post sends the edited text with the id
 * through EditFeedTask while a progress dialog shows. Back and the toolbar home button both ask
 * for confirmation before leaving. On success it broadcasts the change, shows a toast and closes;
 * on failure it clears loading so the user can post again.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import app.binding2.ActivityEditFeedBinding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.EditFeedTask;

public class EditFeedActivity extends BaseActivity implements View.OnClickListener, EditFeedTask.EditFeedTaskListener {

    // ===========================================================
    // Fields
    // ===========================================================
    private ActivityEditFeedBinding binding;

    /**
     * Taken from the intent and sent unchanged with the edit.
     */
    private String feedId;

    /**
     * Holds the intent's message at first, then the edited text once post is tapped.
     */
    private String feedMessage;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back alone never closes the screen; only the dialog's positive
        // button does.
        showDiscardDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityEditFeed_postTextView: {
                submitEdit();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityEditFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();
        initViews();
    }

    @Override
    public void onEditFeedTaskFailed(int statusCode, String errorMessage) {
        stopLoading();
        handleErrorResponse(statusCode, errorMessage);
    }

    @Override
    public void onEditFeedTaskNetworkError(ErrorType errorType) {
        stopLoading();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onEditFeedTaskSuccess() {
        stopLoading();
        // Other screens are told about the edit before this one closes.
        AppBroadcasts.sendEditFeedSuccess(this);
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Shows the same discard prompt as back; super is still called afterwards.
            showDiscardDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void initViews() {
        setupToolbar();
        setupClickListeners();
        fillMessage();
    }

    private void fillMessage() {
        // Fills the edit box with the intent's message, which may be missing if the extra was not
        // set.
        binding.messageEditText.setText(feedMessage);
    }

    private void setupClickListeners() {
        binding.postTextView.setOnClickListener(this);
    }

    private void setupToolbar() {
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        binding.toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(binding.toolbar);
    }

    private void readIntentExtras() {
        feedId = getIntent().getStringExtra("STRING_FEED_ID");
        feedMessage = getIntent().getStringExtra("STRING_FEED_MESSAGE");
    }

    private void submitEdit() {
        // A repeated tap while a request is running is ignored.
        if (isLoading()) {
            return;
        }

        // Replaces the stored message with the edited text before sending, so the task gets the
        // new text.
        feedMessage = binding.messageEditText.getText().toString();
        startLoading();
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        sendEditFeedTask();
    }

    private void sendEditFeedTask() {
        runTask(new EditFeedTask(this, feedId, feedMessage));
    }

    private void showDiscardDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.justdating_string00002004);
        dialog.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Confirming leaves without saving; the negative button has no listener and only
                // closes the dialog.
                finish();
            }
        });
        dialog.setNegativeButton(R.string.justdating_string00000005, null);
        dialog.show();
    }
}
