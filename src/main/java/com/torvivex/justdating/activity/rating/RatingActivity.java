/*
 * Shows a rating prompt that either sends the user to Google Play or swaps to an in-page contact
 * form whose message is posted through RatingContactUsTask. Every tappable view shares the single
 * onClick router set up in onCreate. A submit first checks the message is non-empty, then shows a
 * progress dialog and runs the task. The three task callbacks each dismiss that dialog before
 * reporting an error or, on success, showing a toast and closing. Opening and closing both use the
 * same fade animation pair.
 */
package com.torvivex.justdating.activity.rating;

import app.util.AuthHelper;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.rating.RatingContactUsTask;

import app.binding2.ActivityRatingBinding;

/**
 * Acts as its own click listener and as the listener for the contact-us task, so the task's
 * results return to this activity.
 */
public class RatingActivity extends BaseActivity implements View.OnClickListener,
        RatingContactUsTask.RatingContactUsResponseListener {
    private ActivityRatingBinding binding;

    //Initial Functions

    private void setupCloseListener() {
        this.binding.rootFrameLayout.setOnClickListener(this);
    }

    private void setupFooterListeners() {
        this.binding.googlePlayTextView.setOnClickListener(this);
        this.binding.contactUsTextView.setOnClickListener(this);
        this.binding.cancelTextView.setOnClickListener(this);
    }

    private void setupContactListeners() {
        this.binding.closeImageView.setOnClickListener(this);
        this.binding.sendTextView.setOnClickListener(this);
    }

    private void setupAllListeners() {
        setupCloseListener();
        setupFooterListeners();
        setupContactListeners();
    }

    //private Functions

    private void showContactUsForm() {
        this.binding.ratingSelectLinearLayout.setVisibility(View.GONE);
        this.binding.contactUsScrollView.setVisibility(View.VISIBLE);
    }

    private void openGooglePlay() {
        // The activity finishes right after handing off to the store, so returning from the store
        // does not show the prompt again.
        AuthHelper.openGooglePlay(this);
        finish();
    }

    private void submitContactUs() {
        // An empty message only sets an inline error on the field and sends nothing, so no
        // progress dialog is opened that would have to be dismissed.
        String message = this.binding.messageEditText.getText().toString();
        if (StringUtils.isEmpty(message)) {
            this.binding.messageEditText.setError(getString(R.string.justdating_string00001603));
        } else {
            // The keyboard is hidden before the blocking progress dialog appears, and the request
            // starts only after that dialog is up.
            hideSoftKeyboard();
            showProgressDialog("", getString(R.string.justdating_string00001669));
            sendContactUsRequest(message);
        }
    }

    private void sendContactUsRequest(String message) {
        executeTask(new RatingContactUsTask(this, message));
    }

    //Override Functions

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Cancel, the close icon and the frame outside all fall through to the same finish call.
        switch (view.getId()) {
            case R.id.activityRating_googlePlayTextView:
                openGooglePlay();
                break;
            case R.id.activityRating_contactUsTextView:
                showContactUsForm();
                break;
            case R.id.activityRating_cancelTextView:
            case R.id.activityRating_closeImageView:
            case R.id.activityRating_mainFrameLayout:
                finish();
                break;
            case R.id.activityRating_sendTextView:
                submitContactUs();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same fade pair on entry that finish applies on exit.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300);
        this.binding = ActivityRatingBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        setupAllListeners();
    }

    @Override
    public void onRatingContactUsNetworkError(ErrorType errorType) {
        // Each callback dismisses the progress dialog first, because submitContactUs leaves it
        // open until the task reports back.
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onRatingContactUsResponseError(int errorCode, String errorMessage) {
        dismissProgressDialog();
        handleResponseError(errorCode, errorMessage);
    }

    @Override
    public void onRatingContactUsResponseSuccess() {
        dismissProgressDialog();
        // The toast uses the application context's display, so it is still seen after finish
        // closes the activity.
        Toast.makeText(this, R.string.justdating_string00000250, Toast.LENGTH_LONG).show();
        finish();
    }
}
