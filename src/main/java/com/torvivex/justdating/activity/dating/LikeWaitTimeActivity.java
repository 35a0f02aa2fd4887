/*
 * Shows a countdown screen for liking a member. It reads the member id from the intent, fetches
 * the remaining wait time with LikeWaitTimeTask, and on success shows the target's photo and
 * texts. It then starts a one-second CountDownTimer that writes the milliseconds left back into
 * the entity and redraws the hours, minutes and seconds. The activity finishes with a fade when
 * the timer ends, when the task reports an error, or when the background or cancel view is tapped.
 * Continue opens a purchase page chosen by VIP status and then finishes. The timer is cancelled in
 * onDestroy.
 */
package com.torvivex.justdating.activity.dating;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.card.LikeWaitTimeTask;
import com.torvivex.justdating.webservice.task.card.entity.LikeWaitTimeEntity;

import app.binding2.ActivityLikeWaitTimeBinding;

public class LikeWaitTimeActivity extends BaseActivity implements View.OnClickListener,
        LikeWaitTimeTask.LikeWaitTimeTaskListener {
    private ActivityLikeWaitTimeBinding binding;

    /**
     * At most one timer runs: startCountdown returns while this is set, and cancelTimer clears it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the "INPUT_STRING_MEMBER_ID" extra and passed to the task and to the profile page;
     * it stays null if the intent has no such extra.
     */
    private String memberId;
    /**
     * Null until the task succeeds. loadTargetPhoto and updateTimeViews dereference it, so they
     * run only from the success callback and the timer.
     */
    private LikeWaitTimeEntity waitTimeEntity;

    //<editor-fold desc="Rendering">
    private void bindClickListeners() {
        binding.activityLikeWaitTimeLayout.setOnClickListener(this);
        binding.activityLikeWaitTimeCancelView.setOnClickListener(this);
        binding.activityLikeWaitTimeContinueView.setOnClickListener(this);
    }

    private void refreshViews() {
        loadTargetPhoto();
        updateTitleText();
        updateMessage();
        updateTitleText();
    }

    private void updateTitleText() {
        // Picks the description string by the current VIP flag.
        binding.activityLikeWaitTimeDescriptionTextView.setText(UserPreferences.getInstance().isVip() ? R.string.justdating_string00001397 : R.string.justdating_string00001210);
    }

    private void loadTargetPhoto() {
        binding.photoView.setPlaceholder(R.drawable.button_transparent_black_circle).setSourceUrl(waitTimeEntity.getTargetPhotoUrl()).setRoundAsCircle(true).loadWithController();
        binding.photoView.setOnClickListener(this::onPhotoClick);
    }

    private void updateMessage() {
        // replaceAll takes a regex, but "##" has no special meaning in one, so each "##" in the
        // string becomes a line break.
        binding.activityLikeWaitTimeTitleTextView.setText(getString(R.string.justdating_string00001209).replaceAll("##", "\n"));
    }

    /**
     * Expects the entity to hold milliseconds, as onTick stores them. Example: 3725000 ms is 3725
     * s, giving hour 1 ("01"), 125 s left, minute 2 ("02") and second 5 ("05"). Hours are not
     * capped, so 90000 s shows "25".
     */
    private void updateTimeViews() {
        // Init data
        long timeInSecond = waitTimeEntity.getWaitTime() / 1000;

        // Convert to hours
        long tempHour = timeInSecond / 3600;
        // Values below 10 get a leading "0" so each part shows two digits.
        String hour = tempHour < 10 ? "0" + tempHour : String.valueOf(tempHour);

        // Convert to minutes
        timeInSecond = timeInSecond - (tempHour * 3600);
        long tempMinute = timeInSecond / 60;
        String minute = tempMinute < 10 ? "0" + tempMinute : String.valueOf(tempMinute);

        // Convert to seconds
        long tempScond = timeInSecond - (tempMinute * 60);
        String second = tempScond < 10 ? "0" + tempScond : String.valueOf(tempScond);

        // Show parts
        binding.activityLikeWaitTimeHourTextView.setText(hour);
        binding.activityLikeWaitTimeMinuteTextView.setText(minute);
        binding.activityLikeWaitTimeSecondTextView.setText(second);
    }

    //</editor-fold>

    //<editor-fold desc="Data processing">
    private void cancelTimer() {
        // Clearing the field after cancel lets a later startCountdown create a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void readIntentExtras() {
        // Validate data
        if (getIntent() == null) {
            return;
        }

        // Init data
        memberId = getIntent().getStringExtra("INPUT_STRING_MEMBER_ID");
    }

    private void onPhotoClick(View photoView) {
        // Check Mobile authentication is required
        int mobileAuthType = UserPreferences.getInstance().getInitEntity().getMobileAuthType();
        // A type of 1 sends the user to mobile authentication instead of the profile.
        if (mobileAuthType == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
            return;
        }

        // Open profile page
        ActivityNavigator.openUserProfile(
                this, memberId, FromPageType.ANY_PAGE.getPageType());
    }

    /**
     * VIP users go to openPurchaseApply and others to openPurchaseLike; this screen finishes after
     * starting either one.
     */
    private void onContinueClick() {
        if (UserPreferences.getInstance().isVip()) {
            // Open purchase apply dating
            openPurchaseApply();
        } else {
            // Open purchase like page
            openPurchaseLike();
        }

        // Finish activity
        finish();
    }

    //</editor-fold>

    //<editor-fold desc="Task processing">
    @Override
    protected void loadData() {
        // Same two steps that onCreate runs: show the loading indicator, then fetch.
        showLoading();
        fetchWaitTime();
    }

    private void fetchWaitTime() {
        executeTask(new LikeWaitTimeTask(this, memberId));
    }

    /**
     * The guard stops a second timer from starting if a success callback arrives while one is
     * running.
     */
    private void startCountdown(long serviceTimeLeft) {
        if (countDownTimer != null) {
            return;
        }

        // Start count down
        countDownTimer = new CountDownTimer(serviceTimeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Save millisecond to entity
                waitTimeEntity.setWaitTime(millisUntilFinished);

                // Show remaining time parts
                updateTimeViews();
            }

            @Override
            public void onFinish() {
                // Finish page
                LikeWaitTimeActivity.this.finish();
            }
        };
        countDownTimer.start();
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    public void finish() {
        // Every finish path, including the timer, errors and taps, ends with the fade-out
        // animation.
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityLikeWaitTime_mainView:
            case R.id.activityLikeWaitTime_cancelView:
                finish();
                break;

            case R.id.activityLikeWaitTime_continueView:
                onContinueClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same fade to the opening transition.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityLikeWaitTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        applyWindowInsets(R.id.activityLikeWaitTime_constraintLayout);
        // Must run before fetchWaitTime, which passes memberId to the task.
        readIntentExtras();
        bindClickListeners();
        showLoading();
        fetchWaitTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write into the views after the activity is destroyed.
        cancelTimer();
    }

    @Override
    public void onLikeWaitTimeTaskError(int errorCode, String errorMessage) {
        // Hides loading and shows the error before closing the screen.
        hideLoading();
        showError(errorCode, errorMessage);
        finish();
    }

    @Override
    public void onLikeWaitTimeTaskNetworkError(ErrorType errorType) {
        // The activity stays open on a network error; what the user sees is left to
        // showNetworkError.
        showNetworkError(errorType, false);
    }

    @Override
    public void onLikeWaitTimeTaskSuccess(LikeWaitTimeEntity entity) {
        // Save result
        waitTimeEntity = entity;

        // Refresh views
        refreshViews();

        // Start count down
        long timeLeftMilliSecond = waitTimeEntity.getWaitTime() * 1000L;
        // The task's value is taken as seconds and converted here, so 90 becomes 90000 ms for the
        // timer.
        startCountdown(timeLeftMilliSecond);

        hideLoading();
    }
    //</editor-fold>

    //<editor-fold desc="Util">
    /**
     * Pads the view by the system bars, so the panel stays clear of them.
     */
    private void applyWindowInsets(int viewId) {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(viewId), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Pads the view by the status and navigation bar sizes; the insets are returned
            // unconsumed.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /**
     * Builds input with page type APPLY_DATING and opens it through
     * ActivityNavigator.openPurchaseLike.
     */
    private void openPurchaseApply() {
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPageType(PurchasePageType.APPLY_DATING);
        ActivityNavigator.openPurchaseLike(this, entity);
    }

    /**
     * Builds input with page type LIKE and opens it through ActivityNavigator.openPurchaseVip.
     */
    private void openPurchaseLike() {
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPageType(PurchasePageType.LIKE);
        ActivityNavigator.openPurchaseVip(this, entity);
    }
    //</editor-fold>
}
