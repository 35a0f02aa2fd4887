/*
 * Runs a four-digit PIN pad for the app lock in one of two modes, chosen by the
 * BOOLEAN_IS_SETTING_PASSWORD extra. In setting mode the user types a PIN twice: matching entries
 * are saved to UserPreferences, a success broadcast goes out and the screen closes, while a
 * mismatch clears only the second entry. In verify mode one entry is compared with the stored PIN;
 * a match finishes the screen and a wrong entry is cleared, and cancel or back sends a failure
 * broadcast. The rating bar shows how many digits of the current entry are filled, and short
 * delayed posts let the fourth mark show before the bar resets.
 */
package com.torvivex.justdating.activity.setting;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.manager.UserPreferences;

import app.binding2.ActivityAppLockPasswordBinding;

public class AppLockPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAppLockPasswordBinding binding;
    /**
     * Defaults to setting mode; readIntentFlags may switch it to verify mode.
     */
    private boolean settingPassword = true;
    /**
     * Holds the only entry in verify mode and the first of two in setting mode; each entry holds
     * at most four digits.
     */
    private String firstPin = "";
    private String secondPin = "";

    private String getFirstPin() {
        return firstPin;
    }

    private void setFirstPin(final String firstPin) {
        this.firstPin = firstPin;
    }

    private void setSecondPin(final String secondPin) {
        this.secondPin = secondPin;
    }

    private void bindPrimaryButton() {
        binding.backImageView.setOnClickListener(this);
    }

    private void bindCancelButton() {
        binding.cancelTextView.setOnClickListener(this);
    }

    private void setupViews() {
        updatePrimaryText();
        updateSecondaryText();
        resetRating();
        bindKeypad();
        bindCancelButton();
        bindPrimaryButton();
    }

    private void bindKeypad() {
        binding.numberOneTextView.setOnClickListener(this);
        binding.numberTwoTextView.setOnClickListener(this);
        binding.numberThreeTextView.setOnClickListener(this);
        binding.numberFourTextView.setOnClickListener(this);
        binding.numberFiveTextView.setOnClickListener(this);
        binding.numberSixTextView.setOnClickListener(this);
        binding.numberSevenTextView.setOnClickListener(this);
        binding.numberEightTextView.setOnClickListener(this);
        binding.numberNineTextView.setOnClickListener(this);
        binding.numberZeroTextView.setOnClickListener(this);
    }

    private void resetRating() {
        binding.ratingBar.setRating(0);
    }

    private void updateSecondaryText() {
        binding.subTitleTextView.setText(settingPassword ? R.string.justdating_string00000062 : R.string.justdating_string00000275);
    }

    private void updatePrimaryText() {
        binding.titleTextView.setText(settingPassword ? R.string.justdating_string00000063 : R.string.justdating_string00001398);
    }

    private void verifyExistingPin() {
        // Waits until four digits are entered before comparing with the stored PIN, ignoring case.
        if (firstPin.length() != 4) {
            return;
        }

        if (StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getAppLockPassword(), firstPin)) {
            finish();
            return;
        }

        Toast.makeText(AppLockPasswordActivity.this, R.string.justdating_string00001401, Toast.LENGTH_LONG).show();

        // The 200 ms delay lets the fourth mark show before the entry and the bar are cleared.
        binding.ratingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFirstPin("");
                binding.ratingBar.setRating(0);
            }
        }, 200);
    }

    private void processNewPinEntry() {
        // Four digits in the first entry and none in the second means the first PIN is complete;
        // after the delay the bar is cleared and the subtitle changes to start the second entry.
        if (firstPin.length() == 4 && secondPin.length() == 0) {
            binding.ratingBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ratingBar.setRating(0);
                    binding.subTitleTextView.setText(R.string.justdating_string00001399);
                }
            }, 200);

            return;
        }

        if (secondPin.length() != 4) {
            return;
        }

        if (StringUtils.isSameIgnoreCase(firstPin, secondPin)) {
            binding.ratingBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // firstPin is read when the delayed task runs, after both entries have
                    // matched.
                    UserPreferences.getInstance().setAppLockPassword(getFirstPin());

                    AppBroadcasts.sendAppLockPasswordSetSuccess(AppLockPasswordActivity.this);

                    finish();
                }
            }, 200);

            return;
        }

        Toast.makeText(AppLockPasswordActivity.this, R.string.justdating_string00001400, Toast.LENGTH_LONG).show();

        // Only the second entry is cleared, so the retry is checked against the kept first PIN.
        binding.ratingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSecondPin("");
                binding.ratingBar.setRating(0);
                binding.subTitleTextView.setText(R.string.justdating_string00001401);
            }
        }, 200);
    }

    private void readIntentFlags() {
        final Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        // A missing extra keeps setting mode.
        settingPassword = intent.getBooleanExtra("BOOLEAN_IS_SETTING_PASSWORD", true);
    }

    /**
     * Removes the last digit of whichever entry is in progress; a full four-digit entry is not
     * edited. Example: with firstPin "1234" and secondPin "56", the first branch is skipped,
     * secondPin becomes "5" and the bar shows 1.
     */
    private void onBackspace() {
        if (firstPin.length() != 0 && firstPin.length() < 4) {
            firstPin = firstPin.substring(0, firstPin.length() - 1);
            binding.ratingBar.setRating(firstPin.length());
            return;
        }

        if (secondPin.length() == 0 || secondPin.length() >= 4) {
            return;
        }

        secondPin = secondPin.substring(0, secondPin.length() - 1);
        binding.ratingBar.setRating(secondPin.length());
    }

    private void onCancel() {
        if (!settingPassword) {
            AppBroadcasts.sendAppLockPasswordFail(this);
        }

        finish();
    }

    /**
     * The digit is the tapped view's label text. It goes into firstPin until that holds four, then
     * into secondPin; once both are full, taps add nothing but still rerun the mode check.
     */
    private void onDigitPressed(final View view) {
        final String digit = ((TextView) view).getText().toString();

        if (firstPin.length() < 4) {
            firstPin += digit;
            binding.ratingBar.setRating(firstPin.length());
        } else if (secondPin.length() < 4) {
            secondPin += digit;
            binding.ratingBar.setRating(secondPin.length());
        }

        if (settingPassword) {
            processNewPinEntry();
        } else {
            verifyExistingPin();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The slide-out animation is used only in setting mode.
        if (settingPassword) {
            overridePendingTransition(R.anim.activity_translate_left_in, R.anim.activity_translate_right_out);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.activityAppLockPassword_backImageView:
                onBackspace();
                break;

            case R.id.activityAppLockPassword_cancelTextView:
                onCancel();
                break;

            case R.id.activityAppLockPassword_numberOneTextView:
            case R.id.activityAppLockPassword_numberTwoTextView:
            case R.id.activityAppLockPassword_numberThreeTextView:
            case R.id.activityAppLockPassword_numberFourTextView:
            case R.id.activityAppLockPassword_numberFivesTextView:
            case R.id.activityAppLockPassword_numberSixTextView:
            case R.id.activityAppLockPassword_numberSevenTextView:
            case R.id.activityAppLockPassword_numberEightTextView:
            case R.id.activityAppLockPassword_numberNineTextView:
            case R.id.activityAppLockPassword_numberZeroTextView:
                onDigitPressed(view);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (settingPassword) {
            overridePendingTransition(R.anim.activity_translate_right_in, R.anim.activity_translate_left_out);
        }

        // Must run before setupViews so the title and subtitle texts match the mode.
        readIntentFlags();

        binding = ActivityAppLockPasswordBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            // Back acts like cancel, sending a failure broadcast in verify mode; returning true
            // consumes the event so default back handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                if (!settingPassword) {
                    AppBroadcasts.sendAppLockPasswordFail(this);
                }

                finish();
                return true;

            default:
                break;
        }

        return false;
    }
}
