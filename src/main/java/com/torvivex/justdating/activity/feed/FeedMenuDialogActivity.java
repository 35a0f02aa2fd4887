/*
 * Shows an action menu for a user's own feed post, built from a feed privacy entity passed as JSON
 * in an intent extra. Tapping the background closes the menu. Edit privacy and edit feed open
 * their screens with data from that entity and then close this one. Delete asks for confirmation,
 * runs DeleteFeedTask with the entity's feed id, and on success shows a toast, broadcasts the
 * deleted id and closes. Delete failures show the error and leave the menu open.
 */
package com.torvivex.justdating.activity.feed;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding2.ActivityFeedMenuDialogBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.entity.FeedPrivacyDialogDataEntity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.DeleteFeedTask;
import com.google.gson.Gson;

public class FeedMenuDialogActivity extends BaseActivity implements View.OnClickListener, DeleteFeedTask.DeleteFeedTaskListener {

    // ===========================================================
    // Fields
    // ===========================================================

    private ActivityFeedMenuDialogBinding binding;

    /**
     * Parsed from the intent in readPrivacyData; it supplies the feed id, message and privacy
     * settings to every action.
     */
    private FeedPrivacyDialogDataEntity privacyData;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The root view fills the screen behind the menu, so a tap outside the options
            // dismisses it.
            case R.id.activityFeedMenuDialog_mainView: {
                finish();
                break;
            }
            case R.id.activityFeedMenuDialog_editPrivacyTextView: {
                openEditPrivacy();
                break;
            }
            case R.id.activityFeedMenuDialog_editFeedTextView: {
                openEditFeed();
                break;
            }
            case R.id.activityFeedMenuDialog_deleteFeedTextView: {
                // The id is taken from the entity when tapped and handed to the confirmation
                // dialog.
                confirmDelete(privacyData.getFeedId());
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

        binding = ActivityFeedMenuDialogBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Parses the entity before listeners are attached, since every click handler but dismiss
        // reads it.
        readPrivacyData();
        setupListeners();
    }

    @Override
    public void onDeleteFeedTaskFailed(int statusCode, String errorMessage) {
        stopLoading();
        handleErrorResponse(statusCode, errorMessage);
    }

    @Override
    public void onDeleteFeedTaskNetworkError(ErrorType errorType) {
        stopLoading();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onDeleteFeedTaskSuccess(String feedId) {
        stopLoading();
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        // Passes the id reported by the task so other screens can drop that post.
        AppBroadcasts.sendFeedDeleteSuccess(this, feedId);
        finish();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void setupListeners() {
        setupPrivacyListener();
        setupEditListener();
        setupDeleteListener();
        setupDismissListener();
    }

    private void setupDismissListener() {
        binding.rootFrameLayout.setOnClickListener(this);
    }

    private void setupDeleteListener() {
        binding.deleteFeedTextView.setOnClickListener(this);
    }

    private void setupEditListener() {
        binding.editFeedTextView.setOnClickListener(this);
    }

    private void setupPrivacyListener() {
        binding.editPrivacyTextView.setOnClickListener(this);
    }

    private void readPrivacyData() {
        String json = getIntent().getStringExtra("STRING_JSON_FEED_PRIVACY_DIALOG_DATA_ENTITY");
        if (StringUtils.isEmpty(json)) {
            // With no JSON the menu closes at once and privacyData stays null.
            finish();
        } else {
            // Gson fills the entity's fields from the JSON sent by the screen that opened the
            // menu.
            privacyData = new Gson().fromJson(json, FeedPrivacyDialogDataEntity.class);
        }
    }

    private void openEditFeed() {
        // Passes the id and current message that EditFeedActivity reads from its extras; this menu
        // then closes.
        ActivityNavigator.openEditFeed(this, privacyData.getFeedId(),
                privacyData.getMessage());
        finish();
    }

    private void openEditPrivacy() {
        // Sends the whole entity so the privacy dialog starts from the post's current settings.
        ActivityNavigator.openFeedPrivacyDialog(this, privacyData);
        finish();
    }

    private void confirmDelete(String feedId) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.justdating_string00000187);
        dialog.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The progress dialog is shown only after the user confirms; cancelling just
                // closes the prompt.
                showProgressDialog("", getString(R.string.justdating_string00001669));
                requestDeleteFeed(feedId);
            }
        });
        dialog.setNegativeButton(R.string.justdating_string00000005, null);
        dialog.show();
    }

    private void requestDeleteFeed(String feedId) {
        runTask(new DeleteFeedTask(this, feedId));
    }


}
